/*
 * MyBatis mapper for ProjectEntity. Beside BaseCrudMapper's operations, it adds a count query that
 * takes a tenant and a signValue string, each bound by name.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.ProjectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProjectMapper extends BaseCrudMapper<ProjectEntity> {

    Integer queryProjectCount(@Param("tenantId") Long tenantId, @Param("signValue") String signValue);
}
