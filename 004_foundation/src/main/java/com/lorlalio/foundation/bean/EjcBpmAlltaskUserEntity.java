/*
 * Maps one row of ejc_bpm_alltask_user through MyBatis-Plus, pairing a numeric bill id with a
 * task-user string.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 提交待办
 */
@TableName("ejc_bpm_alltask_user")
public class EjcBpmAlltaskUserEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 业务id
     */
    @TableField(value = "bill_id")
    private Long billId;

    /**
     * 待办用户
     */
    @TableField(value = "task_user")
    private String taskUser;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getTaskUser() {
        return taskUser;
    }

    public void setTaskUser(String taskUser) {
        this.taskUser = taskUser;
    }

    /**
     * This is the only constructor declared, so Java adds no no-argument one. Every instance is
     * built with both values, though either may still be null.
     */
    public EjcBpmAlltaskUserEntity(Long billId, String taskUser) {
        super();
        this.billId = billId;
        this.taskUser = taskUser;

    }
}
