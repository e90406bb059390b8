/*
 * Maps one row of ejc_plan_project_detail for MyBatis-Plus: a detail entry under a project plan.
 * It holds the optimized contract terms, the negotiation objectives, the data supporting the
 * optimization, the negotiation strategy, and a strategic target amount and profit rate as
 * BigDecimal. planId links the entry to its plan and can be set through either setPlanId or
 * setPid, which write the same field. Apart from that alias, the accessors only read and assign
 * fields.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_plan_project_detail")
public class PlanProjectDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Foreign key to the owning plan. setPid also writes this field, so there is no separate pid
     * state to keep in step.
     */
    @TableField(value = "plan_id")
    private Long planId;

    //条款优化
    @TableField(value = "optimized_contract_terms")
    private String optimizedContractTerms;

    //谈判目标
    @TableField(value = "negotiation_objectives")
    private String negotiationObjectives;

    //优化依据支撑资料
    @TableField(value = "optimization_basis_support_data")
    private String optimizationBasisSupportData;

    //谈判策略
    @TableField(value = "negotiation_strategy")
    private String negotiationStrategy;

    //战略目标 - 金额
    @TableField(value = "strategic_target_amount")
    private BigDecimal strategicTargetAmount;

    //战略目标 - 利润率
    @TableField(value = "strategic_target_profit")
    private BigDecimal strategicTargetProfit;

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getOptimizedContractTerms() {
        return optimizedContractTerms;
    }

    public void setOptimizedContractTerms(String optimizedContractTerms) {
        this.optimizedContractTerms = optimizedContractTerms;
    }

    public String getNegotiationObjectives() {
        return negotiationObjectives;
    }

    public void setNegotiationObjectives(String negotiationObjectives) {
        this.negotiationObjectives = negotiationObjectives;
    }

    public String getOptimizationBasisSupportData() {
        return optimizationBasisSupportData;
    }

    public void setOptimizationBasisSupportData(String optimizationBasisSupportData) {
        this.optimizationBasisSupportData = optimizationBasisSupportData;
    }

    public String getNegotiationStrategy() {
        return negotiationStrategy;
    }

    public void setNegotiationStrategy(String negotiationStrategy) {
        this.negotiationStrategy = negotiationStrategy;
    }

    public BigDecimal getStrategicTargetAmount() {
        return strategicTargetAmount;
    }

    /**
     * Stored as given, with no rounding or scale change. For example, 12.50 keeps scale 2, so
     * compareTo rather than equals is needed to treat it as equal to 12.5.
     */
    public void setStrategicTargetAmount(BigDecimal strategicTargetAmount) {
        this.strategicTargetAmount = strategicTargetAmount;
    }

    public BigDecimal getStrategicTargetProfit() {
        return strategicTargetProfit;
    }

    /**
     * Like the amount, the profit rate keeps whatever scale the caller passes; nothing here
     * restricts its range or sign.
     */
    public void setStrategicTargetProfit(BigDecimal strategicTargetProfit) {
        this.strategicTargetProfit = strategicTargetProfit;
    }

    /**
     * 随主表保存时，框架按 pid 写入主表的 id：策划明细的主表即所属项目策划（plan_id）
     */
    public void setPid(Long pid) {
        // Calling setPlanId(5) and then setPid(7) leaves getPlanId() at 7, because whichever
        // setter runs last decides the saved plan_id.
        this.planId = pid;
    }
}
