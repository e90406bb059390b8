/*
 * Records the settlement and guarantee terms of a contract. These cover whether a fiscal audit
 * governs the settlement, whether a settlement time limit is fixed and how many months it is, and
 * the form and size of four securities: payment guarantee, advance-payment guarantee, performance
 * guarantee and warranty deposit. Values are stored through plain accessors, and
 * RecordIncontractVO keeps a list of these objects.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 结算与担保
 */
public class IncontractSettlementGuaranteeVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 是否以财政审计为准 */
    private String financialAudit;

    /** 结算时限是否明确 */
    private String settlementTimeLimitSure;

    /** 结算时限（月） */
    private Integer settlementTimeLimit;

    /** 支付担保形式 */
    private String paymentGuaranteeForm;

    /** 支付担保金额 */
    private BigDecimal paymentGuaranteeAmount;

    /** 预付款担保形式 */
    private String advancePaymentGuaranteeForm;

    /** 预付款担保比例 */
    private BigDecimal advancePaymentGuaranteeProportion;

    /** 履约担保形式 */
    private String performanceGuaranteeForm;

    /** 履约担保比例 */
    private BigDecimal performanceGuaranteeProportion;

    /** 质保金形式 */
    private String warrantyDepositForm;

    /** 质保金比例 */
    private BigDecimal warrantyDepositProportion;

    public String getFinancialAudit() {
        return financialAudit;
    }

    public void setFinancialAudit(String financialAudit) {
        this.financialAudit = financialAudit;
    }

    public String getSettlementTimeLimitSure() {
        return settlementTimeLimitSure;
    }

    /**
     * The flag saying whether the time limit is fixed is text and separate from
     * settlementTimeLimit; nothing clears the months when the flag says no.
     */
    public void setSettlementTimeLimitSure(String settlementTimeLimitSure) {
        this.settlementTimeLimitSure = settlementTimeLimitSure;
    }

    /**
     * Returns a nullable Integer in months; unboxing null into an int throws NullPointerException.
     */
    public Integer getSettlementTimeLimit() {
        return settlementTimeLimit;
    }

    public void setSettlementTimeLimit(Integer settlementTimeLimit) {
        this.settlementTimeLimit = settlementTimeLimit;
    }

    public String getPaymentGuaranteeForm() {
        return paymentGuaranteeForm;
    }

    public void setPaymentGuaranteeForm(String paymentGuaranteeForm) {
        this.paymentGuaranteeForm = paymentGuaranteeForm;
    }

    public BigDecimal getPaymentGuaranteeAmount() {
        return paymentGuaranteeAmount;
    }

    /**
     * Only the payment guarantee is expressed as an amount; the advance-payment, performance and
     * warranty values below are proportions, so they should not be mixed in calculations.
     */
    public void setPaymentGuaranteeAmount(BigDecimal paymentGuaranteeAmount) {
        this.paymentGuaranteeAmount = paymentGuaranteeAmount;
    }

    public String getAdvancePaymentGuaranteeForm() {
        return advancePaymentGuaranteeForm;
    }

    public void setAdvancePaymentGuaranteeForm(String advancePaymentGuaranteeForm) {
        this.advancePaymentGuaranteeForm = advancePaymentGuaranteeForm;
    }

    public BigDecimal getAdvancePaymentGuaranteeProportion() {
        return advancePaymentGuaranteeProportion;
    }

    /**
     * A BigDecimal proportion stored as given, with no scale or range enforced.
     */
    public void setAdvancePaymentGuaranteeProportion(BigDecimal advancePaymentGuaranteeProportion) {
        this.advancePaymentGuaranteeProportion = advancePaymentGuaranteeProportion;
    }

    public String getPerformanceGuaranteeForm() {
        return performanceGuaranteeForm;
    }

    public void setPerformanceGuaranteeForm(String performanceGuaranteeForm) {
        this.performanceGuaranteeForm = performanceGuaranteeForm;
    }

    public BigDecimal getPerformanceGuaranteeProportion() {
        return performanceGuaranteeProportion;
    }

    public void setPerformanceGuaranteeProportion(BigDecimal performanceGuaranteeProportion) {
        this.performanceGuaranteeProportion = performanceGuaranteeProportion;
    }

    public String getWarrantyDepositForm() {
        return warrantyDepositForm;
    }

    /**
     * The form is free text, separate from warrantyDepositProportion.
     */
    public void setWarrantyDepositForm(String warrantyDepositForm) {
        this.warrantyDepositForm = warrantyDepositForm;
    }

    public BigDecimal getWarrantyDepositProportion() {
        return warrantyDepositProportion;
    }

    public void setWarrantyDepositProportion(BigDecimal warrantyDepositProportion) {
        this.warrantyDepositProportion = warrantyDepositProportion;
    }
}
