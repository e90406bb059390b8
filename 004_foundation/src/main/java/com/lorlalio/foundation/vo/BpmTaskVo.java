/*
 * Carries one history task of a process instance as plain data with camel-case names. Its bean
 * properties are therefore taskId, taskKey and so on, not the upper-case column spellings of
 * ActHiTaskinst. The two Dates are stored and returned by reference, and every field is null until
 * set.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A task of a process instance's history, for its approval trail.
 */
public class BpmTaskVo implements Serializable {

    /**
     * Explicit serialization version; Java serialization accepts older instances after compatible
     * field changes only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    private String taskId;
    private String taskKey;
    private String taskName;
    private String assignee;
    private Date startTime;
    private Date endTime;
    /**
     * Set independently of endTime; nothing here ties a reason to an ended task.
     */
    private String deleteReason;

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

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getAssignee() {
        return assignee;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getDeleteReason() {
        return deleteReason;
    }

    public void setDeleteReason(String deleteReason) {
        this.deleteReason = deleteReason;
    }
}
