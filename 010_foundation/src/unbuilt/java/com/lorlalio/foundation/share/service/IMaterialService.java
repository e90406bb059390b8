/*
 * Service contract for material records. It offers every operation of IEquipmentService for
 * materials and adds subject reassignment by category or id list, source-id and id-list lookups, a
 * Zjwj reference page, and an Excel duplicate check by category name. It also has two Ynsbj
 * save-or-update entry points. No method takes a tenant id.
 */
package com.lorlalio.foundation.share.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.bean.MaterialEntity;
import com.lorlalio.foundation.share.controller.param.YnsbjMaterialAndEquipCategoryParam;
import com.lorlalio.foundation.share.controller.param.YnsbjMaterialAndEquipParam;
import com.lorlalio.foundation.share.controller.resp.YnsbjDataInfo;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;

public interface IMaterialService {

    List<MaterialVO> queryListByCategoryId(Long materialCategoryId);

    /**
     * Returns a raw CommonResponse, so the outcome is read from the response rather than from a
     * row count.
     */
    CommonResponse updateByCategoryId(Long categoryId, Long subjectId, String subjectName);

    CommonResponse updateCategoryCodeByCategoryId(Long materialCategoryId, String categoryCode);

    MaterialVO queryDetail(Long id);

    List<MaterialVO> queryItem(List<Long> idList);

    void update(MaterialVO materialVO);

    void updateSubject(Long subjectId, String subjectName, List<Long> ids);

    void amend(Long id, Long property, String propertyName);

    void save(MaterialVO materialVO);

    void insertBatch(List<MaterialVO> materialList);

    void delete(List<Long> ids);

    /**
     * Pages MaterialEntity from a QueryParam, while the reference page below is built from a plain
     * Map.
     */
    IPage<MaterialEntity> queryPage(QueryParam queryParam);

    MaterialVO queryExitFlag(String name, String spec, String unitName, Long categoryId);

    MaterialVO queryByCode(String code);

    List<MaterialEntity> queryList(QueryParam queryParam);

    void insertMaterialListFromPlatform();

    /**
     * Pages MaterialVO, while queryPage and queryZjwjRefMaterialPage page MaterialEntity.
     */
    IPage<MaterialVO> queryRefMaterialPage(Map<String, Object> param);

    MaterialEntity queryBySourceId(String sourceId);

    List<MaterialEntity> queryMaterialByIds(List<Long> idList);

    IPage<MaterialEntity> queryZjwjRefMaterialPage(Map<String, Object> param);

    /**
     * Returns a list, so it can report several existing rows for one name, spec, unit and category
     * name, unlike the single result of queryExitFlag.
     */
    List<MaterialVO> queryExcelFlag(String name, String spec, String unitName, String categoryName);

    /**
     * Both Ynsbj entry points return YnsbjDataInfo rather than CommonResponse, the same as
     * IProjectSetService's Ynsbj methods.
     */
    YnsbjDataInfo saveOrUpdateYnsbjMaterialAndEquipCategory(YnsbjMaterialAndEquipCategoryParam ynsbjMaterialAndEquipCategoryParam);

    YnsbjDataInfo saveOrUpdateYnsbjMaterialAndEquip(YnsbjMaterialAndEquipParam ynsbjMaterialAndEquipParam);

    /**
     * Looks up by a list of String codes instead of Long ids and returns VOs.
     */
    List<MaterialVO> queryMaterialListByCodes(List<String> materialCodes);
}
