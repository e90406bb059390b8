package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;

/**
 * @Descrip: 物资分类表接口
 */
public interface ISteelMaterialCategoryService {

    /**
     * 查询分类，主要在分类树用到；
     *
     * @return 分类树
     */
    List<MaterialCategoryEntity> queryList(QueryParam queryParam);

    /**
     * 根据分类id查询分类详情
     *
     * @param id
     * @return
     */
    MaterialCategoryVO queryDetail(Long id);

    /**
     * 编辑分类
     *
     * @param entity
     */
    void update(MaterialCategoryEntity entity);

    /**
     * 更新物料科目
     *
     * @param subjectId
     * @param subjectName
     * @param ids         分类id列表
     */
    void updateSubject(Long subjectId, String subjectName, List<Long> ids);

    /**
     * 新增分类
     *
     * @param entity
     */
    void save(MaterialCategoryEntity entity);

    /**
     * 批量新增物料分类表档案
     *
     * @param list
     */
    void insertBatch(List<MaterialCategoryEntity> list);

    /**
     * This returns direct children only. The service signature has no tenantId while the mapper
     * requires one, so the implementation supplies it.
     */
    List<MaterialCategoryVO> queryListByPid(Long pid);

    /**
     * This returns all descendants rather than one level. For immediate children only, use
     * queryListByPid.
     */
    List<MaterialCategoryVO> queryListAllByPid(Long pid);

    /**
     * This deletes a single id. A list-taking overload is declared further down.
     */
    void delete(Long id);

    /**
     * 根据分类inner_code修改启用状态
     *
     * @param enabled
     * @param id
     * @param updateUserCode
     */
    void updateEnabled(Integer enabled, Long id, String updateUserCode);

    /**
     * 通过编码查询分类档案
     *
     * @param code
     * @return
     */
    List<MaterialCategoryEntity> queryByCode(String code);

    /**
     * 根据名称查询分类档案
     *
     * @param name
     * @return
     */
    List<MaterialCategoryEntity> queryByName(String name);

    /**
     * 定时任务拉取平台分类数据
     *
     */
    void insertCategoryListFromPlatform();

    /**
     * Any Map works here, despite the parameter's name, as long as it holds the keys the
     * underlying query reads.
     */
    List<MaterialCategoryVO> queryListTree(Map<String, Object> objectObjectHashMap);

    /**
     * 根据源单据id查询分类档案
     *
     * @param sourceId 源单据id
     * @return 分类档案
     */
    MaterialCategoryVO queryBySourceId(String sourceId);

    /**
     * As the mapper documents, the map carries tenantId and innerCodeLike. The latter is matched
     * with LIKE against the inner code.
     */
    List<MaterialCategoryVO> queryListByInnerCode(Map<String, Object> paramMap);

    /**
     * 根据id列表遍历子集分类
     *
     * @param ids
     * @return
     */
    List<MaterialCategoryVO> queryCategoryListByChildren(List<Long> ids);

    /**
     * 根据物料id列表查询对应物料下的分类信息
     * @param materialIds
     * @return
     */
    Map<Long,List<MaterialCategoryVO>> queryCategoryListByMaterialId(List<Long> materialIds);

    /**
     * 根据类别id查询类别信息
     *
     * @param ids
     * @return
     */
    List<MaterialCategoryVO> queryCategoryListByIds(List<Long> ids);

    /**
     * This takes one id while the mapper variant takes a map, so the implementation builds that
     * map.
     */
    List<MaterialCategoryVO> queryRemoveListByIds(Long id);

    /**
     * This is the batch overload of delete(Long id).
     */
    void delete(List<Long> ids);

    /**
     * This returns entities rather than the VOs that queryListTree returns.
     */
    List<MaterialCategoryEntity> queryListEntityTree(Map<String,Object> paramMap);

    /**
     * 查询未启用的物资分类档案id
     * @return id
     */
    List<Long> queryUnenabledCategoryListId();

    /**
     * 修改物资分类启用状态
     * @param id 分类档案id
     * @param enabled 启用状态
     */
    void changeCategoryEnableState(Long id, Integer enabled);
}
