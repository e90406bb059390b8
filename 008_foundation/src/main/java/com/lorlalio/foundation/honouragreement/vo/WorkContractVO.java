/*
 * Groups the contract-clause risk items used in risk identification into one bean: one BigDecimal
 * rate and ten String clause entries. Each field has a plain getter and setter with no checks, so
 * values reach callers exactly as set, null included.
 */
package com.lorlalio.foundation.honouragreement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 合同风险识别与策划：合同条款风险
 */
public class WorkContractVO extends BaseVO {
    /**
     * Fixed serialization version id; streams written under another value are rejected on reading.
     */
    private static final long serialVersionUID = 1L;

    /** 承接效益率 */
    private BigDecimal undertakingEfficiencyRate;

    /** 付款条款 */
    private String paymentClause;

    /** 材料价差调整 */
    private String materialsDifferenceAdjustment;

    /** 现金担保 */
    private String cashGuarantee;

    /** 工期延误 */
    private String projectDelay;

    /** 停建权 */
    private String stoppedBuiltRight;

    /** 放弃优先受偿权 */
    private String waiverPriority;

    /** 确权间隔 */
    private String confirmationInterval;

    /** 质量违约上限 */
    private String qualityPenaltyLimit;

    /** 商业承兑 */
    private String commercialAcceptance;

    /** 非财政审计项 */
    private String nofinancialAudititem;

    /**
     * The only numeric field in the class; BigDecimal keeps decimal digits exact, and the class
     * fixes no scale or unit, so whether 0.12 or 12 is stored depends on the code that sets it.
     */
    public BigDecimal getUndertakingEfficiencyRate() {
        return undertakingEfficiencyRate;
    }

    public void setUndertakingEfficiencyRate(BigDecimal undertakingEfficiencyRate) {
        this.undertakingEfficiencyRate = undertakingEfficiencyRate;
    }

    /**
     * The ten clause fields from here on are free text; nothing restricts them to fixed values or
     * checks their length.
     */
    public String getPaymentClause() {
        return paymentClause;
    }

    public void setPaymentClause(String paymentClause) {
        this.paymentClause = paymentClause;
    }

    public String getMaterialsDifferenceAdjustment() {
        return materialsDifferenceAdjustment;
    }

    public void setMaterialsDifferenceAdjustment(String materialsDifferenceAdjustment) {
        this.materialsDifferenceAdjustment = materialsDifferenceAdjustment;
    }

    public String getCashGuarantee() {
        return cashGuarantee;
    }

    public void setCashGuarantee(String cashGuarantee) {
        this.cashGuarantee = cashGuarantee;
    }

    public String getProjectDelay() {
        return projectDelay;
    }

    public void setProjectDelay(String projectDelay) {
        this.projectDelay = projectDelay;
    }

    public String getStoppedBuiltRight() {
        return stoppedBuiltRight;
    }

    public void setStoppedBuiltRight(String stoppedBuiltRight) {
        this.stoppedBuiltRight = stoppedBuiltRight;
    }

    public String getWaiverPriority() {
        return waiverPriority;
    }

    public void setWaiverPriority(String waiverPriority) {
        this.waiverPriority = waiverPriority;
    }

    public String getConfirmationInterval() {
        return confirmationInterval;
    }

    public void setConfirmationInterval(String confirmationInterval) {
        this.confirmationInterval = confirmationInterval;
    }

    public String getQualityPenaltyLimit() {
        return qualityPenaltyLimit;
    }

    public void setQualityPenaltyLimit(String qualityPenaltyLimit) {
        this.qualityPenaltyLimit = qualityPenaltyLimit;
    }

    public String getCommercialAcceptance() {
        return commercialAcceptance;
    }

    public void setCommercialAcceptance(String commercialAcceptance) {
        this.commercialAcceptance = commercialAcceptance;
    }

    /**
     * The bean-property name nofinancialAudititem comes from this getter and setter pair as
     * written, so anything binding by property name expects exactly that spelling.
     */
    public String getNofinancialAudititem() {
        return nofinancialAudititem;
    }

    public void setNofinancialAudititem(String nofinancialAudititem) {
        this.nofinancialAudititem = nofinancialAudititem;
    }
}
