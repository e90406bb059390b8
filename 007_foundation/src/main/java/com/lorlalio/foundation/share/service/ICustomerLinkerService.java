/*
 * Adds contact operations keyed by the owning customer id to the generic IBaseService for
 * CustomerLinkerEntity.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.CustomerLinkerEntity;
import com.lorlalio.foundation.share.vo.CustomerLinkerVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName ICustomerLinkerService
 * @Description 客商联系人 服务类接口
 */
public interface ICustomerLinkerService extends IBaseService<CustomerLinkerEntity> {

    void deleteByCustomerId(Long customerId);

    /**
     * Needs both the customer id and the contact name, and yields a single CustomerLinkerVO rather
     * than a list.
     */
    CustomerLinkerVO queryByCustomerIdAndLinkman(Long customerId, String linkman);

}
