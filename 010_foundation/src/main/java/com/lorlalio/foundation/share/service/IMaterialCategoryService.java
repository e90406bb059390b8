/*
 * Service contract for material categories. It offers the same operations as
 * IEquipmentCategoryService and adds subject reassignment, source-id lookup, inner-code and child
 * queries, a per-key grouping and an entity-returning tree. Only updateEnabled takes a tenant id.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;

public interface IMaterialCategoryService {
    List<MaterialCategoryEntity> queryList(QueryParam queryParam);

    MaterialCategoryVO queryDetail(Long id);

    void update(MaterialCategoryEntity materialCategoryEntity);

    void updateSubject(Long subjectId, String subjectName, List<Long> ids);

    void save(MaterialCategoryEntity materialCategoryEntity);

    void insertBatch(List<MaterialCategoryEntity> materialCategoryEntityList);

    List<MaterialCategoryVO> queryListByPid(Long pid);

    /**
     * Kept separate from queryListByPid; MaterialCategoryMapper has matching queryListByPid and
     * queryListAllByPid statements, so any difference between the two comes from their SQL.
     */
    List<MaterialCategoryVO> queryListAllByPid(Long pid);

    void delete(Long id);

    void updateEnabled(Integer enabled, Long tenantId, String id);

    List<MaterialCategoryEntity> queryByCode(String code);

    List<MaterialCategoryEntity> queryByName(String name);

    void insertCategoryListFromPlatform();

    List<MaterialCategoryVO> queryListTree(Map<String, Object> param);

    MaterialCategoryVO queryBySourceId(String sourceId);

    List<MaterialCategoryVO> queryListByInnerCode(Map<String, Object> param);

    List<MaterialCategoryVO> queryCategoryListByChildren(List<Long> idList);

    /**
     * Returns results grouped in a Map from a Long key to lists of category VOs, rather than the
     * flat list the other queries give.
     */
    Map<Long, List<MaterialCategoryVO>> queryCategoryListByMaterialId(List<Long> materialIds);

    List<MaterialCategoryVO> queryCategoryListByIds(List<Long> innerDataAuthId);

    /**
     * Overloads delete(Long); a bare null argument is ambiguous between the two overloads and
     * needs a cast.
     */
    void delete(List<Long> id);

    /**
     * Takes the same Map parameter as queryListTree but returns entities instead of VOs.
     */
    List<MaterialCategoryEntity> queryListEntityTree(Map<String, Object> param);

}
