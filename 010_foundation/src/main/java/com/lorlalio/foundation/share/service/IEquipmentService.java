/*
 * Service contract for equipment records, with no tenant id on any method. Category, id-list,
 * detail, duplicate and code lookups return EquipmentVO. queryPage, queryList and
 * queryRefEquipmentPage return EquipmentEntity.
 */
package com.lorlalio.foundation.share.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.bean.EquipmentEntity;
import com.lorlalio.foundation.share.vo.EquipmentVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;

public interface IEquipmentService {
    List<EquipmentVO> queryListByCategoryId(Long equipmentCategoryId);

    List<EquipmentVO> queryItem(List<Long> idList);

    EquipmentVO queryDetail(Long id);

    void update(EquipmentVO equipmentVO);

    void amend(Long id, Long property, String propertyName);

    void save(EquipmentVO equipmentVO);

    void insertBatch(List<EquipmentVO> equipmentList);

    void delete(List<Long> ids);

    /**
     * Returns a MyBatis-Plus IPage, so records and paging totals come back together in one object.
     */
    IPage<EquipmentEntity> queryPage(QueryParam queryParam);

    EquipmentVO queryExitFlag(String name, String spec, String unitName, Long categoryId);

    EquipmentVO queryByCode(String code);

    List<EquipmentEntity> queryList(QueryParam queryParam);

    void insertEquipmentListFromPlatform();
    IPage<EquipmentEntity> queryRefEquipmentPage(Map<String, Object> param);

    /**
     * This is the only write here that returns a CommonResponse; the others are void, so callers
     * read this outcome from the response.
     */
    CommonResponse updateCategoryCodeByCategoryId(Long equipmentCategoryId, String categoryCode);

    List<EquipmentVO> queryEquipmentListByCodes(List<String> equipmentCodes);
}
