/*
 * Deletes and looks up supplier contact rows by supplier id, and neither query adds a tenant
 * condition.
 */
package com.lorlalio.foundation.share.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.foundation.share.bean.SupplierLinkerEntity;
import com.lorlalio.foundation.share.mapper.SupplierLinkerMapper;
import com.lorlalio.foundation.share.service.ISupplierLinkerService;
import com.lorlalio.foundation.share.vo.SupplierLinkerVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供应商联系人
 */
@Service
public class SupplierLinkerServiceImpl extends BaseServiceImpl<SupplierLinkerMapper, SupplierLinkerEntity> implements ISupplierLinkerService {

    @Override
    public void deleteBySupplierId(Long id) {
        // Removes every contact row of that supplier in one statement; a null id matches no row.
        remove(new LambdaQueryWrapper<SupplierLinkerEntity>().eq(SupplierLinkerEntity::getSupplierId, id));
    }

    @Override
    public SupplierLinkerVO queryBySupplierIdAndLinkman(Long supplierId, String linkman) {
        LambdaQueryWrapper<SupplierLinkerEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SupplierLinkerEntity::getSupplierId, supplierId).eq(SupplierLinkerEntity::getLinkman, linkman);
        // Linkman is matched exactly; with duplicates the first row returned is mapped to a VO,
        // and no match gives null.
        return list(wrapper).stream().findFirst().map(e -> BeanMapper.map(e, SupplierLinkerVO.class)).orElse(null);
    }
}
