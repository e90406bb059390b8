package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.DefdocDetailTenantRelationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租户关联字档案Mappper
 */
@Mapper
public interface DefdocDetailTenantRelationMapper extends BaseCrudMapper<DefdocDetailTenantRelationEntity>{

}
