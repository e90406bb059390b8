/*
 * Reads a 履约资料 main record together with its detail rows. The base lookup by id runs first. When a
 * row exists, the details whose main_id equals that id are listed through the detail service and
 * attached to the entity.
 */
package com.lorlalio.foundation.honouragreement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementDataManageEntity;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementDataManageMainEntity;
import com.lorlalio.foundation.honouragreement.mapper.HonouragreementDataManageMainMapper;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementDataManageMainService;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementDataManageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 履约资料服务实现类
 */
@Service("honouragreementDataManageMainService")
public class HonouragreementDataManageMainServiceImpl extends BaseServiceImpl<HonouragreementDataManageMainMapper, HonouragreementDataManageMainEntity> implements IHonouragreementDataManageMainService {

    @Autowired
    private IHonouragreementDataManageService dataManageService;

    /**
     * 履约资料详情：连同其资料明细
     */
    @Override
    public HonouragreementDataManageMainEntity selectById(Serializable id) {
        HonouragreementDataManageMainEntity entity = super.selectById(id);
        // When there is no main row, null is returned and the detail table is not queried.
        if (entity != null) {
            QueryWrapper<HonouragreementDataManageEntity> wrapper = new QueryWrapper<>();
            // Filters on main_id alone, so every detail row under this id is attached, in whatever
            // order the list query yields.
            wrapper.eq("main_id", id);
            entity.setHonouragreementDataManageList(dataManageService.list(wrapper));
        }
        return entity;
    }
}
