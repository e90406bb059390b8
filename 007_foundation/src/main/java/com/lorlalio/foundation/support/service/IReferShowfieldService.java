/*
 * Adds two reads of display fields: a list built from a MyBatis-Plus QueryWrapper and a page built
 * from the framework's QueryParam.
 */
package com.lorlalio.foundation.support.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.support.bean.ReferShowfieldEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 参照显示字段
 */
public interface IReferShowfieldService extends IBaseService<ReferShowfieldEntity> {

    /**
     * Takes a raw QueryWrapper, so callers build the column conditions themselves.
     */
    List<ReferShowfieldEntity> querylist(QueryWrapper<ReferShowfieldEntity> queryWrapper);

    IPage<ReferShowfieldEntity> queryPage(QueryParam queryParam);
}
