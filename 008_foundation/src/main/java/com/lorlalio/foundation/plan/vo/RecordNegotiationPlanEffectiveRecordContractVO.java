/*
 * Carries one contract-clause line of a historical effect record. It holds clause text before and
 * after optimization, target amounts and dates, progress, supporting data, and ids that tie the
 * line to a record and to a project detail. Values pass through unchanged and no arithmetic links
 * the amounts, so the profit figure is whatever the caller stored. Instances of this class are
 * what the record-level history VO keeps in its list of clause lines.
 */
package com.lorlalio.foundation.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 创效记录历史版本的合同条款创效明细
 */
public class RecordNegotiationPlanEffectiveRecordContractVO extends BaseVO {
    /**
     * Kept at 1 like the sibling VOs. Changing it breaks reading instances serialized under the
     * old value, if Java serialization is used.
     */
    private static final long serialVersionUID = 1L;

    /** 历史记录id */
    private Long recordId;

    /** 优化合同条款 */
    private String optimizedContractTerm;

    /** 条款目标 */
    private String clauseObjective;

    /** 条款优化后 */
    private String afterClauseOptimization;

    /** 完成目标金额 */
    private BigDecimal completedTargetAmount;

    /** 完成目标成本金额 */
    private BigDecimal completedTargetCostAmount;

    /** 完成目标利润 */
    private BigDecimal completedTargetProfit;

    /** 完成目标日期 */
    private Date finishDate;

    /** 依据支撑 */
    private String supportData;

    /** 待达成目标 */
    private String toAchievedTarget;

    /** 达成日期 */
    private Date toAchievedDate;

    /** 上报进度 */
    private BigDecimal reportProgress;

    /** 最终完成日期 */
    private Date finalFinishDate;

    /** 累计计划利润 */
    private BigDecimal accumulatedPlanProfit;

    /** 业绩支撑数据 */
    private String performanceSupportData;

    /** 策划项目明细id */
    private Long plaProjectDetailId;

    /** 备注 */
    private String remark;

    public Long getRecordId() {
        return recordId;
    }

    /**
     * Links this line to its parent history record by id only. The parent VO holds these lines in
     * a list, and nothing here checks that the id and the list agree.
     */
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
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
     * Compare these amounts with compareTo, not equals: 1.0 and 1.00 are equal by compareTo but
     * not by BigDecimal.equals, because scale counts.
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
     * Not computed from the two amounts above. For example, with amount 100 and cost 80 this still
     * returns null unless 20 was set explicitly.
     */
    public BigDecimal getCompletedTargetProfit() {
        return completedTargetProfit;
    }

    public void setCompletedTargetProfit(BigDecimal completedTargetProfit) {
        this.completedTargetProfit = completedTargetProfit;
    }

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
     * No range check is applied, so any value, negative or large, is kept and returned exactly as
     * given.
     */
    public BigDecimal getReportProgress() {
        return reportProgress;
    }

    public void setReportProgress(BigDecimal reportProgress) {
        this.reportProgress = reportProgress;
    }

    /**
     * Separate from finishDate and toAchievedDate. The three dates are stored independently, no
     * order between them is enforced, and each is returned by reference.
     */
    public Date getFinalFinishDate() {
        return finalFinishDate;
    }

    public void setFinalFinishDate(Date finalFinishDate) {
        this.finalFinishDate = finalFinishDate;
    }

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

    public Long getPlaProjectDetailId() {
        return plaProjectDetailId;
    }

    /**
     * Stores the id as given. Null is accepted, and no lookup confirms that the detail exists.
     */
    public void setPlaProjectDetailId(Long plaProjectDetailId) {
        this.plaProjectDetailId = plaProjectDetailId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
