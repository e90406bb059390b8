/*
 * Carries one report row as plain data; one class serves several report kinds, so fields a given
 * row does not use stay null. Counts are Long, while times and durations are Strings, so
 * arithmetic or ordering on the latter needs parsing first. Nothing here derives one field from
 * another: totals, averages and durations arrive already computed.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;

/**
 * A row of the workflow reports: per process definition (key, counts of started and finished
 * instances, tasks, durations in milliseconds), per process instance (bill, submitter, sign tasks) or
 * per task node (taskKey, taskNum).
 */
public class BpmReportFormVO implements Serializable {

    /**
     * Explicit serialization version; Java serialization accepts older instances after compatible
     * field changes only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A String here, while BpmTaskAnalysisVO keeps orgId as a Long, so copying between them needs
     * a conversion.
     */
    private String orgId;
    private String orgName;
    private String name;
    private String key;
    private String billTypeCode;
    private String billTypeName;
    /**
     * Start and end counts are set separately; nothing here compares them or keeps them
     * consistent.
     */
    private Long startNum;
    private Long endNum;
    private Long allTaskNum;
    /**
     * A Long, so a fractional average cannot be held: 7 tasks over 2 instances is 3.5 and must be
     * stored as 3 or 4 by the code that computes it.
     */
    private Long aveTaskNum;
    /**
     * Text rather than a number, so a total such as 3600000 must be parsed before summing or
     * sorting; comparing the Strings puts "900" after "3600000".
     */
    private String allDuration;
    private String aveDuration;
    /**
     * Held as text, unlike the Date times of the engine records, so ordering rows by it is correct
     * only for patterns that sort lexically, such as year first.
     */
    private String createTime;
    private String billCode;
    private String billId;
    /**
     * Spelled proInstId, so its bean property is proInstId, not the PROC_INST_ID_ of the engine
     * records.
     */
    private String proInstId;
    private String submitter;
    /**
     * A String flag; nothing here limits which values it may hold.
     */
    private String passFlag;
    /**
     * A Long count like taskNum; both are null until set, so unboxing an unset count throws
     * NullPointerException.
     */
    private Long signTaskNum;
    /**
     * Start and finish are text, like createTime and duration; an unset finish stays null rather
     * than any placeholder.
     */
    private String startTime;
    private String finishTime;
    private String duration;
    /**
     * Kept apart from key and name, so one row can carry both a definition's labels and a task
     * node's.
     */
    private String taskKey;
    private String taskName;
    private Long taskNum;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public Long getStartNum() {
        return startNum;
    }

    public void setStartNum(Long startNum) {
        this.startNum = startNum;
    }

    public Long getEndNum() {
        return endNum;
    }

    public void setEndNum(Long endNum) {
        this.endNum = endNum;
    }

    public Long getAllTaskNum() {
        return allTaskNum;
    }

    public void setAllTaskNum(Long allTaskNum) {
        this.allTaskNum = allTaskNum;
    }

    public Long getAveTaskNum() {
        return aveTaskNum;
    }

    public void setAveTaskNum(Long aveTaskNum) {
        this.aveTaskNum = aveTaskNum;
    }

    public String getAllDuration() {
        return allDuration;
    }

    public void setAllDuration(String allDuration) {
        this.allDuration = allDuration;
    }

    public String getAveDuration() {
        return aveDuration;
    }

    public void setAveDuration(String aveDuration) {
        this.aveDuration = aveDuration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getProInstId() {
        return proInstId;
    }

    public void setProInstId(String proInstId) {
        this.proInstId = proInstId;
    }

    public String getSubmitter() {
        return submitter;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }

    public String getPassFlag() {
        return passFlag;
    }

    public void setPassFlag(String passFlag) {
        this.passFlag = passFlag;
    }

    public Long getSignTaskNum() {
        return signTaskNum;
    }

    public void setSignTaskNum(Long signTaskNum) {
        this.signTaskNum = signTaskNum;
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

    public Long getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(Long taskNum) {
        this.taskNum = taskNum;
    }
}
