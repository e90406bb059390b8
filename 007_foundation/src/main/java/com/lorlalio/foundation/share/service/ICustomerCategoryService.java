/*
 * Declares the service contract for CustomerCategoryEntity records on top of IBaseService. It adds
 * lookups by id and by code, a listing by id, and deletion by id; implementations supply all
 * behaviour.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.CustomerCategoryEntity;
import com.lorlalio.foundation.share.vo.CustomerCategoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName ICustomerCategoryService
 * @Description 客商分类 服务类接口
 */
public interface ICustomerCategoryService extends IBaseService<CustomerCategoryEntity> {

    /**
     * Returns the entity itself, while queryListByPid and queryByCode return CustomerCategoryVO
     * view objects.
     */
    CustomerCategoryEntity queryDetail(Long categoryId);

    List<CustomerCategoryVO> queryListByPid(Long categoryId);

    void delete(Long id);

    CustomerCategoryVO queryByCode(String code);

    /**
     * 推送客户分类到金蝶
     */
    void pushKingdeeCustomerCategory(CustomerCategoryEntity entity);
}
