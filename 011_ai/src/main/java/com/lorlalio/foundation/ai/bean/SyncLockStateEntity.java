/*
 * Maps one row of ejc_ai_sync_lock_state through MyBatis-Plus, with two Boolean flags set and read
 * through plain getters and setters.
 */
package com.lorlalio.foundation.ai.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 租户物料知识库的同步锁，每个租户一行（tenantId 是被同步的租户）
 */
@TableName(value = "ejc_ai_sync_lock_state")
public class SyncLockStateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 是否同步中 */
    @TableField(value = "sync_state")
    private Boolean syncState;

    /** 是否要求强制停止同步 */
    @TableField(value = "run_state")
    private Boolean runState;

    public Boolean getSyncState() {
        // Returns a Boolean, which may be null, and unboxing null in a condition throws
        // NullPointerException; the same rule applies to getRunState.
        return syncState;
    }

    public void setSyncState(Boolean syncState) {
        this.syncState = syncState;
    }

    public Boolean getRunState() {
        return runState;
    }

    public void setRunState(Boolean runState) {
        this.runState = runState;
    }
}
