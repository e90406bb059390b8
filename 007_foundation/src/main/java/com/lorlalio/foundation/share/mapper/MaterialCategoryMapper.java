/*
 * MyBatis mapper for tenant-scoped MaterialCategoryEntity data that has no base interface, so
 * every statement it runs is declared here. It covers lookups, parent, code and name lists, tree
 * and map-filtered queries, inserts, updates, deletes, and brand and subject writes. @Param
 * arguments are bound under those names, and Map arguments expose their keys instead.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialCategoryMapper {

    List<MaterialCategoryEntity> queryList(Map<String, Object> param);

    MaterialCategoryEntity queryDetail(@Param("tenantId") Long tenantId, @Param("id") Long id);

    void update(MaterialCategoryEntity vo);

    void insert(MaterialCategoryEntity vo);

    void insertBatch(@Param("tenantId") Long tenantId, @Param("list") List<MaterialCategoryEntity> category);

    List<MaterialCategoryEntity> queryListByPid(@Param("tenantId") Long tenantId, @Param("id") Long id);

    void delete(@Param("tenantId") Long tenantId, @Param("id") Long id);

    void updateEnabled(@Param("enabled") Integer enabled, @Param("tenantId") Long tenantId, @Param("innerCode") String innerCode);

    List<MaterialCategoryEntity> queryByCode(@Param("tenantId") Long tenantId, @Param("code") String code);

    List<MaterialCategoryEntity> queryByName(@Param("tenantId") Long tenantId, @Param("name") String name);

    /**
     * 从基础平台插入材料类别数据
     * @param tenantId
     */
    void insertCategoryListFromPlatform(@Param("tenantId") Long tenantId);

    /**
     * 查询材料类别数据树
     */
    List<MaterialCategoryEntity> queryListTree(Map<String, Object> param);

    /**
     * SourceId comes before tenantId, the reverse of most methods here. With a single-entity
     * result, this gives null on no match and a MyBatis error on several matches.
     */
    MaterialCategoryEntity queryBySourceId(@Param("sourceId") String sourceId, @Param("tenantId") Long tenantId);

    /**
     * The map-parameter queries read whatever keys the caller puts in the map, so those key names
     * are part of the contract with the mapped statements.
     */
    List<MaterialCategoryEntity> queryListByInnerCode(Map<String, Object> param);

    List<MaterialCategoryEntity> queryListByInnerCodes(Map<String, Object> params);

    public List<MaterialCategoryEntity> queryLastCategoryByTime(Map<String, Object> params);

    /**
     * 验证新增档案是否档案名称相同
     * @param tenantId
     * @param typeId
     * @param name
     * @return
     */
    public Long checkArchive(@Param("tenantId") Long tenantId, @Param("type") Integer typeId, @Param("name") String name);

    /**
     * This is a single-result lookup, so MyBatis throws when the tenant, type and categoryName
     * combination matches more than one row.
     */
    MaterialCategoryEntity queryCategoryByTypeAndName(@Param("tenantId") Long tenantId, @Param("type") Integer type, @Param("categoryName") String categoryName);

    /**
     * 判断材料类别编码是否存在
     * @param code
     * @param tenantId
     * @param id
     * @return
     */
    List<MaterialCategoryEntity> exitByCode(@Param("code") String code, @Param("tenantId")Long tenantId,@Param("id") Long id);

    /**
     * 根据材料类别ID，品牌ID，品牌名称
     * @param categoryId
     * @param brandId
     * @param brandName
     * @param tenantId
     */
    void updateCategoryBrand(@Param("categoryId") Long categoryId, @Param("brandId") Long brandId, @Param("brandName") String brandName,@Param("childIds") List<Long> childIds, @Param("tenantId") Long tenantId);

    /**
     * Returns MaterialCategoryVO rather than the entity type the other queries here return.
     */
    List<MaterialCategoryVO> queryCategorysByNames(@Param("tenantId") Long tenantId, @Param("nameList") List<String> nameList);

    void clearCategoryBrand(@Param("categoryId") Long categoryId, @Param("tenantId")Long tenantId);

    /**
     * The Long list is bound under the name ids, which is the key the mapped statement must use.
     */
    List<MaterialCategoryEntity> queryByInnerCodes(@Param(value = "tenantId") Long tenantId, @Param(value = "ids") List<Long> ids);

    void updateSubject(@Param(value = "tenantId") Long tenantId, @Param(value = "subjectId")
            Long subjectId, @Param(value = "subjectName") String subjectName, @Param(value = "ids") List<Long> ids);

    /**
     * The Java parameter is pid but it is bound as id, so the mapped statement must refer to id.
     */
    List<MaterialCategoryEntity> queryListAllByPid(@Param(value = "tenantId") Long tenantId, @Param(value = "id") Long pid);

    List<MaterialCategoryEntity> queryListByIds(Map<String, Object> params);
}
