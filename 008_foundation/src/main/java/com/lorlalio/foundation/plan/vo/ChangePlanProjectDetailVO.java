/*
 * Carries one row of a project-plan change bill's revised plan details: a change id, four
 * free-text fields on contract terms, objectives, optimisation basis and strategy, and two
 * BigDecimal target figures. It holds no logic; every method reads or writes one field as given,
 * with no checks, so null and any BigDecimal scale are accepted.
 */
package com.lorlalio.foundation.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 项目策划变更单的策划明细
 */
public class ChangePlanProjectDetailVO extends BaseVO {
    /**
     * Fixed stream version for Java serialization; if instances are serialized, changing it makes
     * earlier serialized rows fail to load.
     */
    private static final long serialVersionUID = 1L;

    /** 变更单id */
    private Long changeId;

    /** 优化后条款 */
    private String optimizedContractTerms;

    /** 要达成的目标 */
    private String negotiationObjectives;

    /** 条款优化依据及支持资料 */
    private String optimizationBasisSupportData;

    /** 对应的谈判策略 */
    private String negotiationStrategy;

    /** 对应的战略目标金额 */
    private BigDecimal strategicTargetAmount;

    /** 对应的战略目标利润 */
    private BigDecimal strategicTargetProfit;

    public Long getChangeId() {
        return changeId;
    }

    /**
     * The id is stored unchecked, so nothing here ensures it matches the ChangePlanProjectVO whose
     * detail list holds this row.
     */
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
     * BigDecimal is immutable, so returning the stored instance cannot let a caller alter this
     * row; scale and rounding are whatever the setter received.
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
}
