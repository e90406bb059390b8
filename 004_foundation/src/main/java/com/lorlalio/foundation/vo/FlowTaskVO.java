/*
 * Carries one row of the process monitor's list, or one task of that process, as plain text and
 * flags. No method derives or checks a value, and every field starts null until its setter runs.
 * Ids, names, states and times all travel as String, so nothing here parses them. The times are
 * fixed-width text ordered from year down to second, so two complete ones compare correctly as
 * plain strings.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;

/**
 * A process as the monitor lists it, or a task of one. Times are text (yyyy-MM-dd HH:mm:ss);
 * duration is seconds as read, then shown as days, hours and minutes.
 */
public class FlowTaskVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id and executionId are stored independently; nothing in this class derives one from the
     * other.
     */
    private String id;
    private String executionId;
    private String executionName;
    private String billTypeName;
    private String procInstTitle;
    private String procInstContent;
    private String formUrl;
    private String state;
    private String bpmStateName;
    /**
     * startTime and finishTime each hold 19-character text in the stated pattern; nothing sets
     * either by default.
     */
    private String startTime;
    private String finishTime;
    /**
     * The same field holds the seconds first and the days-hours-minutes text later, so a reader
     * must know which stage it sees. For example, 93660 seconds is 1 day (86400), 2 hours (7200)
     * and 1 minute (60).
     */
    private String duration;
    private String submitterName;
    private String startUserOrgId;
    private String orgName;
    /**
     * dealman and approveman each have a separate Name field; this class never fills one from the
     * other, so a caller sets both together.
     */
    private String dealman;
    private String dealmanName;
    private String approveman;
    private String approvemanName;
    /**
     * Both flags are boxed Boolean, so an unset flag reads back as null, and unboxing it in if
     * (vo.getShowMonitorApproveUser()) throws NullPointerException; Boolean.TRUE.equals(...)
     * treats null as false.
     */
    private Boolean showMonitorApproveUser;
    private Boolean showSubmitComment;
    /**
     * submitComment is kept whatever showSubmitComment holds; changing the flag does not clear the
     * text.
     */
    private String submitComment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public String getExecutionName() {
        return executionName;
    }

    public void setExecutionName(String executionName) {
        this.executionName = executionName;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public String getProcInstTitle() {
        return procInstTitle;
    }

    public void setProcInstTitle(String procInstTitle) {
        this.procInstTitle = procInstTitle;
    }

    public String getProcInstContent() {
        return procInstContent;
    }

    public void setProcInstContent(String procInstContent) {
        this.procInstContent = procInstContent;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBpmStateName() {
        return bpmStateName;
    }

    public void setBpmStateName(String bpmStateName) {
        this.bpmStateName = bpmStateName;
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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }

    public String getStartUserOrgId() {
        return startUserOrgId;
    }

    public void setStartUserOrgId(String startUserOrgId) {
        this.startUserOrgId = startUserOrgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDealman() {
        return dealman;
    }

    public void setDealman(String dealman) {
        this.dealman = dealman;
    }

    public String getDealmanName() {
        return dealmanName;
    }

    public void setDealmanName(String dealmanName) {
        this.dealmanName = dealmanName;
    }

    public String getApproveman() {
        return approveman;
    }

    public void setApproveman(String approveman) {
        this.approveman = approveman;
    }

    public String getApprovemanName() {
        return approvemanName;
    }

    public void setApprovemanName(String approvemanName) {
        this.approvemanName = approvemanName;
    }

    /**
     * Named get rather than is because the type is boxed Boolean; JavaBeans tools accept only getX
     * for such a property, so its name stays showMonitorApproveUser.
     */
    public Boolean getShowMonitorApproveUser() {
        return showMonitorApproveUser;
    }

    public void setShowMonitorApproveUser(Boolean showMonitorApproveUser) {
        this.showMonitorApproveUser = showMonitorApproveUser;
    }

    public Boolean getShowSubmitComment() {
        return showSubmitComment;
    }

    public void setShowSubmitComment(Boolean showSubmitComment) {
        this.showSubmitComment = showSubmitComment;
    }

    public String getSubmitComment() {
        return submitComment;
    }

    public void setSubmitComment(String submitComment) {
        this.submitComment = submitComment;
    }
}
