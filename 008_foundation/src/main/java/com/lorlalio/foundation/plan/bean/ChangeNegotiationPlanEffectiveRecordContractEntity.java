/*
 * Maps one row of table ejc_change_negotiation_plan_effective_record_contract through
 * MyBatis-Plus. The class annotation names the table and each field's @TableField names its
 * column, so reads and writes pass through plain accessors that hold no logic of their own. A row
 * belongs to a parent record through change_id. That value can be set directly or through setPid
 * when the framework saves the row together with its parent, and whichever call runs last decides
 * it. Amounts are BigDecimal, dates are java.util.Date, and every getter returns the stored object
 * itself.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * MyBatis-Plus builds its SQL from this table name and the column names below, not from the Java
 * field names, so any rename here must match the schema.
 */
@TableName("ejc_change_negotiation_plan_effective_record_contract")
public class ChangeNegotiationPlanEffectiveRecordContractEntity extends BaseEntity {

    /**
     * An explicit id means Java serialization does not derive one from the field list, so it stays
     * 1 while fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 沟通方案ID
     */
    @TableField("change_id")
    private Long changeId ;

    /**
     * 优化合约条款名称
     */
    @TableField("optimized_contract_term")
    private String optimizedContractTerm ;

    /**
     * 条款优化目标
     */
    @TableField("clause_objective")
    private String clauseObjective ;

    /**
     * 讯条款优化后内容
     */
    @TableField("after_clause_optimization")
    private String afterClauseOptimization ;

    /**
     * 完成目标（收入）
     */
    @TableField("completed_target_amount")
    private BigDecimal completedTargetAmount ;

    /**
     * 完成目标（成本）
     */
    @TableField("completed_target_cost_amount")
    private BigDecimal completedTargetCostAmount ;

    /**
     * 完成目标（毛利率）
     */
    @TableField("completed_target_profit")
    private BigDecimal completedTargetProfit ;

    /**
     * 计划完成时间
     */
    @TableField("finish_date")
    private Date finishDate ;

    /**
     * 佐证资料
     */
    @TableField("support_data")
    private String supportData ;

    /**
     * 业绩达成目标
     */
    @TableField("to_achieved_target")
    private String toAchievedTarget ;

    /**
     * 计划达成时间
     */
    @TableField("to_achieved_date")
    private Date toAchievedDate ;

    /**
     * 上期上报进度及困难
     */
    @TableField("report_progress")
    private BigDecimal reportProgress ;

    /**
     * 最终完成日期
     */
    @TableField("final_finish_date")
    private Date finalFinishDate ;

    /**
     * 收入累计计划毛利
     */
    @TableField("accumulated_plan_profit")
    private BigDecimal accumulatedPlanProfit ;

    /**
     * 业绩佐证资料
     */
    @TableField("performance_support_data")
    private String performanceSupportData ;

    /**
     * 项目详情ID
     */
    @TableField("plan_project_detail_id")
    private Long plaProjectDetailId ;

    /**
     * 备注
     */
    @TableField("remark")
    private String remark ;

    /**
     * This one field is written both by setChangeId and by setPid at the end of the class.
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
     * Amount fields are BigDecimal, so compare them with compareTo: equals also compares scale,
     * which makes 1.0 and 1.00 unequal.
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
     * This value is its own column, and nothing here derives it from the amount and cost fields,
     * so a caller that changes either of those must set this as well.
     */
    public BigDecimal getCompletedTargetProfit() {
        return completedTargetProfit;
    }

    public void setCompletedTargetProfit(BigDecimal completedTargetProfit) {
        this.completedTargetProfit = completedTargetProfit;
    }

    /**
     * Returns the stored Date itself rather than a copy, so mutating the result also changes this
     * entity's value.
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
     * The Java property is spelled plaProjectDetailId while its column is plan_project_detail_id.
     * Code that goes through the property uses the first spelling, and SQL or string column
     * conditions use the second.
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
     * This text column is separate from supportData, and the two are never combined here.
     */
    public String getPerformanceSupportData() {
        return performanceSupportData;
    }

    public void setPerformanceSupportData(String performanceSupportData) {
        this.performanceSupportData = performanceSupportData;
    }

    /**
     * 随主表保存时，框架按 pid 写入主表的 id：变更单的创效明细的主表即所属变更单（change_id）
     */
    public void setPid(Long pid) {
        // There is no pid field or getter, so getChangeId returns whichever of setPid or
        // setChangeId ran last. For example, setChangeId(5) followed by setPid(9) leaves 9.
        this.changeId = pid;
    }
}
