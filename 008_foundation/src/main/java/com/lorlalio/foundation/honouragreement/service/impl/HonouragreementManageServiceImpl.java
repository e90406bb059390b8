/*
 * Lists 总包合同履约策划 rows by project, either across all organisations and states or narrowed by
 * organisation and one bill state. Each query adds dr = 0, so only rows not flagged as deleted
 * come back.
 */
package com.lorlalio.foundation.honouragreement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementManageEntity;
import com.lorlalio.foundation.honouragreement.mapper.HonouragreementManageMapper;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementManageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 总包合同履约策划服务实现类
 */
@Service("honouragreementManageService")
public class HonouragreementManageServiceImpl extends BaseServiceImpl<HonouragreementManageMapper, HonouragreementManageEntity> implements IHonouragreementManageService {

    /**
     * 项目下未删除的履约策划
     */
    @Override
    public List<HonouragreementManageEntity> selectHonouragreementManageByProjectId(Long projectId) {
        QueryWrapper<HonouragreementManageEntity> queryWrapper = new QueryWrapper<>();
        // No organisation or bill-state condition here, so rows of every organisation and state
        // under the project are returned.
        queryWrapper.eq("project_id", projectId);
        queryWrapper.eq("dr", 0);
        return this.list(queryWrapper);
    }

    /**
     * 项目与组织下自由态（单据状态 0）的履约策划
     */
    @Override
    public List<HonouragreementManageEntity> selectUncommitedByProjectId(Long projectId, Long orgId) {
        return selectByState(projectId, orgId, 0);
    }

    /**
     * 项目与组织下审批中（单据状态 2）的履约策划
     */
    @Override
    public List<HonouragreementManageEntity> selectApprovingByProjectId(Long projectId, Long orgId) {
        return selectByState(projectId, orgId, 2);
    }

    private List<HonouragreementManageEntity> selectByState(Long projectId, Long orgId, Integer billState) {
        // All four eq conditions are joined with AND, so a row must match project, organisation
        // and state at once and must not be deleted.
        QueryWrapper<HonouragreementManageEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("project_id", projectId);
        queryWrapper.eq("org_id", orgId);
        queryWrapper.eq("bill_state", billState);
        queryWrapper.eq("dr", 0);
        return this.list(queryWrapper);
    }
}
