/*
 * Maps one row of ejc_negotiation_plan_effective_record_contract through MyBatis-Plus, tracking
 * how an optimized contract term performed. A row holds the term and its objective, the outcome
 * after optimization, completed amount, cost and profit figures, finish and expected dates,
 * progress, accumulated plan profit, supporting data and a remark. It belongs to an effective
 * record through effective_record_id, which setPid also fills, and can point to a plan detail row
 * through plan_project_detail_id. Each setter stores its value as given; nothing checks one field
 * against another or derives one from another.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_negotiation_plan_effective_record_contract")
public class NegotiationPlanEffectiveRecordContractEntity extends BaseEntity {

    /**
     * Fixed serialization version id; keep it stable while serialized copies must still load.
     */
    private static final long serialVersionUID = 1L;

    /** 有效记录id */
    @TableField(value = "effective_record_id")
    private Long effectiveRecordId;
    /** 优化后条款 */
    @TableField(value = "optimized_contract_term")
    private String optimizedContractTerm;
    /** 条款要达成的目标 */
    @TableField(value = "clause_objective")
    private String clauseObjective;
    /** 条款优化后完成情况 */
    @TableField(value = "after_clause_optimization")
    private String afterClauseOptimization;
    /** 完成的目标金额(万元) */
    @TableField(value = "completed_target_amount")
    private BigDecimal completedTargetAmount;
    /** 完成的目标成本金额 */
    @TableField(value = "completed_target_cost_amount")
    private BigDecimal completedTargetCostAmount;
    /** 完成的目标利润 */
    @TableField(value = "completed_target_profit")
    private BigDecimal completedTargetProfit;
    /** 完成时间 */
    @TableField(value = "finish_date")
    private Date finishDate;
    /** 已提供支持资料 */
    @TableField(value = "support_data")
    private String supportData;
    /** 待达到或完成的目标 */
    @TableField(value = "to_achieved_target")
    private String toAchievedTarget;
    /** 预计完成日期 */
    @TableField(value = "to_achieved_date")
    private Date toAchievedDate;
    /** 工程进展汇报 */
    @TableField(value = "report_progress")
    private BigDecimal reportProgress;
    /** 最终完成时间 */
    @TableField(value = "final_finish_date")
    private Date finalFinishDate ;
    /** 累计计划利润（万元） */
    @TableField(value = "accumulated_plan_profit")
    private BigDecimal accumulatedPlanProfit;
    /** 履约完成情况提供的支持资料 */
    @TableField(value = "performance_support_data")
    private String performanceSupportData;
    /** 计划管理明细id */
    @TableField(value = "plan_project_detail_id")
    private Long plaProjectDetailId;
    /** 备注 */
    @TableField(value = "remark")
    private String remark;

    public Long getEffectiveRecordId() {
        return effectiveRecordId;
    }

    /**
     * Accepts any id, null included. setPid writes this same field, so whichever of the two runs
     * last decides the stored record id.
     */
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
     * Completed amount, cost amount and profit are three independent BigDecimal fields. Profit is
     * not computed from the other two here, so a caller that wants them consistent must set all
     * three.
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

    /**
     * Three dates coexist: finishDate, toAchievedDate for the expected completion, and
     * finalFinishDate. Nothing in this class orders them or fills one from another, and each
     * getter returns the stored mutable Date itself.
     */
    public Date getToAchievedDate() {
        return toAchievedDate;
    }

    public void setToAchievedDate(Date toAchievedDate) {
        this.toAchievedDate = toAchievedDate;
    }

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

    public BigDecimal getAccumulatedPlanProfit() {
        return accumulatedPlanProfit;
    }

    public void setAccumulatedPlanProfit(BigDecimal accumulatedPlanProfit) {
        this.accumulatedPlanProfit = accumulatedPlanProfit;
    }

    /**
     * The Java property is plaProjectDetailId while the column is plan_project_detail_id. The
     * annotation value alone decides the column, so renaming the property changes what callers use
     * but not what is stored.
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

    public String getPerformanceSupportData() {
        return performanceSupportData;
    }

    public void setPerformanceSupportData(String performanceSupportData) {
        this.performanceSupportData = performanceSupportData;
    }

    /**
     * 随主表保存时，框架按 pid 写入主表的 id：创效明细的主表即所属创效记录（effective_record_id）
     */
    public void setPid(Long pid) {
        // Example: setEffectiveRecordId(5L) then setPid(9L) leaves getEffectiveRecordId()
        // returning 9, since this setPid writes only that field.
        this.effectiveRecordId = pid;
    }
}
