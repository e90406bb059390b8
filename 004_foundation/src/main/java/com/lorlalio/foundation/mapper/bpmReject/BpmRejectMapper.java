/*
 * MyBatis mapper for EjcBpmRejectEntity that adds no statements of its own to those inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.foundation.mapper.bpmReject;

import com.lorlalio.foundation.bean.EjcBpmRejectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BpmRejectMapper extends BaseCrudMapper<EjcBpmRejectEntity> {
}
