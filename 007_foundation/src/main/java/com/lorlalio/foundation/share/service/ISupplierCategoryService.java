/*
 * Declares the supplier-category contract over IBaseService, with lookup by id and code, listing
 * by id and deletion by id.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierCategoryEntity;
import com.lorlalio.foundation.share.vo.SupplierCategoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName ISupplierCategoryService
 * @Description 供应商分类 服务类接口
 */
public interface ISupplierCategoryService extends IBaseService<SupplierCategoryEntity> {

    /**
     * Returns the entity, while the list and code lookups return SupplierCategoryVO.
     */
    SupplierCategoryEntity queryDetail(Long categoryId);

    List<SupplierCategoryVO> queryListByPid(Long categoryId);

    void delete(Long id);

    SupplierCategoryVO queryByCode(String code);

}
