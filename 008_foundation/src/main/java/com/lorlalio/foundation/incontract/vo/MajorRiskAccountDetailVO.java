/*
 * Holds one breakdown row of a major-risk account. It links to the account through
 * majorRiskAccountId and can nest sub-rows through children. Each row holds text for the risk, its
 * grade, classification, pre-control steps, control target, progress, completion status,
 * responsible person and memo, plus planned and actual completion dates. Accessors pass values
 * through unchanged, including the mutable Date and List instances.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

/**
 * 重大风险分解子表
 */
public class MajorRiskAccountDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 所属台账id */
    private Long majorRiskAccountId;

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

    /** 下级明细 */
    private List<MajorRiskAccountDetailVO> children;

    public Long getMajorRiskAccountId() {
        return majorRiskAccountId;
    }

    /**
     * Only an id is stored; this class holds no reference to the MajorRiskAccountVO it belongs to.
     */
    public void setMajorRiskAccountId(Long majorRiskAccountId) {
        this.majorRiskAccountId = majorRiskAccountId;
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

    /**
     * Completion status is free text; nothing restricts it to the two states or ties it to
     * actualCompletionTime.
     */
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
     * Returns the stored Date itself, so a caller that mutates it changes this row's schedule.
     */
    public Date getScheduleCompletionTime() {
        return scheduleCompletionTime;
    }

    public void setScheduleCompletionTime(Date scheduleCompletionTime) {
        this.scheduleCompletionTime = scheduleCompletionTime;
    }

    public Date getActualCompletionTime() {
        return actualCompletionTime;
    }

    /**
     * Stores the given Date reference without copying, and no check orders it against
     * scheduleCompletionTime.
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
     * Returns the live child list, or null when none was set; changes made through it affect this
     * row.
     */
    public List<MajorRiskAccountDetailVO> getChildren() {
        return children;
    }

    public void setChildren(List<MajorRiskAccountDetailVO> children) {
        this.children = children;
    }
}
