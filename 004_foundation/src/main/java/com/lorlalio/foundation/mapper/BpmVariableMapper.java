/*
 * Adds nothing to BaseCrudMapper; BpmVariableEntity gets all its operations from that base.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.BpmVariableEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BpmVariableMapper extends BaseCrudMapper<BpmVariableEntity> {

}
