/*
 * Exposes show-field queries to other services: querylist runs a caller-built wrapper as is, and
 * queryPage always pages with the data-permission flag off.
 */
package com.lorlalio.foundation.support.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.support.bean.ReferShowfieldEntity;
import com.lorlalio.foundation.support.mapper.ReferShowfieldMapper;
import com.lorlalio.foundation.support.service.IReferShowfieldService;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 参照显示字段
 */
@Service
public class ReferShowfieldServiceImpl extends BaseServiceImpl<ReferShowfieldMapper, ReferShowfieldEntity> implements IReferShowfieldService {

    @Override
    public List<ReferShowfieldEntity> querylist(QueryWrapper<ReferShowfieldEntity> queryWrapper) {
        return list(queryWrapper);
    }

    @Override
    public IPage<ReferShowfieldEntity> queryPage(QueryParam queryParam) {
        // Fixes isDataAuth to false; callers cannot turn it on through this method.
        return queryPage(queryParam, false);
    }
}
