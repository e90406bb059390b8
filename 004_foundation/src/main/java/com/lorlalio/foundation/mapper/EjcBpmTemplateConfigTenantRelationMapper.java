/*
 * Adds nothing to BaseCrudMapper; every operation for EjcBpmTemplateConfigTenantRelationEntity
 * comes from that base type.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.EjcBpmTemplateConfigTenantRelationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EjcBpmTemplateConfigTenantRelationMapper extends BaseCrudMapper<EjcBpmTemplateConfigTenantRelationEntity> {
}
