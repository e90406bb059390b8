/*
 * Holds signing indicators for one organisation: contract amount, undertake benefit and several
 * payment-term measures, each a BigDecimal, plus orgId and orgName. It has the same ten fields as
 * SigningIndicatorsVO but lacks that class's total, projectTotal and monthPayment fields, so the
 * two classes cannot be swapped when mapping query rows.
 */
package com.lorlalio.foundation.portal.vo;

import java.math.BigDecimal;

public class SigningIndicatorsMapVO {

    private BigDecimal contractAmount;

    private BigDecimal undertakeBenefit;

    private String orgName;

    private BigDecimal progressPayment;

    private BigDecimal advancePayment;

    /**
     * Proportion fields are stored as given; no scale or rounding is applied, so they keep
     * whatever precision the source supplies.
     */
    private BigDecimal proportionOfPayment;

    private BigDecimal paymentPeriodProportion;

    /**
     * nonCashPayment and waiverPriority are BigDecimal like the other measures, so they can be
     * combined with them without conversion.
     */
    private BigDecimal nonCashPayment;

    private BigDecimal waiverPriority;

    /**
     * orgId and orgName both identify the organisation, and nothing in this class keeps them
     * consistent.
     */
    private Long orgId;


    /**
     * Every accessor passes its value straight through, so null values stay null.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public BigDecimal getUndertakeBenefit() {
        return undertakeBenefit;
    }

    public void setUndertakeBenefit(BigDecimal undertakeBenefit) {
        this.undertakeBenefit = undertakeBenefit;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public BigDecimal getProgressPayment() {
        return progressPayment;
    }

    public void setProgressPayment(BigDecimal progressPayment) {
        this.progressPayment = progressPayment;
    }

    public BigDecimal getAdvancePayment() {
        return advancePayment;
    }

    public void setAdvancePayment(BigDecimal advancePayment) {
        this.advancePayment = advancePayment;
    }

    public BigDecimal getProportionOfPayment() {
        return proportionOfPayment;
    }

    public void setProportionOfPayment(BigDecimal proportionOfPayment) {
        this.proportionOfPayment = proportionOfPayment;
    }

    public BigDecimal getPaymentPeriodProportion() {
        return paymentPeriodProportion;
    }

    public void setPaymentPeriodProportion(BigDecimal paymentPeriodProportion) {
        this.paymentPeriodProportion = paymentPeriodProportion;
    }

    public BigDecimal getNonCashPayment() {
        return nonCashPayment;
    }

    public void setNonCashPayment(BigDecimal nonCashPayment) {
        this.nonCashPayment = nonCashPayment;
    }

    public BigDecimal getWaiverPriority() {
        return waiverPriority;
    }

    public void setWaiverPriority(BigDecimal waiverPriority) {
        this.waiverPriority = waiverPriority;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
