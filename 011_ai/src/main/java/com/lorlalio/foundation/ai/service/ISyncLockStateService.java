package com.lorlalio.foundation.ai.service;

import com.lorlalio.foundation.ai.bean.SyncLockStateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租户物料知识库的同步锁
 */
public interface ISyncLockStateService extends IBaseService<SyncLockStateEntity> {

    /**
     * 租户的物料知识库是否正在同步
     */
    Boolean isSync(Long tenantId);

    /**
     * 开始同步：上锁，并清除强制停止的要求
     */
    void startSync(Long tenantId);

    /**
     * 结束同步：解锁
     */
    void endSync(Long tenantId);

    /**
     * 是否已要求强制停止同步
     */
    boolean forbiddenSync(Long tenantId);
}
