/*
 * Declares a single paged query over Cr12gMaterialEntity records, standing apart from
 * IBaseService.
 */
package com.lorlalio.foundation.share.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.bean.Cr12gMaterialEntity;

import java.util.Map;

/**
 * 物资定义（物资或者物料) 服务类接口
 */
public interface IMaterialCr12gService {

    /**
     * Filters and page settings arrive in an untyped map; the result is a MyBatis-Plus IPage.
     */
    IPage<Cr12gMaterialEntity> queryRefMaterialPageAsset(Map<String, Object> params);
}
