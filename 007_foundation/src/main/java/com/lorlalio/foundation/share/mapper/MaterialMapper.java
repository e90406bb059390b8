/*
 * MyBatis mapper for tenant-scoped material data that declares every statement itself. It covers
 * lookups by id, code, codes, names and source id, map-filtered lists with matching counts, fuzzy
 * and paged matching, single and batch writes, and status updates over id lists. Writes take
 * MaterialVO while most reads return MaterialEntity.
 */
package com.lorlalio.foundation.share.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.share.bean.MaterialEntity;
import com.lorlalio.foundation.share.vo.MaterialPlusVO;
import com.lorlalio.foundation.share.vo.MaterialVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialMapper{

    List<MaterialEntity> queryListByCategoryId(@Param("tenantId") Long tenantId, @Param("categoryId") Long categoryId);

    /**
     * QueryList and queryCount take the same kind of params map, so passing one map to both keeps
     * a page and its total on the same filter.
     */
    List<MaterialEntity> queryList(Map<String, Object> params);

    Long queryCount(Map<String, Object> params);

    /**
     * Returns one entity: null when nothing matches, and a MyBatis error when several rows do.
     */
    MaterialEntity queryDetail(@Param("tenantId") Long tenantId, @Param("id") Long id);

    void save(MaterialVO entity);

    /**
     * InsertBatch1 further down has the same signature and binding names, so the method a caller
     * picks decides which mapped statement runs.
     */
    void insertBatch(@Param("tenantId") Long tenantId, @Param("list") List<MaterialVO> listClause3);

    void update(MaterialVO entity);

    void delete(@Param("tenantId") Long tenantId, @Param("id") Long id);

    /**
     * Single-row lookup on name, spec, unit name, category and, when given, code. MyBatis raises an
     * error if several rows match.
     */
    MaterialVO queryExitFlag(@Param("tenantId") Long tenantId, @Param("name") String name, @Param("spec") String spec, @Param("unitName") String unitName, @Param("categoryId") Long categoryId, @Param("code") String code);

    MaterialVO queryByCode(@Param("tenantId") Long tenantId, @Param("code") String code);

    List<MaterialEntity> queryExportList(Map<String, Object> param);

    /**
     * 从基础平台插入材料库存数据
     * @param tenantId
     */
    void insertMaterialListFromPlatform(@Param("tenantId") Long tenantId);

    List<MaterialEntity> queryRefMaterialList(Map<String, Object> params);

    Long queryRefMaterialCount(Map<String, Object> params);

    MaterialEntity queryBySourceId(@Param("sourceId") String sourceId, @Param("tenantId") Long tenantId);

    /**
     * The ids come before tenantId here, the reverse of queryByCodes and most other methods.
     */
    List<MaterialEntity> queryMaterialByIds(@Param("ids") List<Long> ids, @Param("tenantId") Long tenantId);

    List<MaterialEntity> queryZjwjRefMaterialList(Map<String, Object> param);

    Long queryZjwjRefMaterialCount(Map<String, Object> param);

    List<MaterialEntity> queryMaterialListByNames(@Param("tenantId") Long tenantId, @Param("nameList") List<String>nameList);

    /**
     * This is a single-row result, so the mapped statement must yield at most one row for the
     * tenant.
     */
    MaterialVO queryLastMaterialByTime(@Param("tenantId") Long tenantId);

    List<MaterialEntity> queryMaterialList(@Param("tenantId") Long tenantId, @Param("name") String name, @Param("spec") String spec, @Param("unitName") String unitName);

    /**
     * Takes the same filters as fuzzyMatchQueryPage, without its paging and three fuzzy fields,
     * but with a code argument that method lacks.
     */
    List<MaterialPlusVO> findFuzzyResultListByLikeOr(@Param("tenantId") Long tenantId, @Param("name") String name,@Param("names") List<String> names, @Param("type") Integer type, @Param("categoryName") String categoryName,
                                                  @Param("spec") String spec, @Param("unitName") String unitName, @Param("code") String code);

    /**
     * Passing a MyBatis-Plus Page first lets the pagination interceptor, when registered, limit
     * the query and set the total on that Page.
     */
    List<MaterialPlusVO> fuzzyMatchQueryPage(Page<MaterialPlusVO> page, @Param("tenantId") Long tenantId, @Param("name") String name,@Param("names") List<String> names, @Param("type") Integer type, @Param("categoryName") String categoryName,
                                             @Param("spec") String spec, @Param("unitName") String unitName, @Param("fuzzyName") String fuzzyName, @Param("fuzzySpec") String fuzzySpec, @Param("fuzzyUnitName") String fuzzyUnitName);

    MaterialVO queryAllByTenantIdAndNameAndTypeAndSpecAndUnitName(@Param("tenantId") Long tenantId, @Param("categoryId") Long categoryId, @Param("name") String name, @Param("type") Integer type, @Param("spec") String spec, @Param("unitName") String unitName);

    void insertBatch1(@Param("tenantId") Long tenantId, @Param("list") List<MaterialVO> listClause3);
    
    /**
     * Binds its list as codes, while queryMaterialListByCodes below binds it as codeList, so their
     * statements refer to different names.
     */
    List<MaterialEntity> queryByCodes(@Param("tenantId") Long tenantId, @Param("codes") List<String> codes);

    /**
     * 根据编码查询材料
     * @param tenantId
     * @param codeList
     * @return
     */
    List<MaterialEntity> queryMaterialListByCodes(@Param("tenantId") Long tenantId, @Param("codeList") List<String> codeList);

    /**
     * AllowIn, hide and enableOrDisable each bind their id list as ids for one tenant. Only
     * enableOrDisable carries an extra enabled argument.
     */
    void allowIn(@Param("tenantId") Long tenantId, @Param("ids") List<Long> materialIds);

    void hide(@Param("tenantId") Long tenantId, @Param("ids") List<Long> ids);

    void enableOrDisable(@Param("tenantId") Long tenantId, @Param("ids") List<Long> ids, @Param("enabled") Integer enabled);

    /**
     * 平台物料模板（ejc_support_999999_items）中使用该单位编码的物资数
     */
    Long countTemplateItemsByUnitNumber(@Param("unitNumber") String unitNumber);

    /**
     * 写回金蝶物料内码
     */
    void updateKingdeeId(@Param("tenantId") Long tenantId, @Param("id") Long id, @Param("kingdeeId") String kingdeeId);

    /**
     * 尚未同步AI知识库的物资，按id取前size条
     */
    List<MaterialEntity> queryToAiList(@Param("tenantId") Long tenantId, @Param("size") Integer size);

    /**
     * 标记物资已同步AI知识库
     */
    void updateAiFlag(@Param("tenantId") Long tenantId, @Param("ids") List<Long> ids);
}
