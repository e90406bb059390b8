/*
 * Maps one row of table ejc_record_negotiation_plan_effective_record_contract to a plain Java
 * object through MyBatis-Plus. The class-level @TableName picks the table, and each field's
 * @TableField value picks its column. A row points to its parent version record through recordId
 * and to a plan project detail through plaProjectDetailId. The class holds no calculation or
 * validation, only accessors. setPid is the one method that writes a field under another name, so
 * a caller assigning a parent id fills recordId.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_record_negotiation_plan_effective_record_contract")
public class RecordNegotiationPlanEffectiveRecordContractEntity extends BaseEntity {

    /**
     * Fixes the serialization version id, so serialized instances stay compatible while fields are
     * only added.
     */
    private static final long serialVersionUID = 1L;

    //单据id
    @TableField(value = "record_id")
    private Long recordId;

    //优化合同条款
    @TableField(value = "optimized_contract_term")
    private String optimizedContractTerm;

    //条款目标
    @TableField(value = "clause_objective")
    private String clauseObjective;

    //条款优化后
    @TableField(value = "after_clause_optimization")
    private String afterClauseOptimization;

    //完成目标金额
    @TableField(value = "completed_target_amount")
    private BigDecimal completedTargetAmount;

    //完成目标成本金额
    @TableField(value = "completed_target_cost_amount")
    private BigDecimal completedTargetCostAmount;

    //完成目标利润
    @TableField(value = "completed_target_profit")
    private BigDecimal completedTargetProfit;

    //完成目标日期
    @TableField(value = "finish_date")
    private Date finishDate;

    //依据支撑
    @TableField(value = "support_data")
    private String supportData;

    //待达成目标
    @TableField(value = "to_achieved_target")
    private String toAchievedTarget;

    //达成日期
    @TableField(value = "to_achieved_date")
    private Date toAchievedDate;

    //上报进度
    @TableField(value = "report_progress")
    private BigDecimal reportProgress;

    //最终完成日期
    @TableField(value = "final_finish_date")
    private Date finalFinishDate;

    //累计计划利润
    @TableField(value = "accumulated_plan_profit")
    private BigDecimal accumulatedPlanProfit;

    //业绩支撑数据
    @TableField(value = "performance_support_data")
    private String performanceSupportData;

    //策划项目明细id
    @TableField(value = "plan_project_detail_id")
    private Long plaProjectDetailId;

    //备注
    @TableField(value = "remark")
    private String remark;

    /**
     * recordId is written by both setRecordId and setPid, and both store into the same field, so
     * whichever call runs last decides the value read here.
     */
    public Long getRecordId() {
        return recordId;
    }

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
     * The target amount, cost amount and profit are three independent BigDecimal fields. Nothing
     * here derives profit from amount minus cost, so the three agree only if callers keep them in
     * step.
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

    /**
     * finishDate, toAchievedDate and finalFinishDate are stored independently with no ordering
     * check. The getter hands back the held java.util.Date reference, so changing the returned
     * object changes this entity.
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
     * reportProgress accepts any BigDecimal, with no range, sign or scale check, so whatever the
     * caller sets is what gets persisted.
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
     * accumulatedPlanProfit is stored as given and is not summed from other rows or fields in this
     * class.
     */
    public BigDecimal getAccumulatedPlanProfit() {
        return accumulatedPlanProfit;
    }

    public void setAccumulatedPlanProfit(BigDecimal accumulatedPlanProfit) {
        this.accumulatedPlanProfit = accumulatedPlanProfit;
    }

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
     * These accessors follow remark even though the field is declared before it. Accessor order
     * has no effect on the column mapping.
     */
    public String getPerformanceSupportData() {
        return performanceSupportData;
    }

    public void setPerformanceSupportData(String performanceSupportData) {
        this.performanceSupportData = performanceSupportData;
    }

    /**
     * 随主表保存时，框架按 pid 写入主表的 id：历史版本的创效明细的主表即所属历史版本（record_id）
     */
    public void setPid(Long pid) {
        // There is no pid field, so the value lands in recordId. getRecordId then returns it, and
        // no pid can be read back separately.
        this.recordId = pid;
    }
}
