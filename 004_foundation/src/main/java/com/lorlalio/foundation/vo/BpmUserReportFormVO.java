/*
 * Carries one row of a user report as plain data with no checks: user identity, org and department
 * names, a task name and count, and start and finish both as Dates and as text. The Date and
 * String forms are set separately, so nothing here keeps startDate and startTime, or finishDate
 * and finishTime, in step.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of the user reports: a user's tasks and their average duration, or one of the user's tasks
 * (aveDurationSecond comes in milliseconds and leaves in seconds).
 */
public class BpmUserReportFormVO implements Serializable {

    /**
     * Explicit serialization version; Java serialization accepts older instances after compatible
     * field changes only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A String, while BpmTaskAnalysisVO keeps userId as a Long; copying between the two needs a
     * conversion.
     */
    private String userId;
    private String userCode;
    private String userName;
    private String userOrgName;
    private String deptName;
    private String taskName;
    /**
     * A Long count that starts null, so unboxing it while unset throws NullPointerException.
     */
    private Long taskNum;
    /**
     * Kept by reference: setStartDate stores the caller's Date and getStartDate returns it
     * uncopied, as finishDate's accessors also do.
     */
    private Date startDate;
    private Date finishDate;
    private String startTime;
    private String finishTime;
    /**
     * Text, so the unit change described above is done by whatever code rewrites this String;
     * nothing here converts it.
     */
    private String aveDurationSecond;
    /**
     * Separate from aveDurationSecond; setting one leaves the other as it was.
     */
    private String aveDuration;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserOrgName() {
        return userOrgName;
    }

    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Long getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(Long taskNum) {
        this.taskNum = taskNum;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getAveDurationSecond() {
        return aveDurationSecond;
    }

    public void setAveDurationSecond(String aveDurationSecond) {
        this.aveDurationSecond = aveDurationSecond;
    }

    public String getAveDuration() {
        return aveDuration;
    }

    public void setAveDuration(String aveDuration) {
        this.aveDuration = aveDuration;
    }
}
