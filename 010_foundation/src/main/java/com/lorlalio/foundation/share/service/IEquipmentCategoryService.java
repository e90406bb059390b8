/*
 * Service contract for equipment categories. Only updateEnabled takes a tenantId. Detail, child,
 * tree and id-list queries return EquipmentCategoryVO, while queryList, queryByCode and
 * queryByName return the entity.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.EquipmentCategoryEntity;
import com.lorlalio.foundation.share.vo.EquipmentCategoryVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;

public interface IEquipmentCategoryService {

    List<EquipmentCategoryEntity> queryList(QueryParam queryParam);

    EquipmentCategoryVO queryDetail(Long id);

    void update(EquipmentCategoryEntity equipmentCategoryEntity);

    void save(EquipmentCategoryEntity equipmentCategoryEntity);

    void insertBatch(List<EquipmentCategoryEntity> equipmentCategoryEntityList);

    List<EquipmentCategoryVO> queryListByPid(Long pid);

    void delete(Long id);

    /**
     * tenantId is passed explicitly here, and the String third argument shares its position with
     * the mapper's updateEnabled parameter that is bound as innerCode.
     */
    void updateEnabled(Integer enabled, Long tenantId, String id);

    List<EquipmentCategoryEntity> queryByCode(String code);

    List<EquipmentCategoryEntity> queryByName(String name);

    void insertCategoryListFromPlatform();

    List<EquipmentCategoryVO> queryListTree(Map<String, Object> param);

    List<EquipmentCategoryVO> queryCategoryListByIds(List<Long> innerDataAuthId);
    /**
     * Overloads delete(Long) with a list form. A bare null argument matches both overloads and
     * will not compile unless it is cast.
     */
    void delete(List<Long> ids);
}
