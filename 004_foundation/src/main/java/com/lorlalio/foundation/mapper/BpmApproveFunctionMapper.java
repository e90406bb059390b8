/*
 * Adds nothing to BaseCrudMapper; all operations for BpmApproveFunctionEntity come from that base
 * type.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.BpmApproveFunctionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BpmApproveFunctionMapper extends BaseCrudMapper<BpmApproveFunctionEntity> {
}
