/*
 * Adds nothing to BaseCrudMapper; all operations for BpmOrgRelationEntity come from that base
 * type.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.BpmOrgRelationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BpmOrgRelationMapper extends BaseCrudMapper<BpmOrgRelationEntity> {
}
