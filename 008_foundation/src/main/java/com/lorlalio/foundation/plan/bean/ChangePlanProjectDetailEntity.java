/*
 * Maps a detail row of ejc_change_plan_project_detail with MyBatis-Plus. A row holds an optimized
 * contract term with the goal to reach, its basis and supporting data, the matching negotiation
 * strategy, and a target amount and profit held as BigDecimal. Each row points at its change
 * through change_id, which setChangeId and setPid both fill, because both write the same field.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @ClassName 变更管理计划子表委托项目明细
 **/
@TableName("ejc_change_plan_project_detail")
public class ChangePlanProjectDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 变更谈判传递id */
    @TableField(value = "change_id")
    private Long changeId;
    /** 优化后条款 */
    @TableField(value = "optimized_contract_terms")
    private String optimizedContractTerms;
    /** 要达成的目标 */
    @TableField(value = "negotiation_objectives")
    private String negotiationObjectives;
    /** 条款优化依据及支持资料 */
    @TableField(value = "optimization_basis_support_data")
    private String optimizationBasisSupportData;
    /** 对应的谈判策略 */
    @TableField(value = "negotiation_strategy")
    private String negotiationStrategy;
    /** 对应的战略目标金额 */
    @TableField(value = "strategic_target_amount")
    private BigDecimal strategicTargetAmount ;
    /** 对应的战略目标利润 */
    @TableField(value = "strategic_target_profit")
    private BigDecimal strategicTargetProfit;

    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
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

    /**
     * Returned as BigDecimal so decimal amounts keep exact digits. The value is null when none was
     * set, so callers adding amounts must handle null first.
     */
    public BigDecimal getStrategicTargetAmount() {
        return strategicTargetAmount;
    }

    public void setStrategicTargetAmount(BigDecimal strategicTargetAmount) {
        this.strategicTargetAmount = strategicTargetAmount;
    }

    public BigDecimal getStrategicTargetProfit() {
        return strategicTargetProfit;
    }

    public void setStrategicTargetProfit(BigDecimal strategicTargetProfit) {
        this.strategicTargetProfit = strategicTargetProfit;
    }

    /**
     * 随主表保存时，框架按 pid 写入主表的 id：变更单的策划明细的主表即所属变更单（change_id）
     */
    public void setPid(Long pid) {
        // This setter writes only changeId, so the last of the two setters called wins. For
        // example, setPid(42L) followed by setChangeId(7L) leaves getChangeId() returning 7, and
        // the reverse order leaves 42.
        this.changeId = pid;
    }
}
