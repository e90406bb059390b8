/*
 * Holds the default terms of one contract, namely daily damages for delay as a proportion and as
 * an amount, and damages for quality, each with a flag field for whether a cap exists and a cap
 * amount. Every field is stored and returned unchanged through its getter and setter. Nothing ties
 * a cap amount to its flag, and the daily amount is not derived from the proportion. Unset fields
 * are null.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 违约信息
 */
public class IncontractDefaultInformationVO extends BaseVO {
    /**
     * Fixed at 1 for Java serialization, should BaseVO make this class serializable.
     */
    private static final long serialVersionUID = 1L;

    /** 工期每日违约金比例 */
    private BigDecimal durationDailyLiquidatedDamagesProportion;

    /** 工期每日违约金金额 */
    private BigDecimal durationDailyLiquidatedDamagesAmount;

    /** 工期违约金上限 */
    private BigDecimal durationLiquidatedDamagesUpperLimit;

    /** 工期违约金有无上限 */
    private String durationLiquidatedDamagesUpperLimitExit;

    /** 质量违约金金额 */
    private BigDecimal qualityLiquidatedDamagesAmount;

    /** 质量违约金有无上限 */
    private String qualityLiquidatedDamagesUpperLimitExit;

    /** 质量违约金上限 */
    private BigDecimal qualityLiquidatedDamagesUpperLimit;

    /**
     * Stored beside durationDailyLiquidatedDamagesAmount. Neither is computed from the other or
     * from any contract amount.
     */
    public BigDecimal getDurationDailyLiquidatedDamagesProportion() {
        return durationDailyLiquidatedDamagesProportion;
    }

    public void setDurationDailyLiquidatedDamagesProportion(BigDecimal durationDailyLiquidatedDamagesProportion) {
        this.durationDailyLiquidatedDamagesProportion = durationDailyLiquidatedDamagesProportion;
    }

    public BigDecimal getDurationDailyLiquidatedDamagesAmount() {
        return durationDailyLiquidatedDamagesAmount;
    }

    public void setDurationDailyLiquidatedDamagesAmount(BigDecimal durationDailyLiquidatedDamagesAmount) {
        this.durationDailyLiquidatedDamagesAmount = durationDailyLiquidatedDamagesAmount;
    }

    /**
     * Can be set whatever durationLiquidatedDamagesUpperLimitExit holds. The flag and the cap are
     * only stored side by side.
     */
    public BigDecimal getDurationLiquidatedDamagesUpperLimit() {
        return durationLiquidatedDamagesUpperLimit;
    }

    public void setDurationLiquidatedDamagesUpperLimit(BigDecimal durationLiquidatedDamagesUpperLimit) {
        this.durationLiquidatedDamagesUpperLimit = durationLiquidatedDamagesUpperLimit;
    }

    /**
     * A String whose values are not interpreted here. The flag and its cap field must be kept in
     * step by the caller.
     */
    public String getDurationLiquidatedDamagesUpperLimitExit() {
        return durationLiquidatedDamagesUpperLimitExit;
    }

    public void setDurationLiquidatedDamagesUpperLimitExit(String durationLiquidatedDamagesUpperLimitExit) {
        this.durationLiquidatedDamagesUpperLimitExit = durationLiquidatedDamagesUpperLimitExit;
    }

    public BigDecimal getQualityLiquidatedDamagesAmount() {
        return qualityLiquidatedDamagesAmount;
    }

    public void setQualityLiquidatedDamagesAmount(BigDecimal qualityLiquidatedDamagesAmount) {
        this.qualityLiquidatedDamagesAmount = qualityLiquidatedDamagesAmount;
    }

    /**
     * Like the duration flag, it is free text with no link enforced to
     * qualityLiquidatedDamagesUpperLimit.
     */
    public String getQualityLiquidatedDamagesUpperLimitExit() {
        return qualityLiquidatedDamagesUpperLimitExit;
    }

    public void setQualityLiquidatedDamagesUpperLimitExit(String qualityLiquidatedDamagesUpperLimitExit) {
        this.qualityLiquidatedDamagesUpperLimitExit = qualityLiquidatedDamagesUpperLimitExit;
    }

    /**
     * Returned as set, possibly null. This class never compares it with
     * qualityLiquidatedDamagesAmount.
     */
    public BigDecimal getQualityLiquidatedDamagesUpperLimit() {
        return qualityLiquidatedDamagesUpperLimit;
    }

    public void setQualityLiquidatedDamagesUpperLimit(BigDecimal qualityLiquidatedDamagesUpperLimit) {
        this.qualityLiquidatedDamagesUpperLimit = qualityLiquidatedDamagesUpperLimit;
    }
}
