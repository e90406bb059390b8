/*
 * Declares the MyBatis mapper for equipment rows: single and batch writes, lookups by id, code,
 * source id and category, filtered and export lists, and a tenant-wide platform insert. Writes
 * take EquipmentVO rather than EquipmentEntity. Reads return entities, except queryExitFlag and
 * queryByCode, which each return one EquipmentVO. Map-based queries read whatever keys their SQL
 * names, while the other methods bind the @Param names shown.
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
    /**
     * The int result is the row count MyBatis reports for the update, so a caller can tell zero
     * matching rows apart from a successful change.
     */
    int updateCategoryCodeByCategoryId(@Param(value = "tenantId") Long tenantId,
                                       @Param(value = "categoryId") Long categoryId, @Param(value = "categoryCode") String categoryCode);

    List<EquipmentEntity> queryListByCategoryId(@Param(value = "tenantId") Long tenantId, @Param(value = "categoryId") Long materialCategoryId);

    List<EquipmentEntity> queryList(Map<String, Object> params);

    /**
     * Returns a Long total and takes the same Map parameter style as queryList; the keys it reads
     * are set by its SQL, not by this signature.
     */
    Long queryCount(Map<String, Object> params);

    EquipmentEntity queryDetail(@Param(value = "tenantId") Long tenantId, @Param(value = "id") Long id);

    List<EquipmentEntity> queryItem(@Param(value = "tenantId") Long tenantId, @Param(value = "ids") List<Long> ids);

    void save(EquipmentVO equipmentVO);

    void insertBatch(@Param("tenantId") Long tenantId, @Param(value = "list") List<EquipmentVO> equipmentList);

    void update(EquipmentVO equipmentVO);

    /**
     * amend takes id first and tenantId last, unlike delete and queryDetail. Both are Long, as is
     * property, so swapped arguments would still compile and silently bind the wrong values.
     */
    void amend(@Param(value = "id") Long id, @Param(value = "property") Long property,
               @Param(value = "propertyName") String propertyName, @Param(value = "tenantId") Long tenantId);

    void delete(@Param(value = "tenantId") Long tenantId, @Param(value = "id") Long id);

    EquipmentVO queryExitFlag(@Param(value = "tenantId") Long tenantId, @Param(value = "name") String name,
                             @Param(value = "spec") String spec, @Param(value = "unitName") String unitName,
                             @Param(value = "categoryId") Long categoryId);

    /**
     * Returns a single VO, so MyBatis throws TooManyResultsException if the statement matches
     * several rows, instead of picking one.
     */
    EquipmentVO queryByCode(@Param(value = "tenantId") Long tenantId, @Param(value = "code") String code);

    List<EquipmentEntity> queryExportList(Map<String, Object> params);

    void insertEquipmentListFromPlatform(@Param(value = "tenantId") Long tenantId);

    List<EquipmentEntity> queryRefEquipmentList(Map<String, Object> params);

    /**
     * Returns a Long count from the same Map style as queryRefEquipmentList.
     */
    Long queryRefEquipmentCount(Map<String, Object> params);

    EquipmentEntity queryBySourceId(@Param(value = "sourceId") String sourceId, @Param(value = "tenantId") Long tenantId);

    List<EquipmentEntity> queryEquipmentListByCodes(Map<String, Object> params);

}
