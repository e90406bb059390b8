/*
 * Keeps a per-tenant sync lock in a table row that is looked up by tenant id. startSync creates
 * the row if needed, sets the lock and clears the stop flag. endSync clears only the lock. isSync
 * and forbiddenSync read the two flags and treat a missing row, or a null flag, as false. No
 * method here sets runState to true.
 */
package com.lorlalio.foundation.ai.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.ai.bean.SyncLockStateEntity;
import com.lorlalio.foundation.ai.mapper.SyncLockStateMapper;
import com.lorlalio.foundation.ai.service.ISyncLockStateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 租户物料知识库的同步锁：每个租户一行，syncState 表示正在同步，runState 表示已要求强制停止
 */
@Service
public class SyncLockStateServiceImpl extends BaseServiceImpl<SyncLockStateMapper, SyncLockStateEntity> implements ISyncLockStateService {

    @Override
    public Boolean isSync(Long tenantId) {
        SyncLockStateEntity entity = queryByTenantId(tenantId);
        return entity != null && Boolean.TRUE.equals(entity.getSyncState());
    }

    @Override
    public void startSync(Long tenantId) {
        SyncLockStateEntity entity = queryByTenantId(tenantId);
        if (entity == null) {
            entity = new SyncLockStateEntity();
            entity.setTenantId(tenantId);
        }
        entity.setSyncState(true);
        // Clearing runState at start means a stop request made before this sync began does not
        // stop the new sync.
        entity.setRunState(false);
        saveOrUpdate(entity, false);
    }

    @Override
    public void endSync(Long tenantId) {
        SyncLockStateEntity entity = queryByTenantId(tenantId);
        // With no row there is nothing to unlock, so nothing is written.
        if (entity != null) {
            entity.setSyncState(false);
            saveOrUpdate(entity, false);
        }
    }

    @Override
    public boolean forbiddenSync(Long tenantId) {
        SyncLockStateEntity entity = queryByTenantId(tenantId);
        return entity != null && Boolean.TRUE.equals(entity.getRunState());
    }

    private SyncLockStateEntity queryByTenantId(Long tenantId) {
        // If several rows share a tenant id, the first row the query returns is used.
        List<SyncLockStateEntity> list = list(new QueryWrapper<SyncLockStateEntity>().eq("tenant_id", tenantId));
        return list.isEmpty() ? null : list.get(0);
    }
}
