package com.lorlalio.foundation.share.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.bean.MaterialEntity;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;

/**
 * @Descrip: 物资信息表接口
 */
public interface ISteelMaterialService {

    /**
     * 根据类别id查询物料列表
     *
     * @param categoryId
     * @return
     */
    List<MaterialVO> queryListByCategoryId(Long categoryId);

    /**
     * 批量更变物料档案数据科目信息
     *
     * @param categoryId
     * @param subjectName
     * @param subjectId
     * @return
     */

    CommonResponse updateByCategoryId(Long categoryId, Long subjectId, String subjectName);

    /**
     * 根据分类id修改分类编码
     *
     * @param categoryId
     * @param categoryCode
     */
    CommonResponse updateCategoryCodeByCategoryId(Long categoryId, String categoryCode);

    /**
     * 物资信息启用状态修改
     *
     * @param ids 物资信息id列表
     * @param state 启用状态
     * @param tenantId 租户id
     */
    void updateStateByCategoryId(List<Long> ids, Integer state, Long tenantId);

    /**
     * 根据物料id查询物料详情
     *
     * @param id
     * @return
     */
    MaterialVO queryDetail(Long id);

    /**
     * 根据ids查询物料信息
     *
     * @param ids
     * @return
     */
    List<MaterialVO> queryItem(List<Long> ids);

    /**
     * 物料档案修改
     *
     * @param vo
     */
    void update(MaterialVO vo);

    /**
     * 物料档案修改科目数据
     *
     * @param subjectId
     * @param subjectName
     * @param ids
     */
    void updateSubject(Long subjectId, String subjectName, List<Long> ids);

    /**
     * 剔除非正常ID
     *
     * @param id
     * @param subjectId
     * @param subjectName
     */
    void amend(Long id, Long subjectId, String subjectName);

    /**
     * 物料档案新增
     */
    void save(MaterialVO vo);

    /**
     * 批量新增物料档案
     *
     * @param list
     */
    void insertBatch(List<MaterialVO> list);

    /**
     * 物料档案删除
     *
     * @param ids
     */
    void delete(List<Long> ids);

    /**
     * 分页列表查询
     *
     * @param queryParam 查询参数
     * @return 分页实体
     */
    IPage<MaterialEntity> queryPage(QueryParam queryParam);

    /**
     * 根据物料名称、规格型号、单位、物料分类查询物料档案
     *
     * @param name
     * @param spec
     * @param unitName
     * @param categoryId
     * @return
     */
    MaterialVO queryExitFlag(String name, String spec, String unitName, Long categoryId);

    /**
     * 根据物料编码查询物料档案
     *
     * @param code
     * @return
     */
    MaterialVO queryByCode(String code);

    /**
     * 查询物料档案列表，用于导出
     *
     * @param queryParam 查询参数
     * @return 物料集合
     */
    List<MaterialEntity> queryList(QueryParam queryParam);

    /**
     * 定时拉取平台物料档案数据
     */
    void insertMaterialListFromPlatform();

    /**
     * The result is a MyBatis-Plus IPage, while the mapper exposes the list and the count
     * separately. The map must hold the paging and filter keys the implementation reads.
     */
    IPage<MaterialVO> queryRefMaterialPage(Map<String, Object> objectObjectHashMap);

    /**
     * This is the Zzyj counterpart of queryRefMaterialPage. It takes the same kind of map and
     * returns an IPage of VOs.
     */
    IPage<MaterialVO> queryRefMaterialPageZzyj(Map<String, Object> objectObjectHashMap);

    /**
     * 根据源档案id查询物资档案
     *
     * @param sourceId 源档案id
     * @return 物资档案
     */
    MaterialEntity queryBySourceId(String sourceId);

    /**
     * This drops the tenantId that the mapper's queryMaterialByIds requires, so the implementation
     * supplies it.
     */
    List<MaterialEntity> queryMaterialByIds(List<Long> substitutedMaterialIds);
}
