/*
 * MyBatis mapper for tenant-scoped equipment data. It matches a subset of MaterialMapper's methods
 * with the same names and bindings, and adds a ref list and count. Writes take EquipmentVO and
 * reads return EquipmentEntity.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.EquipmentEntity;
import com.lorlalio.foundation.share.vo.EquipmentVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface EquipmentMapper {

    List<EquipmentEntity> queryListByCategoryId(@Param("tenantId") Long tenantId, @Param("categoryId") Long categoryId);

    List<EquipmentEntity> queryList(Map<String, Object> params);

    Long queryCount(Map<String, Object> params);

    EquipmentEntity queryDetail(@Param("tenantId") Long tenantId, @Param("id") Long id);

    void save(EquipmentVO entity);

    void insertBatch(@Param("tenantId") Long tenantId, @Param("list") List<EquipmentVO> listClause3);

    void update(EquipmentVO entity);

    void delete(@Param("tenantId") Long tenantId, @Param("id") Long id);

    /**
     * Unlike MaterialMapper.queryExitFlag, this takes no code argument. Because it returns one VO,
     * it gives null on no match, and MyBatis throws when the name, spec, unit and category match
     * several rows.
     */
    EquipmentVO queryExitFlag(@Param("tenantId") Long tenantId, @Param("name") String name, @Param("spec") String spec, @Param("unitName") String unitName, @Param("categoryId") Long categoryId);

    EquipmentVO queryByCode(@Param("tenantId") Long tenantId, @Param("code") String code);

    List<EquipmentEntity> queryExportList(Map<String, Object> param);

    /**
     * 从基础平台插入设备库存数据
     * @param tenantId
     */
    void insertEquipmentListFromPlatform(@Param("tenantId") Long tenantId);

    List<EquipmentEntity> queryRefEquipmentList(Map<String, Object> params);

    Long queryRefEquipmentCount(Map<String, Object> params);
}
