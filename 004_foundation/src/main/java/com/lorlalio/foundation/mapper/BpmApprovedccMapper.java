/*
 * Adds nothing to BaseCrudMapper; all operations for BpmApprovedccEntity come from that base type.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.BpmApprovedccEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BpmApprovedccMapper extends BaseCrudMapper<BpmApprovedccEntity> {
}
