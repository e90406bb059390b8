/*
 * Holds one row of a risk ledger and, through a children list of the same type, the rows below it,
 * so a set of these objects can form a tree of any depth. Plain fields carry the owning ledger id,
 * project, organisation, people and descriptive risk text, with completion status kept as a
 * string. Each completion date is kept twice, as a Date and as an export String, and nothing here
 * keeps the two in step. No method does more than store and return its field.
 */
package com.lorlalio.foundation.honouragreement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

/**
 * 重大风险管控台账明细
 */
public class MajorRiskAccountDetailVO extends BaseVO {
    /**
     * Fixed serialization version id; a stream written under a different value is rejected when it
     * is read back.
     */
    private static final long serialVersionUID = 1L;

    /** 所属台账id */
    private Long majorRiskAccountId;

    /** 项目id */
    private Long projectId;

    /** 项目名称 */
    private String projectName;

    /** 组织id */
    private Long orgId;

    /** 组织名称 */
    private String orgName;

    /** 负责人id */
    private Long employeeId;

    /** 负责人 */
    private String employeeName;

    /** 风险描述 */
    private String riskMemo;

    /** 风险等级 */
    private String riskGrade;

    /** 风险分类 */
    private String riskClassify;

    /** 预控措施 */
    private String precontrolStep;

    /** 风险管控化解目标 */
    private String riskControlDefuseTarget;

    /** 工作进展 */
    private String workProgress;

    /** 完成状态：已完成、未完成 */
    private String completionStatus;

    /** 责任人 */
    private String functionary;

    /** 计划完成时间 */
    private Date scheduleCompletionTime;

    /** 实际完成时间 */
    private Date actualCompletionTime;

    /** 备注 */
    private String memo;

    /** 计划完成时间（导出） */
    private String scheduleCompletionTimeShow;

    /** 实际完成时间（导出） */
    private String actualCompletionTimeShow;

    /** 下级明细 */
    private List<MajorRiskAccountDetailVO> children;

    /**
     * Links the row to its ledger by id only; no ledger object is referenced from this class, so
     * callers match rows to a ledger themselves.
     */
    public Long getMajorRiskAccountId() {
        return majorRiskAccountId;
    }

    public void setMajorRiskAccountId(Long majorRiskAccountId) {
        this.majorRiskAccountId = majorRiskAccountId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * employeeId and employeeName are independent fields, and functionary is another free-text
     * name, so one row can carry two different person values with nothing reconciling them.
     */
    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getRiskMemo() {
        return riskMemo;
    }

    public void setRiskMemo(String riskMemo) {
        this.riskMemo = riskMemo;
    }

    public String getRiskGrade() {
        return riskGrade;
    }

    public void setRiskGrade(String riskGrade) {
        this.riskGrade = riskGrade;
    }

    public String getRiskClassify() {
        return riskClassify;
    }

    public void setRiskClassify(String riskClassify) {
        this.riskClassify = riskClassify;
    }

    public String getPrecontrolStep() {
        return precontrolStep;
    }

    public void setPrecontrolStep(String precontrolStep) {
        this.precontrolStep = precontrolStep;
    }

    public String getRiskControlDefuseTarget() {
        return riskControlDefuseTarget;
    }

    public void setRiskControlDefuseTarget(String riskControlDefuseTarget) {
        this.riskControlDefuseTarget = riskControlDefuseTarget;
    }

    public String getWorkProgress() {
        return workProgress;
    }

    public void setWorkProgress(String workProgress) {
        this.workProgress = workProgress;
    }

    /**
     * Completion status is free text, with 已完成 and 未完成 named in the field comment; any code
     * comparing it has to match the text exactly, since a value with different wording or spacing
     * equals neither.
     */
    public String getCompletionStatus() {
        return completionStatus;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public String getFunctionary() {
        return functionary;
    }

    public void setFunctionary(String functionary) {
        this.functionary = functionary;
    }

    /**
     * The Date used for calculation; scheduleCompletionTimeShow carries its export text, and
     * setting this Date does not refresh that string.
     */
    public Date getScheduleCompletionTime() {
        return scheduleCompletionTime;
    }

    public void setScheduleCompletionTime(Date scheduleCompletionTime) {
        this.scheduleCompletionTime = scheduleCompletionTime;
    }

    /**
     * Same pairing as the schedule date: actualCompletionTimeShow is not recomputed when this
     * value changes, and a null here means no actual completion recorded.
     */
    public Date getActualCompletionTime() {
        return actualCompletionTime;
    }

    public void setActualCompletionTime(Date actualCompletionTime) {
        this.actualCompletionTime = actualCompletionTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Export text for scheduleCompletionTime, set by the caller; it is not formatted from the Date
     * here, so it can be null while the Date is set or the reverse.
     */
    public String getScheduleCompletionTimeShow() {
        return scheduleCompletionTimeShow;
    }

    public void setScheduleCompletionTimeShow(String scheduleCompletionTimeShow) {
        this.scheduleCompletionTimeShow = scheduleCompletionTimeShow;
    }

    public String getActualCompletionTimeShow() {
        return actualCompletionTimeShow;
    }

    public void setActualCompletionTimeShow(String actualCompletionTimeShow) {
        this.actualCompletionTimeShow = actualCompletionTimeShow;
    }

    /**
     * Returns the same list object the setter stored, not a copy, so changes through it alter this
     * row's subtree; the field starts as null, so a recursive walk has to treat null as a row with
     * nothing below.
     */
    public List<MajorRiskAccountDetailVO> getChildren() {
        return children;
    }

    /**
     * Stores the caller's list by reference; null and an empty list both mean no rows below, and
     * code walking the tree should handle both.
     */
    public void setChildren(List<MajorRiskAccountDetailVO> children) {
        this.children = children;
    }
}
