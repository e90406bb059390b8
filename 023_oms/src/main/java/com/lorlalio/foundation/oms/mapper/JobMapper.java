/*
 * MyBatis mapper for JobEntity, offering only the inherited BaseCrudMapper CRUD methods.
 */
package com.lorlalio.foundation.oms.mapper;

import com.lorlalio.foundation.oms.bean.JobEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface JobMapper extends BaseCrudMapper<JobEntity> {
}
