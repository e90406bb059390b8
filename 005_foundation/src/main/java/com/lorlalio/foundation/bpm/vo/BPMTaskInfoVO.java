/*
 * Carries one row of a user's task lists, as read by a query and then adjusted before it is shown;
 * no method here computes or checks anything. Most values, including ids, states, durations and
 * overdueAble, travel as String. showSubmitComment, showFileNum, canBack and urgeFlag are boxed
 * Boolean, fileNum is an Integer and viewTime is a Date. Every field starts null, so each reader
 * must allow for a value that was never set.
 */
package com.lorlalio.foundation.bpm.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A task in a user's lists (to do, done, submitted, sent back, reassigned). Times are text as the
 * queries give them (yyyy-MM-dd HH:mm:ss.0) until the service trims them; senddate is when the
 * process was started, billid its bill.
 */
public class BPMTaskInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * taskid, processInstanceId and processDefinitionId are three separate String ids; nothing
     * here ties them together, so whoever fills the row keeps them matching.
     */
    private String taskid;
    private String name;
    private String processInstanceId;
    private String processDefinitionId;
    /**
     * billid is kept as text, whereas IBpmApi takes a bill id as a Long. Passing it there needs
     * Long.valueOf, which throws NumberFormatException on null or non-numeric text.
     */
    private String billid;
    private String billTypeName;
    private String bpmState;
    private String taskState;
    /**
     * The text time fields hold the raw query form until trimmed. The pattern yyyy-MM-dd HH:mm:ss
     * is 19 characters, and the raw form adds the two characters .0 for 21, so code that compares
     * or parses these must know which form it has.
     */
    private String createTime;
    private String taskStartTime;
    private String endTime;
    private String senddate;
    private String dueDate;
    /**
     * duration and taskDuration are two separate text values; this class does not compute either
     * from the start and end times.
     */
    private String duration;
    private String taskDuration;
    private String dueTimes;
    /**
     * overdueAble is a String, not a Boolean, so a test on it is a string comparison, and null is
     * a case of its own.
     */
    private String overdueAble;
    /**
     * sendman, sendmanName and sendmanAvator are stored independently, as are dealman and
     * dealmanName. Nothing here fills a name from its partner, so each group must be set together.
     */
    private String sendman;
    private String sendmanName;
    private String sendmanAvator;
    private String dealman;
    private String dealmanName;
    private String startUserOrg;
    private String orgName;
    /**
     * formurl and maurl sit beside pcurlCustom and maurlCustom. The class holds all four and picks
     * none, so the code that reads them decides which link a client opens.
     */
    private String formurl;
    private String maurl;
    private String pcurlCustom;
    private String maurlCustom;
    private String procInstTitle;
    private String procInstContent;
    /**
     * submitComment is kept whatever showSubmitComment holds; changing the flag does not clear the
     * text.
     */
    private String submitComment;
    /**
     * The Boolean fields are boxed, so an unset one returns null.
     * Boolean.TRUE.equals(getCanBack()) reads null as false, while unboxing it in a condition
     * throws NullPointerException.
     */
    private Boolean showSubmitComment;
    private Boolean showFileNum;
    /**
     * fileNum and showFileNum are set independently; the class keeps no rule between a count and
     * its display flag.
     */
    private Integer fileNum;
    private Boolean canBack;
    private Boolean urgeFlag;
    /**
     * viewTime is the only java.util.Date here, so trimming the text time fields never touches it.
     * It is kept by reference, so mutating the Date passed in changes this row too.
     */
    private Date viewTime;

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public String getBpmState() {
        return bpmState;
    }

    public void setBpmState(String bpmState) {
        this.bpmState = bpmState;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSenddate() {
        return senddate;
    }

    public void setSenddate(String senddate) {
        this.senddate = senddate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTaskDuration() {
        return taskDuration;
    }

    public void setTaskDuration(String taskDuration) {
        this.taskDuration = taskDuration;
    }

    public String getDueTimes() {
        return dueTimes;
    }

    public void setDueTimes(String dueTimes) {
        this.dueTimes = dueTimes;
    }

    public String getOverdueAble() {
        return overdueAble;
    }

    public void setOverdueAble(String overdueAble) {
        this.overdueAble = overdueAble;
    }

    public String getSendman() {
        return sendman;
    }

    public void setSendman(String sendman) {
        this.sendman = sendman;
    }

    public String getSendmanName() {
        return sendmanName;
    }

    public void setSendmanName(String sendmanName) {
        this.sendmanName = sendmanName;
    }

    public String getSendmanAvator() {
        return sendmanAvator;
    }

    public void setSendmanAvator(String sendmanAvator) {
        this.sendmanAvator = sendmanAvator;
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

    public String getStartUserOrg() {
        return startUserOrg;
    }

    public void setStartUserOrg(String startUserOrg) {
        this.startUserOrg = startUserOrg;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getFormurl() {
        return formurl;
    }

    public void setFormurl(String formurl) {
        this.formurl = formurl;
    }

    public String getMaurl() {
        return maurl;
    }

    public void setMaurl(String maurl) {
        this.maurl = maurl;
    }

    public String getPcurlCustom() {
        return pcurlCustom;
    }

    public void setPcurlCustom(String pcurlCustom) {
        this.pcurlCustom = pcurlCustom;
    }

    public String getMaurlCustom() {
        return maurlCustom;
    }

    public void setMaurlCustom(String maurlCustom) {
        this.maurlCustom = maurlCustom;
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

    public String getSubmitComment() {
        return submitComment;
    }

    public void setSubmitComment(String submitComment) {
        this.submitComment = submitComment;
    }

    public Boolean getShowSubmitComment() {
        return showSubmitComment;
    }

    public void setShowSubmitComment(Boolean showSubmitComment) {
        this.showSubmitComment = showSubmitComment;
    }

    public Boolean getShowFileNum() {
        return showFileNum;
    }

    public void setShowFileNum(Boolean showFileNum) {
        this.showFileNum = showFileNum;
    }

    public Integer getFileNum() {
        return fileNum;
    }

    public void setFileNum(Integer fileNum) {
        this.fileNum = fileNum;
    }

    public Boolean getCanBack() {
        return canBack;
    }

    public void setCanBack(Boolean canBack) {
        this.canBack = canBack;
    }

    public Boolean getUrgeFlag() {
        return urgeFlag;
    }

    public void setUrgeFlag(Boolean urgeFlag) {
        this.urgeFlag = urgeFlag;
    }

    public Date getViewTime() {
        return viewTime;
    }

    public void setViewTime(Date viewTime) {
        this.viewTime = viewTime;
    }
}
