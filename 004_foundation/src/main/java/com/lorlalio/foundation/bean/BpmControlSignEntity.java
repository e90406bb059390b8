/*
 * MyBatis-Plus entity: @TableName binds the class to its table and each @TableField binds a field
 * to a snake_case column, while the key and shared columns come from BaseEntity. All five mapped
 * values are strings with plain accessors, so bill, instance and task ids are held as text, unlike
 * the Long ids of the reject and CC receiver entities.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 会签控制: a user allowed to approve a task (taskKey, or one task by taskId) of a process instance,
 * for the bill in billId.
 */
@TableName("ejc_bpm_control_sign")
public class BpmControlSignEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_id")
    private String billId;
    @TableField(value = "proc_inst_id")
    private String procInstId;
    /**
     * Nothing here requires taskId or taskKey to be set; either or both may be null.
     */
    @TableField(value = "task_id")
    private String taskId;
    @TableField(value = "task_key")
    private String taskKey;
    @TableField(value = "user_id")
    private String userId;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
