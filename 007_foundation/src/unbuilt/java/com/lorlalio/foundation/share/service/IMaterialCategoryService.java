/*
 * Declares material-category operations without IBaseService, covering queries, writes, enable
 * updates, tree and code listings, and brand updates. Entity-typed methods handle writes and the
 * code and name lookups, while tree, id, source id and child queries return MaterialCategoryVO.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;

/**
 * 物资分类 服务类接口
 */
public interface IMaterialCategoryService {

    List<MaterialCategoryEntity> queryList(QueryParam param);

    MaterialCategoryVO queryDetail(Long id);

    void update(MaterialCategoryEntity category);

    void save(MaterialCategoryEntity category);

    void insertBatch(List<MaterialCategoryEntity> materialCategoryList);

    List<MaterialCategoryVO> queryListByPid(Long id);

    void delete(Long id);

    void updateEnabled(Integer enabled, Long id, String code);

    List<MaterialCategoryEntity> queryByCode(String code);

    List<MaterialCategoryEntity> queryByName(String name);

    void insertCategoryListFromPlatform();

    List<MaterialCategoryVO> queryListTree(Map<String, Object> params);

    MaterialCategoryVO queryBySourceId(String sourceId);

    List<MaterialCategoryVO> queryListByInnerCode(Map<String, Object> params);

    /**
     * Takes a list of child ids and returns categories as VOs.
     */
    List<MaterialCategoryVO> queryCategoryListByChildren(List<Long> childIds);

    List<MaterialCategoryVO> queryListByInnerCodes(Map<String, Object> params);

    MaterialCategoryVO queryLastCategoryByTime();

    /**
     * Returns a list for code, orgId and id, not a boolean.
     */
    List<MaterialCategoryEntity> exitByCode(String code, Long orgId, Long id);

    /**
     * Takes orgId, id and sourceId together and returns nothing.
     */
    void updateCategoryBrand(Long orgId, Long id, String sourceId);

    /**
     * Accepts a list of names and returns the matching categories as VOs.
     */
    List<MaterialCategoryVO> queryCategorysByNames(List<String> categoryNames);
}
