package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.MaterialEntity;
import com.lorlalio.foundation.share.vo.MaterialVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Descrip: 物资信息表
 */
@Mapper
public interface SteelMaterialMapper {

    /**
     * 根据分类id修改分类编码
     * @param tenantId
     * @param categoryId
     * @param categoryCode
     */
    int updateCategoryCodeByCategoryId(@Param("tenantId") Long tenantId, @Param("categoryId") Long categoryId, @Param("categoryCode") String categoryCode);

    /**
     * 根据分类id修改物料科目
     * @param tenantId
     * @param categoryId
     * @param subjectId
     * @param subjectName
     */
    int updateByCategoryId(@Param("tenantId") Long tenantId, @Param("categoryId") Long categoryId, @Param("subjectId") Long subjectId, @Param("subjectName") String subjectName);

    /**
     * 根据分类ID查询物料列表
     * @param tenantId
     * @param categoryId
     * @return
     */
    List<MaterialEntity> queryListByCategoryId(@Param("tenantId") Long tenantId, @Param("categoryId") Long categoryId);

    /**
     * 查询物料列表
     * @param queryParam 查询参数
     * @return 物料记录
     */
    List<MaterialEntity> queryList(Map<String, Object> queryParam);

    /**
     * 查询数量
     * @param paramMap
     * @return
     */
    Long queryCount(Map<String, Object> paramMap);

    /**
     * This returns a single entity, so the statement must match at most one row for the tenant and
     * id. More than one row makes MyBatis throw.
     */
    MaterialEntity queryDetail(@Param("tenantId") Long tenantId, @Param("id") Long id);

    /**
     * 物料信息编辑详情查询
     * @param tenantId
     * @param ids
     * @return
     */
    List<MaterialEntity> queryItem(@Param("tenantId") Long tenantId, @Param("ids") List<Long> ids);

    /**
     * 通过分类id更新物料状态
     * @param tenantId
     * @param ids
     * @param state
     */
    void updateStateByCategoryId(@Param("tenantId") Long tenantId, @Param("ids") List<Long> ids, @Param("state") Integer state);

    /**
     * 新增物料档案
     * @param vo
     */
    void save(MaterialVO vo);

    /**
     * 批量新增物料档案
     * @param tenantId
     * @param list
     */
    void insertBatch(@Param("tenantId") Long tenantId, @Param("list") List<MaterialVO> list);

    /**
     * 修改物料档案
     * @param vo
     */
    void update(MaterialVO vo);

    /**
     * 重新取值
     * @param id
     * @param property
     * @param propertyName
     * @param tenantId
     */
    void amend(@Param("id") Long id, @Param("property") Long property, @Param("propertyName") String propertyName, @Param("tenantId") Long tenantId);

    /**
     * 删除物料档案
     * @param tenantId
     * @param id
     */
    void delete(@Param("tenantId") Long tenantId, @Param("id") Long id);

    /**
     * 导入保存时根据物料，规格型号，单位，分类查找物料
     * @param tenantId
     * @param name
     * @param spec
     * @param unitName
     * @param categoryId
     * @return
     */
    MaterialVO queryExitFlag(@Param("tenantId") Long tenantId, @Param("name") String name, @Param("spec") String spec, @Param("unitName") String unitName, @Param("categoryId") Long categoryId);

    /**
     * 校验工作簿中的数据是否重复
     * @param tenantId
     * @param name
     * @param spec
     * @param unitName
     * @param categoryName
     * @return
     */
    List<MaterialVO> queryExcelFlag(@Param("tenantId") Long tenantId, @Param("name") String name, @Param("spec") String spec, @Param("unitName") String unitName, @Param("categoryName") String categoryName);

    /**
     * 查询物料表
     * @param tenantId
     * @param code
     * @return
     */
    MaterialVO queryByCode(@Param("tenantId") Long tenantId, @Param("code") String code);

    /**
     * The filters come in a map and the signature has no paging argument. Whatever matches is
     * returned as one list.
     */
    List<MaterialEntity> queryExportList(Map<String,Object> paramMap);

    /**
     * There is no return value, so the caller cannot learn from this call how many rows were
     * copied. The tenant id is the only input.
     */
    void insertMaterialListFromPlatform(@Param("tenantId") Long tenantId);

    /**
     * This is paired with queryRefMaterialCount below, and both take the same map. Keep their
     * filter conditions aligned, or the row list and the total will disagree.
     */
    List<MaterialEntity> queryRefMaterialList(Map<String, Object> paramMap);

    /**
     * This is paired with queryRefMaterialCountZzyj below. Its filters must stay in step with that
     * count for the same reason as the plain variant.
     */
    List<MaterialEntity> queryRefMaterialListZzyj(Map<String, Object> paramMap);

    /**
     * This is the total that goes with queryRefMaterialList, so it must apply exactly the same
     * filters from the map.
     */
    Long queryRefMaterialCount(Map<String, Object> paramMap);

    /**
     * This is the total that goes with queryRefMaterialListZzyj. Its filters must mirror that list
     * query.
     */
    Long queryRefMaterialCountZzyj(Map<String, Object> paramMap);

    /**
     * 根据物料源单据id查询物料档案
     * @param sourceId 物料源id
     * @param tenantId 租户id
     * @return 物料档案
     */
    MaterialEntity queryBySourceId(@Param("sourceId") String sourceId, @Param("tenantId") Long tenantId);

    /**
     * The arguments here run ids then tenantId, the reverse of queryItem. Both are bound by name,
     * so the order only matters to Java callers.
     */
    List<MaterialEntity> queryMaterialByIds(@Param("ids") List<Long> ids, @Param("tenantId") Long tenantId);

    /**
     * This is paired with queryZjwjRefMaterialCount below. Its filter conditions must stay the
     * same as that count's.
     */
    List<MaterialEntity> queryZjwjRefMaterialList(Map<String, Object> paramMap);

    /**
     * This is the total that goes with queryZjwjRefMaterialList, so it must read the same map keys
     * and apply the same filters.
     */
    Long queryZjwjRefMaterialCount(Map<String, Object> paramMap);
}
