/*
 * Read-only contract for material categories as MaterialCategoryVO; it declares no write methods
 * and does not extend IBaseService.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.vo.MaterialCategoryVO;

import java.util.List;
import java.util.Map;

/**
 * 物资分类 服务类接口
 */
public interface IMaterialCategoryCr12gService {

    MaterialCategoryVO queryDetail(Long id);

    /**
     * Accepts an untyped map, so the keys it honours are fixed only by the implementation.
     */
    List<MaterialCategoryVO> queryListTree(Map<String, Object> params);

    List<MaterialCategoryVO> queryListByPidAndAssetType(Long id, Integer assetType);

}
