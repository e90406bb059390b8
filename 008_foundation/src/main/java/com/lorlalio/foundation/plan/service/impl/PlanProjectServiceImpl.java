/*
 * Serves project plans and attaches each plan's detail rows when a plan is read by id. When
 * ChangePlanProjectServiceImpl's injected plan service is this class, the plans it edits arrive
 * with their detail list already set.
 */
package com.lorlalio.foundation.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.plan.bean.PlanProjectDetailEntity;
import com.lorlalio.foundation.plan.bean.PlanProjectEntity;
import com.lorlalio.foundation.plan.mapper.PlanProjectMapper;
import com.lorlalio.foundation.plan.service.IPlanProjectDetailService;
import com.lorlalio.foundation.plan.service.IPlanProjectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目策划服务实现类
 *
 */
@Service("planProjectService")
public class PlanProjectServiceImpl extends BaseServiceImpl<PlanProjectMapper, PlanProjectEntity> implements IPlanProjectService {

    /**
     * Used only to list detail rows matched on plan_id.
     */
    @Autowired
    private IPlanProjectDetailService planProjectDetailService;

    /**
     * 详情：项目策划连同其策划明细
     */
    @Override
    public PlanProjectEntity selectById(Serializable id) {
        PlanProjectEntity entity = super.selectById(id);
        // A missing plan returns null without the detail query.
        if (entity != null) {
            QueryWrapper<PlanProjectDetailEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("plan_id", id);
            entity.setPlanProjectDetailList(planProjectDetailService.list(wrapper));
        }
        return entity;
    }
}
