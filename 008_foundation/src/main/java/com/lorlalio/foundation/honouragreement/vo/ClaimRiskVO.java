/*
 * Holds the 索赔风险 figures of a contract risk record and is the element type of
 * HonouragreementRiskMonitorVO's fanList. Its field names and types are the same as the matching
 * fields of that VO.
 */
package com.lorlalio.foundation.honouragreement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 合同风险识别与策划：索赔风险
 */
public class ClaimRiskVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 索赔次数 */
    private Integer compensationNumber;

    /** 索赔金额 */
    private BigDecimal claimAmount;

    /** 分包索赔金额 */
    private BigDecimal fbClaimAmount;

    /** 合同约定工程款 */
    private String contractProjectFunds;

    /** 合同约定产值 */
    private String contractAppointProduction;

    /** 组织核查 */
    private String orgCheck;

    /** 成交金额 */
    private String transactionAnmout;

    /** 分包索赔 */
    private Integer subpackageClaimAmount;

    /** 累计确权率 */
    private BigDecimal cumulativeConfirmationRate;

    /** 应收账款 */
    private BigDecimal accountsReceivable;

    /** 现金流 */
    private BigDecimal cashFlow;

    /**
     * A count, held as an Integer and null until set.
     */
    public Integer getCompensationNumber() {
        return compensationNumber;
    }

    public void setCompensationNumber(Integer compensationNumber) {
        this.compensationNumber = compensationNumber;
    }

    /**
     * Claim amounts are BigDecimal, while the contract-funds, production and transaction fields
     * below are plain text, so those text fields cannot be summed without parsing.
     */
    public BigDecimal getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(BigDecimal claimAmount) {
        this.claimAmount = claimAmount;
    }

    public BigDecimal getFbClaimAmount() {
        return fbClaimAmount;
    }

    public void setFbClaimAmount(BigDecimal fbClaimAmount) {
        this.fbClaimAmount = fbClaimAmount;
    }

    public String getContractProjectFunds() {
        return contractProjectFunds;
    }

    public void setContractProjectFunds(String contractProjectFunds) {
        this.contractProjectFunds = contractProjectFunds;
    }

    public String getContractAppointProduction() {
        return contractAppointProduction;
    }

    public void setContractAppointProduction(String contractAppointProduction) {
        this.contractAppointProduction = contractAppointProduction;
    }

    public String getOrgCheck() {
        return orgCheck;
    }

    public void setOrgCheck(String orgCheck) {
        this.orgCheck = orgCheck;
    }

    /**
     * The property name transactionAnmout matches the field in HonouragreementRiskMonitorVO; any
     * copy by property name depends on both staying identical.
     */
    public String getTransactionAnmout() {
        return transactionAnmout;
    }

    public void setTransactionAnmout(String transactionAnmout) {
        this.transactionAnmout = transactionAnmout;
    }

    /**
     * An Integer, matching the same-named field of HonouragreementRiskMonitorVO.
     */
    public Integer getSubpackageClaimAmount() {
        return subpackageClaimAmount;
    }

    public void setSubpackageClaimAmount(Integer subpackageClaimAmount) {
        this.subpackageClaimAmount = subpackageClaimAmount;
    }

    /**
     * HonouragreementRiskMonitorServiceImpl fills the same-named field of the main VO, together
     * with accounts receivable, from a single contract query.
     */
    public BigDecimal getCumulativeConfirmationRate() {
        return cumulativeConfirmationRate;
    }

    public void setCumulativeConfirmationRate(BigDecimal cumulativeConfirmationRate) {
        this.cumulativeConfirmationRate = cumulativeConfirmationRate;
    }

    public BigDecimal getAccountsReceivable() {
        return accountsReceivable;
    }

    public void setAccountsReceivable(BigDecimal accountsReceivable) {
        this.accountsReceivable = accountsReceivable;
    }

    /**
     * The main VO's cashFlow is looked up by project, not by contract.
     */
    public BigDecimal getCashFlow() {
        return cashFlow;
    }

    public void setCashFlow(BigDecimal cashFlow) {
        this.cashFlow = cashFlow;
    }
}
