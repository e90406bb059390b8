/*
 * Declares the MyBatis mapper for material rows. It has every operation of EquipmentMapper in
 * material form and adds subject updates by category, a duplicate lookup by category name for
 * Excel imports, an id-list lookup, and a Zjwj reference list with its own count. Writes take
 * MaterialVO and reads mostly return MaterialEntity. Map-based queries read whatever keys their
 * SQL names, while the other methods bind the @Param names shown.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.MaterialEntity;
import com.lorlalio.foundation.share.vo.MaterialVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialMapper {

    /**
     * Both category-wide updates return the int row count MyBatis reports, so callers can detect
     * when no material matched the category.
     */
    int updateCategoryCodeByCategoryId(@Param(value = "tenantId") Long tenantId,
                                       @Param(value = "categoryId") Long categoryId, @Param(value = "categoryCode") String categoryCode);

    /**
     * Binds tenantId, categoryId, subjectId and subjectName by name. An int result of zero means
     * no row was affected.
     */
    int updateByCategoryId(@Param(value = "tenantId") Long tenantId,
                                        @Param(value = "categoryId") Long categoryId, @Param(value = "subjectId") Long subjectId,
                           @Param(value = "subjectName") String subjectName);

    List<MaterialEntity> queryListByCategoryId(@Param(value = "tenantId") Long tenantId, @Param(value = "categoryId") Long materialCategoryId);

    List<MaterialEntity> queryList(Map<String, Object> params);

    Long queryCount(Map<String, Object> params);

    MaterialEntity queryDetail(@Param(value = "tenantId") Long tenantId, @Param(value = "id") Long id);

    List<MaterialEntity> queryItem(@Param(value = "tenantId") Long tenantId, @Param(value = "ids") List<Long> ids);

    void save(MaterialVO materialVO);

    void insertBatch(@Param("tenantId") Long tenantId, @Param(value = "list") List<MaterialVO> materialList);

    void update(MaterialVO materialVO);

    /**
     * id, property and tenantId are all Long, so swapping them at a call site compiles but binds
     * the wrong values.
     */
    void amend(@Param(value = "id") Long id, @Param(value = "property") Long property,
            @Param(value = "propertyName") String propertyName, @Param(value = "tenantId") Long tenantId);

    void delete(@Param(value = "tenantId") Long tenantId, @Param(value = "id") Long id);

    /**
     * Returns one MaterialVO, so MyBatis throws TooManyResultsException when the name, spec, unit
     * and category match several rows. queryExcelFlag below returns a list instead.
     */
    MaterialVO queryExitFlag(@Param(value = "tenantId") Long tenantId, @Param(value = "name") String name,
                             @Param(value = "spec") String spec, @Param(value = "unitName") String unitName,
                             @Param(value = "categoryId") Long categoryId);

    /**
     * 按名称/规格/单位/分类名称查询Excel导入的重复数据
     * @param tenantId 租户ID
     * @param name 名称
     * @param spec 规格
     * @param unitName 单位
     * @param categoryName 分类名称
     * @return List<MaterialVO>
     */
    List<MaterialVO> queryExcelFlag(@Param(value = "tenantId") Long tenantId, @Param(value = "name") String name,
                             @Param(value = "spec") String spec, @Param(value = "unitName") String unitName,
                             @Param(value = "categoryName") String categoryName);

    MaterialVO queryByCode(@Param(value = "tenantId") Long tenantId, @Param(value = "code") String code);

    List<MaterialEntity> queryExportList(Map<String, Object> params);

    void insertMaterialListFromPlatform(@Param(value = "tenantId") Long tenantId);

    List<MaterialEntity> queryRefMaterialList(Map<String, Object> params);

    Long queryRefMaterialCount(Map<String, Object> params);

    MaterialEntity queryBySourceId(@Param(value = "sourceId") String sourceId, @Param(value = "tenantId") Long tenantId);

    /**
     * Puts ids first and tenantId second, the reverse of queryItem, which takes the same two
     * values.
     */
    List<MaterialEntity> queryMaterialByIds(@Param(value = "ids") List<Long> ids, @Param(value = "tenantId") Long tenantId);

    List<MaterialEntity> queryZjwjRefMaterialList(Map<String, Object> params);

    /**
     * Returns a Long count from the same Map style as queryZjwjRefMaterialList.
     */
    Long queryZjwjRefMaterialCount(Map<String, Object> params);

    List<MaterialEntity> queryMaterialListByCodes(Map<String, Object> params);
}
