/*
 * Adds nothing to BaseCrudMapper; all operations for BpmRoleStartEntity come from that base type.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.BpmRoleStartEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BpmRoleStartMapper extends BaseCrudMapper<BpmRoleStartEntity> {
}
