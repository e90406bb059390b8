/*
 * Holds one set of payment terms for a contract: whether there is an advance payment, its
 * proportion and how it is deducted back, and the proportions paid monthly, at nodes, at
 * completion acceptance, on delivery and after settlement, plus text for the period, the method
 * and other conditions. Each field is a private value behind a plain getter and setter. Nothing
 * here validates, converts or links the values, so whether the proportions add up or match the
 * advance-payment flag is up to callers. RecordIncontractVO carries a list of these objects.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 付款条件
 */
public class IncontractPaymentConditionVO extends BaseVO {
    /**
     * Fixed serialization version id, used by Java serialization when this class is serializable;
     * because it is declared, adding or removing fields does not change it on its own.
     */
    private static final long serialVersionUID = 1L;

    /** 有无预付款（是/否） */
    private String advancePaymentExit;

    /** 预付款比例 */
    private BigDecimal advancePaymentProportion;

    /** 预付款扣回方式 */
    private String advancePaymentDeductionMethod;

    /** 月度付款比例 */
    private BigDecimal monthlyPaymentProportion;

    /** 节点付款比例 */
    private BigDecimal nodePaymentProportion;

    /** 节点付款说明 */
    private String nodePaymentDetail;

    /** 竣工验收付款比例 */
    private BigDecimal completionAcceptancePaymentProportion;

    /** 交付付款比例 */
    private BigDecimal deliveryPaymentRatio;

    /** 结算后付款比例 */
    private BigDecimal afterSettlementPaymentProportion;

    /** 付款周期 */
    private String paymentPeriod;

    /** 付款方式 */
    private String paymentMethod;

    /** 付款方式说明 */
    private String descriptionPaymentMethod;

    /** 其他付款条件 */
    private String otherPaymentCondition;

    /**
     * The yes/no flag is plain text with no restriction to two values, so compare it with the
     * exact strings callers store; it is null until set.
     */
    public String getAdvancePaymentExit() {
        return advancePaymentExit;
    }

    public void setAdvancePaymentExit(String advancePaymentExit) {
        this.advancePaymentExit = advancePaymentExit;
    }

    public BigDecimal getAdvancePaymentProportion() {
        return advancePaymentProportion;
    }

    /**
     * Stored exactly as given, with no scale or range check. BigDecimal.equals compares scale, so
     * 0.3 and 0.30 are unequal there, while compareTo treats them as equal.
     */
    public void setAdvancePaymentProportion(BigDecimal advancePaymentProportion) {
        this.advancePaymentProportion = advancePaymentProportion;
    }

    public String getAdvancePaymentDeductionMethod() {
        return advancePaymentDeductionMethod;
    }

    public void setAdvancePaymentDeductionMethod(String advancePaymentDeductionMethod) {
        this.advancePaymentDeductionMethod = advancePaymentDeductionMethod;
    }

    public BigDecimal getMonthlyPaymentProportion() {
        return monthlyPaymentProportion;
    }

    public void setMonthlyPaymentProportion(BigDecimal monthlyPaymentProportion) {
        this.monthlyPaymentProportion = monthlyPaymentProportion;
    }

    public BigDecimal getNodePaymentProportion() {
        return nodePaymentProportion;
    }

    /**
     * Node proportion and node detail are set separately, and neither setter touches the other.
     */
    public void setNodePaymentProportion(BigDecimal nodePaymentProportion) {
        this.nodePaymentProportion = nodePaymentProportion;
    }

    public String getNodePaymentDetail() {
        return nodePaymentDetail;
    }

    public void setNodePaymentDetail(String nodePaymentDetail) {
        this.nodePaymentDetail = nodePaymentDetail;
    }

    public BigDecimal getCompletionAcceptancePaymentProportion() {
        return completionAcceptancePaymentProportion;
    }

    /**
     * Accepts null or any BigDecimal; nothing caps the value or checks it against the other
     * proportions.
     */
    public void setCompletionAcceptancePaymentProportion(BigDecimal completionAcceptancePaymentProportion) {
        this.completionAcceptancePaymentProportion = completionAcceptancePaymentProportion;
    }

    public BigDecimal getDeliveryPaymentRatio() {
        return deliveryPaymentRatio;
    }

    public void setDeliveryPaymentRatio(BigDecimal deliveryPaymentRatio) {
        this.deliveryPaymentRatio = deliveryPaymentRatio;
    }

    public BigDecimal getAfterSettlementPaymentProportion() {
        return afterSettlementPaymentProportion;
    }

    public void setAfterSettlementPaymentProportion(BigDecimal afterSettlementPaymentProportion) {
        this.afterSettlementPaymentProportion = afterSettlementPaymentProportion;
    }

    public String getPaymentPeriod() {
        return paymentPeriod;
    }

    /**
     * The period is kept as text, so no unit or numeric parsing is applied in this class.
     */
    public void setPaymentPeriod(String paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getDescriptionPaymentMethod() {
        return descriptionPaymentMethod;
    }

    /**
     * The description is independent of paymentMethod; changing one leaves the other unchanged.
     */
    public void setDescriptionPaymentMethod(String descriptionPaymentMethod) {
        this.descriptionPaymentMethod = descriptionPaymentMethod;
    }

    public String getOtherPaymentCondition() {
        return otherPaymentCondition;
    }

    public void setOtherPaymentCondition(String otherPaymentCondition) {
        this.otherPaymentCondition = otherPaymentCondition;
    }
}
