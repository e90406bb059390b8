/*
 * Mutable row of the major-risk ledger report. It holds one risk entry, with its ledger code,
 * description, grade, classification, controls, target, progress, completion state and responsible
 * person, plus the project and organisation it belongs to and the project's signing date. Each
 * getter returns what its setter stored, without conversion. The id types are mixed: projectId and
 * orgId are text, while projectDepartmentId is a Long. The signing date is yyyy-MM-dd text, while
 * the planned and actual completion times are java.util.Date values.
 */
package com.lorlalio.foundation.report.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

/**
 * 重大风险台账报表：台账的一条风险，带项目的签订日期
 */
public class MajorRiskAccountReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 项目id */
    private String projectId;
    /** 项目名称 */
    private String projectName;
    /** 组织id */
    private String orgId;
    /** 组织名称 */
    private String orgName;
    /** 项目部id */
    private Long projectDepartmentId;
    /** 项目状态 */
    private String projectStatus;
    /** 台账编码 */
    private String billCode;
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
    /** 完成状态 */
    private String completionStatus;
    /** 责任人 */
    private String functionary;
    /** 计划完成时间 */
    private Date scheduleCompletionTime;
    /** 实际完成时间 */
    private Date actualCompletionTime;
    /** 备注 */
    private String memo;
    /** 签订日期（yyyy-MM-dd） */
    private String signDate;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * orgId is text here, while the portal records hold orgId as Long. Matching a row against such
     * an id needs a conversion first.
     */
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

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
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
     * Returns the stored Date object itself, not a copy. A caller that mutates it changes this
     * row's planned time.
     */
    public Date getScheduleCompletionTime() {
        return scheduleCompletionTime;
    }

    /**
     * Keeps the caller's Date reference as given. Null means no planned completion time has been
     * set.
     */
    public void setScheduleCompletionTime(Date scheduleCompletionTime) {
        this.scheduleCompletionTime = scheduleCompletionTime;
    }

    /**
     * Returns the stored Date object itself, so mutating it changes this row.
     */
    public Date getActualCompletionTime() {
        return actualCompletionTime;
    }

    /**
     * The actual completion time is independent of completionStatus. Nothing here keeps the two
     * consistent, for example a set time with a status that is still open.
     */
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
     * Returns the signing date as text, while the completion times are Date values. Comparing the
     * signing date with them needs a parse into a common type first.
     */
    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }
}
