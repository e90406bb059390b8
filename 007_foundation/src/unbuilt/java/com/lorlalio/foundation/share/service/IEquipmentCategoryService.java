/*
 * Declares equipment-category operations without IBaseService: queries by QueryParam, id, code and
 * name, single and batch writes, enable updates and a tree listing. Lookups by code and name
 * return lists, not single records.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.EquipmentCategoryEntity;
import com.lorlalio.foundation.share.vo.EquipmentCategoryVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;

/**
 * 设备分类 服务类接口
 */
public interface IEquipmentCategoryService {

    List<EquipmentCategoryEntity> queryList(QueryParam param);

    EquipmentCategoryVO queryDetail(Long id);

    void update(EquipmentCategoryEntity category);

    void save(EquipmentCategoryEntity category);

    void insertBatch(List<EquipmentCategoryEntity> equipmentCategoryList);

    List<EquipmentCategoryVO> queryListByPid(Long id);

    void delete(Long id);

    /**
     * Takes the enabled flag together with both id and code for the same category.
     */
    void updateEnabled(Integer enabled, Long id, String code);

    List<EquipmentCategoryEntity> queryByCode(String code);

    List<EquipmentCategoryEntity> queryByName(String name);

    /**
     * Takes no arguments and returns nothing, so any source data and result stay inside the
     * implementation.
     */
    void insertCategoryListFromPlatform();

    List<EquipmentCategoryVO> queryListTree(Map<String, Object> params);
}
