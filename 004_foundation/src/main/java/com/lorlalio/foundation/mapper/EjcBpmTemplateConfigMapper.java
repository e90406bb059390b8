/*
 * Extends BaseCrudMapper for EjcBpmTemplateConfigEntity with a delete driven by an
 * EjcBpmTemplateConfigTenantRelationEntity and two lists by bill type id and tenant id.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.EjcBpmTemplateConfigEntity;
import com.lorlalio.foundation.bean.EjcBpmTemplateConfigTenantRelationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface EjcBpmTemplateConfigMapper extends BaseCrudMapper<EjcBpmTemplateConfigEntity> {

    /**
     * Takes the whole entity, so the SQL reads its properties by name.
     */
    void delteDetail(EjcBpmTemplateConfigTenantRelationEntity params);

    List<EjcBpmTemplateConfigEntity> getDefDocByBilltypeId(@Param("billtypeId") Long billtypeId,@Param("tenantId") Long tenantId);

    List<EjcBpmTemplateConfigEntity> queryDataList(@Param("billtypeId") Long billtypeId,@Param("tenantId") Long tenantId);
}
