/*
 * MyBatis mapper over MaterialCategoryEntity with a detail lookup by tenant and id, a tree query
 * driven by a params map, and a parent-and-asset-type list.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialCategoryCr12gMapper {

    /**
     * The result is a single entity, so MyBatis yields null when no row matches and throws when
     * several do.
     */
    MaterialCategoryEntity queryDetail(@Param("tenantId") Long tenantId, @Param("id") Long id);

    List<MaterialCategoryEntity> queryListTree(Map<String, Object> param);

    /**
     * 根据父节点和资产类型查询
     * @param tenantId
     * @param id
     * @param assetType
     * @return
     */
    List<MaterialCategoryEntity> queryListByPidAndAssetType(@Param("tenantId") Long tenantId, @Param("id") Long id, @Param("assetType") Integer assetType);
}
