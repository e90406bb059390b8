/*
 * Declares the MyBatis mapper for equipment category rows. MyBatis binds each abstract method to
 * the SQL statement whose id is the method name, and the @Param names are the placeholders that
 * statement sees. Most methods take an explicit tenantId. queryList, queryListTree, update and
 * insert instead read their values from a Map or from the entity, so tenant scoping for those
 * depends on what the caller puts in.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.EquipmentCategoryEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface EquipmentCategoryMapper {
    List<EquipmentCategoryEntity> queryList(Map<String, Object> params);

    EquipmentCategoryEntity queryDetail(@Param(value = "tenantId") Long tenantId, @Param(value = "id") Long id);

    void update(EquipmentCategoryEntity equipmentCategoryEntity);

    void insert(EquipmentCategoryEntity equipmentCategoryEntity);

    void insertBatch(@Param("tenantId") Long tenantId, @Param(value = "list") List<EquipmentCategoryEntity> equipmentCategoryEntityList);

    List<EquipmentCategoryEntity> queryListByPid(@Param(value = "tenantId") Long tenantId, @Param(value = "id") Long pid);

    void delete(@Param(value = "tenantId") Long tenantId, @Param(value = "id") Long id);

    void updateEnabled(@Param(value = "enabled") Integer enabled, @Param(value = "tenantId") Long tenantId, @Param(value = "innerCode") String innerCode);

    List<EquipmentCategoryEntity> queryByCode(@Param(value = "tenantId") Long tenantId, @Param(value = "code") String code);

    List<EquipmentCategoryEntity> queryByName(@Param(value = "tenantId") Long tenantId, @Param(value = "name") String name);

    void insertCategoryListFromPlatform(@Param(value = "tenantId") Long tenantId);

    List<EquipmentCategoryEntity> queryListTree(Map<String, Object> params);

    /**
     * The Java parameter is called innerCodes, but SQL sees it only as ids, so the statement must
     * refer to ids.
     */
    List<EquipmentCategoryEntity> queryCategoryListByIds(@Param(value = "tenantId") Long tenantId, @Param(value = "ids") List<Long> innerCodes);
}
