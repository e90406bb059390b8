/*
 * MyBatis-Plus entity holding one process-instance id and one task key per row, both as text, with
 * the key and shared columns from BaseEntity.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 流程开始、结束发消息点: a task (taskKey) of a running process instance (proInitId) at which a
 * message is sent.
 */
@TableName("ejc_bpm_ru_sendmsg")
public class BpmRuSendmsgEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The explicit column name ties proInitId to pro_init_id, so renaming the field leaves the
     * column unchanged.
     */
    @TableField(value = "pro_init_id")
    private String proInitId;
    @TableField(value = "task_key")
    private String taskKey;

    public String getProInitId() {
        return proInitId;
    }

    public void setProInitId(String proInitId) {
        this.proInitId = proInitId;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }
}
