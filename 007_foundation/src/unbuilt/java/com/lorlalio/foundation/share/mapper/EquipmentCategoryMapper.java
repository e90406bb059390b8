/*
 * MyBatis mapper for tenant-scoped EquipmentCategoryEntity data. Its method names and @Param
 * bindings are the same as the first twelve methods of MaterialCategoryMapper, typed to the
 * equipment entity instead. It has no base interface, so each method needs its own mapped
 * statement.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.EquipmentCategoryEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface EquipmentCategoryMapper {

    List<EquipmentCategoryEntity> queryList(Map<String, Object> param);

    /**
     * The result is a single entity, so MyBatis returns null when no row matches the tenant and
     * id, and throws when more than one does.
     */
    EquipmentCategoryEntity queryDetail(@Param("tenantId") Long tenantId, @Param("id") Long id);

    void update(EquipmentCategoryEntity vo);

    void insert(EquipmentCategoryEntity vo);

    void insertBatch(@Param("tenantId") Long tenantId, @Param("list") List<EquipmentCategoryEntity> category);

    List<EquipmentCategoryEntity> queryListByPid(@Param("tenantId") Long tenantId, @Param("id") Long id);

    void delete(@Param("tenantId") Long tenantId, @Param("id") Long id);

    void updateEnabled(@Param("enabled") Integer enabled, @Param("tenantId") Long tenantId, @Param("innerCode") String innerCode);

    List<EquipmentCategoryEntity> queryByCode(@Param("tenantId") Long tenantId, @Param("code") String code);

    List<EquipmentCategoryEntity> queryByName(@Param("tenantId") Long tenantId, @Param("name") String name);

    /**
     * 从基础平台插入设备类别数据
     * @param tenantId
     */
    void insertCategoryListFromPlatform(@Param("tenantId") Long tenantId);

    /**
     * 查询设备类别数据树
     */
    List<EquipmentCategoryEntity> queryListTree(Map<String, Object> param);
}
