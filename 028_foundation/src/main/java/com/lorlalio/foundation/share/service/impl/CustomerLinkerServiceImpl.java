/*
 * Handles customer contacts keyed by customer id: bulk deletion of one customer's contacts and
 * lookup of one contact by customer and contact name.
 */
package com.lorlalio.foundation.share.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.foundation.share.bean.CustomerLinkerEntity;
import com.lorlalio.foundation.share.mapper.CustomerLinkerMapper;
import com.lorlalio.foundation.share.service.ICustomerLinkerService;
import com.lorlalio.foundation.share.vo.CustomerLinkerVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 客商联系人
 */
@Service
public class CustomerLinkerServiceImpl extends BaseServiceImpl<CustomerLinkerMapper, CustomerLinkerEntity> implements ICustomerLinkerService {

    @Override
    public void deleteByCustomerId(Long customerId) {
        // Deletes every contact whose customerId matches, with no tenant condition; zero matches
        // is not an error.
        remove(new LambdaQueryWrapper<CustomerLinkerEntity>().eq(CustomerLinkerEntity::getCustomerId, customerId));
    }

    @Override
    public CustomerLinkerVO queryByCustomerIdAndLinkman(Long customerId, String linkman) {
        LambdaQueryWrapper<CustomerLinkerEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(CustomerLinkerEntity::getCustomerId, customerId).eq(CustomerLinkerEntity::getLinkman, linkman);
        // Needs both customerId and linkman to match; with duplicates the first row returned wins,
        // and no match gives null.
        return list(wrapper).stream().findFirst().map(e -> BeanMapper.map(e, CustomerLinkerVO.class)).orElse(null);
    }
}
