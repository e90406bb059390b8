/*
 * Row type that PortalMapper.querySigningIndicatorsList returns, one element per result row. It
 * carries an organisation's contract amount, undertake benefit and payment-term measures, the same
 * ten fields as SigningIndicatorsMapVO. It also adds two counts and a monthly payment amount. All
 * fields are boxed and default to null, and every accessor passes values through unchanged.
 */
package com.lorlalio.foundation.portal.vo;

import java.math.BigDecimal;

public class SigningIndicatorsVO {

    /**
     * Amounts keep the precision the query returns; unlike in DataModelVO, no truncation is
     * applied on read.
     */
    private BigDecimal contractAmount;

    private BigDecimal undertakeBenefit;

    private String orgName;

    private BigDecimal progressPayment;

    private BigDecimal advancePayment;

    private BigDecimal proportionOfPayment;

    /**
     * paymentPeriodProportion and proportionOfPayment are separate values, and this class derives
     * neither from the other.
     */
    private BigDecimal paymentPeriodProportion;

    private BigDecimal nonCashPayment;

    private BigDecimal waiverPriority;

    private Long orgId;

    /**
     * total and projectTotal are Integer, so a count the query omits stays null rather than zero;
     * code that sums them has to allow for that.
     */
    private Integer total;

    private Integer projectTotal;

    /**
     * BigDecimal like the other payment measures, so it can be compared or summed with them
     * without conversion.
     */
    private BigDecimal monthPayment;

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

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getProjectTotal() {
        return projectTotal;
    }

    public void setProjectTotal(Integer projectTotal) {
        this.projectTotal = projectTotal;
    }

    public BigDecimal getMonthPayment() {
        return monthPayment;
    }

    public void setMonthPayment(BigDecimal monthPayment) {
        this.monthPayment = monthPayment;
    }
}
