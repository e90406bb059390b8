/*
 * Serves reads and deletes on supplier categories through the MyBatis-Plus base service. Lookups
 * by code and by parent are limited to the value of InvocationInfoProxy.getTenantid() and mapped
 * to SupplierCategoryVO, while lookup and delete by id go straight to the primary key with no
 * tenant condition.
 */
package com.lorlalio.foundation.share.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.foundation.share.bean.SupplierCategoryEntity;
import com.lorlalio.foundation.share.mapper.SupplierCategoryMapper;
import com.lorlalio.foundation.share.service.ISupplierCategoryService;
import com.lorlalio.foundation.share.vo.SupplierCategoryVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 供应商分类：租户内的分类树（pid 为上级）
 */
@Service
public class SupplierCategoryServiceImpl extends BaseServiceImpl<SupplierCategoryMapper, SupplierCategoryEntity> implements ISupplierCategoryService {

    @Override
    public SupplierCategoryEntity queryDetail(Long categoryId) {
        // Returns the entity, not a VO, and adds no tenant filter, unlike the two wrapper queries
        // below.
        return selectById(categoryId);
    }

    @Override
    public List<SupplierCategoryVO> queryListByPid(Long categoryId) {
        LambdaQueryWrapper<SupplierCategoryEntity> wrapper = new LambdaQueryWrapper<>();
        // eq is an equality test, so a null categoryId does not match rows whose pid is null; the
        // children come back ordered by sequence ascending.
        wrapper.eq(SupplierCategoryEntity::getTenantId, InvocationInfoProxy.getTenantid())
                .eq(SupplierCategoryEntity::getPid, categoryId).orderByAsc(SupplierCategoryEntity::getSequence);
        return BeanMapper.mapList(list(wrapper), SupplierCategoryVO.class);
    }

    @Override
    public void delete(Long id) {
        removeById(id);
    }

    @Override
    public SupplierCategoryVO queryByCode(String code) {
        LambdaQueryWrapper<SupplierCategoryEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SupplierCategoryEntity::getTenantId, InvocationInfoProxy.getTenantid()).eq(SupplierCategoryEntity::getCode, code);
        // If several rows share the code within a tenant, whichever the database returns first
        // wins, as no order is set; no matching row gives null.
        return list(wrapper).stream().findFirst().map(e -> BeanMapper.map(e, SupplierCategoryVO.class)).orElse(null);
    }
}
