/*
 * Carries one task's statistics row as plain data with no checks. It holds ids and names of the
 * bill, submitter and handler as Strings, two Dates, a Long duration and two text fields. The
 * Dates are stored and returned by reference, and nothing here computes taskDuration or
 * overdueTime from duration.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A task of the task statistics: its bill, submitter and handler, times (an open task ends at
 * 1970-01-02), duration in seconds and days overdue.
 */
public class BpmTaskDetailVO implements Serializable {

    /**
     * Explicit serialization version; Java serialization accepts older instances after compatible
     * field changes only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    private String taskId;
    private String taskName;
    private String billCode;
    private String billTypeName;
    /**
     * User ids are Strings here, while BpmTaskAnalysisVO keeps userId as a Long; joining the two
     * needs a conversion.
     */
    private String submitUserId;
    private String submitUserName;
    private String dealUserId;
    private String dealUserName;
    /**
     * Only the handler's org name is carried, with no org id, so grouping by org has to go by this
     * text.
     */
    private String dealUserOrgName;
    private Date startTime;
    /**
     * Kept by reference like startTime; an unset end time is null, and nothing here fills it in.
     */
    private Date endTime;
    /**
     * Whole seconds as a Long: 3 days and 2 hours is 3 × 86400 + 2 × 3600 = 266400.
     */
    private Long duration;
    /**
     * Text beside the numeric duration; the two are set separately, so changing one leaves the
     * other stale.
     */
    private String taskDuration;
    /**
     * Text rather than a number of days, so comparing overdue values needs parsing first.
     */
    private String overdueTime;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public String getSubmitUserId() {
        return submitUserId;
    }

    public void setSubmitUserId(String submitUserId) {
        this.submitUserId = submitUserId;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    public String getDealUserId() {
        return dealUserId;
    }

    public void setDealUserId(String dealUserId) {
        this.dealUserId = dealUserId;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public String getDealUserOrgName() {
        return dealUserOrgName;
    }

    public void setDealUserOrgName(String dealUserOrgName) {
        this.dealUserOrgName = dealUserOrgName;
    }

    /**
     * Returns the stored Date itself, so edits to the result change this row; getEndTime does the
     * same.
     */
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

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getTaskDuration() {
        return taskDuration;
    }

    public void setTaskDuration(String taskDuration) {
        this.taskDuration = taskDuration;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }
}
