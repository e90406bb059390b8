/*
 * Carries one contract-term line of a change bill for a negotiation plan's value-creation record:
 * the term and its goal, the income, cost and margin targets, the planned and final dates, and the
 * evidence text. It is a plain JavaBean whose setters store values unchanged and whose getters
 * return them unchanged. Nothing here validates, computes or converts a value. Each Date field has
 * a String twin ending in Show, which is set separately, so the text and the date can disagree
 * unless the caller fills both.
 */
package com.lorlalio.foundation.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 创效记录变更单的合同条款创效明细
 */
public class ChangeNegotiationPlanEffectiveRecordContractVO extends BaseVO {
    /**
     * Under Java serialization this fixed value keeps the stream version the same when fields are
     * added or removed.
     */
    private static final long serialVersionUID = 1L;

    /** 变更单id */
    private Long changeId;

    /** 优化合约条款名称 */
    private String optimizedContractTerm;

    /** 条款优化目标 */
    private String clauseObjective;

    /** 讯条款优化后内容 */
    private String afterClauseOptimization;

    /** 完成目标（收入） */
    private BigDecimal completedTargetAmount;

    /** 完成目标（成本） */
    private BigDecimal completedTargetCostAmount;

    /** 完成目标（毛利率） */
    private BigDecimal completedTargetProfit;

    /** 计划完成时间 */
    private Date finishDate;

    /** 佐证资料 */
    private String supportData;

    /** 业绩达成目标 */
    private String toAchievedTarget;

    /** 计划达成时间 */
    private Date toAchievedDate;

    /** 上期上报进度及困难 */
    private BigDecimal reportProgress;

    /** 最终完成日期 */
    private Date finalFinishDate;

    /** 收入累计计划毛利 */
    private BigDecimal accumulatedPlanProfit;

    /** 业绩佐证资料 */
    private String performanceSupportData;

    /** 项目详情ID */
    private Long plaProjectDetailId;

    /** 备注 */
    private String remark;

    /** 完成时间（导出用文本） */
    private String finishDateShow;

    /** 预计完成日期（导出用文本） */
    private String toAchievedDateShow;

    /** 最终完成时间（导出用文本） */
    private String finalFinishDateShow;

    /**
     * Links the line back to its change bill. Nothing in this class checks the id against the bill
     * that holds the line in its list.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public String getOptimizedContractTerm() {
        return optimizedContractTerm;
    }

    public void setOptimizedContractTerm(String optimizedContractTerm) {
        this.optimizedContractTerm = optimizedContractTerm;
    }

    public String getClauseObjective() {
        return clauseObjective;
    }

    public void setClauseObjective(String clauseObjective) {
        this.clauseObjective = clauseObjective;
    }

    public String getAfterClauseOptimization() {
        return afterClauseOptimization;
    }

    public void setAfterClauseOptimization(String afterClauseOptimization) {
        this.afterClauseOptimization = afterClauseOptimization;
    }

    /**
     * The three target amounts are independent BigDecimals that may be null when unset. Calling a
     * BigDecimal method on a null one throws NullPointerException, so code that sums lines must
     * handle null first.
     */
    public BigDecimal getCompletedTargetAmount() {
        return completedTargetAmount;
    }

    public void setCompletedTargetAmount(BigDecimal completedTargetAmount) {
        this.completedTargetAmount = completedTargetAmount;
    }

    public BigDecimal getCompletedTargetCostAmount() {
        return completedTargetCostAmount;
    }

    public void setCompletedTargetCostAmount(BigDecimal completedTargetCostAmount) {
        this.completedTargetCostAmount = completedTargetCostAmount;
    }

    /**
     * Stored as given and not derived from the income and cost targets, so whoever sets the
     * targets must keep all three in step.
     */
    public BigDecimal getCompletedTargetProfit() {
        return completedTargetProfit;
    }

    public void setCompletedTargetProfit(BigDecimal completedTargetProfit) {
        this.completedTargetProfit = completedTargetProfit;
    }

    /**
     * Returns the stored Date object itself, not a copy, so mutating the returned value changes
     * this line too.
     */
    public Date getFinishDate() {
        return finishDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * here.
     */
    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public String getSupportData() {
        return supportData;
    }

    public void setSupportData(String supportData) {
        this.supportData = supportData;
    }

    public String getToAchievedTarget() {
        return toAchievedTarget;
    }

    public void setToAchievedTarget(String toAchievedTarget) {
        this.toAchievedTarget = toAchievedTarget;
    }

    public Date getToAchievedDate() {
        return toAchievedDate;
    }

    public void setToAchievedDate(Date toAchievedDate) {
        this.toAchievedDate = toAchievedDate;
    }

    /**
     * Held as a BigDecimal like the amounts, with no range check; any value, including a negative
     * one, is accepted.
     */
    public BigDecimal getReportProgress() {
        return reportProgress;
    }

    public void setReportProgress(BigDecimal reportProgress) {
        this.reportProgress = reportProgress;
    }

    public Date getFinalFinishDate() {
        return finalFinishDate;
    }

    public void setFinalFinishDate(Date finalFinishDate) {
        this.finalFinishDate = finalFinishDate;
    }

    /**
     * Stored as set; no other field of the line is used to compute it.
     */
    public BigDecimal getAccumulatedPlanProfit() {
        return accumulatedPlanProfit;
    }

    public void setAccumulatedPlanProfit(BigDecimal accumulatedPlanProfit) {
        this.accumulatedPlanProfit = accumulatedPlanProfit;
    }

    public String getPerformanceSupportData() {
        return performanceSupportData;
    }

    public void setPerformanceSupportData(String performanceSupportData) {
        this.performanceSupportData = performanceSupportData;
    }

    /**
     * Stored as set; this class does not resolve or check the id.
     */
    public Long getPlaProjectDetailId() {
        return plaProjectDetailId;
    }

    public void setPlaProjectDetailId(Long plaProjectDetailId) {
        this.plaProjectDetailId = plaProjectDetailId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Not updated by setFinishDate. The export text must be written separately, so it keeps its
     * old value if only the date changes.
     */
    public String getFinishDateShow() {
        return finishDateShow;
    }

    public void setFinishDateShow(String finishDateShow) {
        this.finishDateShow = finishDateShow;
    }

    /**
     * Independent of toAchievedDate in the same way; setting one never touches the other.
     */
    public String getToAchievedDateShow() {
        return toAchievedDateShow;
    }

    public void setToAchievedDateShow(String toAchievedDateShow) {
        this.toAchievedDateShow = toAchievedDateShow;
    }

    /**
     * Also set apart from finalFinishDate; a null date does not clear this text.
     */
    public String getFinalFinishDateShow() {
        return finalFinishDateShow;
    }

    public void setFinalFinishDateShow(String finalFinishDateShow) {
        this.finalFinishDateShow = finalFinishDateShow;
    }
}
