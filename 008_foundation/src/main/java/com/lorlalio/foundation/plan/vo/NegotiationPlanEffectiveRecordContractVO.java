/*
 * Describes one contract-term row of a negotiation-plan effectiveness record: the optimised term
 * and its goal, what was achieved, completed revenue, cost and profit amounts, dates, supporting
 * material, and ids pointing to the parent record and a plan detail. Three date fields each have a
 * String twin that the field comments mark as export text; nothing here derives one from the
 * other, so whoever fills the row must set both. Every method is a plain accessor with no checks.
 */
package com.lorlalio.foundation.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 谈判策划创效记录的合同条款创效明细
 */
public class NegotiationPlanEffectiveRecordContractVO extends BaseVO {
    /**
     * Fixed stream version for Java serialization; changing it makes earlier serialized rows fail
     * to load.
     */
    private static final long serialVersionUID = 1L;

    /** 创效记录id */
    private Long effectiveRecordId;

    /** 优化后条款 */
    private String optimizedContractTerm;

    /** 条款要达成的目标 */
    private String clauseObjective;

    /** 条款优化后完成情况 */
    private String afterClauseOptimization;

    /** 完成的目标金额(万元) */
    private BigDecimal completedTargetAmount;

    /** 完成的目标成本金额 */
    private BigDecimal completedTargetCostAmount;

    /** 完成的目标利润 */
    private BigDecimal completedTargetProfit;

    /** 完成时间 */
    private Date finishDate;

    /** 已提供支持资料 */
    private String supportData;

    /** 待达到或完成的目标 */
    private String toAchievedTarget;

    /** 预计完成日期 */
    private Date toAchievedDate;

    /** 工程进展汇报 */
    private BigDecimal reportProgress;

    /** 最终完成时间 */
    private Date finalFinishDate;

    /** 累计计划利润（万元） */
    private BigDecimal accumulatedPlanProfit;

    /** 履约完成情况提供的支持资料 */
    private String performanceSupportData;

    /** 计划管理明细id */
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
     * effectiveRecordId is not checked against the NegotiationPlanEffectiveRecordVO whose contract
     * list holds this row, so the two can disagree.
     */
    public Long getEffectiveRecordId() {
        return effectiveRecordId;
    }

    public void setEffectiveRecordId(Long effectiveRecordId) {
        this.effectiveRecordId = effectiveRecordId;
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
     * The field comment gives the unit as 万元; no scaling happens here, so 12.5 stands for 125,000
     * yuan, and a caller passing plain yuan would be off by a factor of 10,000.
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
     * No relation between amount, cost and profit is enforced; profit is stored as given, not
     * computed as amount minus cost.
     */
    public BigDecimal getCompletedTargetProfit() {
        return completedTargetProfit;
    }

    public void setCompletedTargetProfit(BigDecimal completedTargetProfit) {
        this.completedTargetProfit = completedTargetProfit;
    }

    /**
     * Returns the stored Date instance itself; finishDateShow is a separate field and does not
     * follow a change made here.
     */
    public Date getFinishDate() {
        return finishDate;
    }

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
     * The class places no bounds on this number; any BigDecimal, negative or null, is stored.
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
     * Also in 万元 per its comment; the parent record's accumulatedPlanProfitSummary is a separate
     * field and is not updated when this changes.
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
     * The field name is used as it stands; the id is stored without lookup or check.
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

    public String getFinishDateShow() {
        return finishDateShow;
    }

    /**
     * Export text for finishDate; set separately, so it can be stale or null while finishDate is
     * set.
     */
    public void setFinishDateShow(String finishDateShow) {
        this.finishDateShow = finishDateShow;
    }

    public String getToAchievedDateShow() {
        return toAchievedDateShow;
    }

    public void setToAchievedDateShow(String toAchievedDateShow) {
        this.toAchievedDateShow = toAchievedDateShow;
    }

    /**
     * Same pairing as the other Show fields: this text and finalFinishDate are kept in step by the
     * caller, not by this class.
     */
    public String getFinalFinishDateShow() {
        return finalFinishDateShow;
    }

    public void setFinalFinishDateShow(String finalFinishDateShow) {
        this.finalFinishDateShow = finalFinishDateShow;
    }
}
