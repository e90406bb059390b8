/*
 * Mutable holder for one organisation's signed amount and profit, both in ten-thousand yuan. Every
 * field starts null, and each getter returns what its setter stored, with no rounding or
 * conversion.
 */
package com.lorlalio.foundation.portal.vo;

import java.math.BigDecimal;

/**
 * 承接效益：一个组织的签约额与按中标利润率折算的利润（万元）
 */
public class EfficiencyVO {

    /** 组织id */
    private Long orgId;

    /** 组织名称 */
    private String orgName;

    /** 签约额（万元） */
    private BigDecimal contractAmount;

    /** 中标利润（万元）：合同金额 × 中标利润率 / 100 */
    private BigDecimal profitAmount;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public BigDecimal getProfitAmount() {
        return profitAmount;
    }

    /**
     * Takes the profit as the caller computed it. Nothing here derives it from contractAmount or
     * checks the two against each other.
     */
    public void setProfitAmount(BigDecimal profitAmount) {
        this.profitAmount = profitAmount;
    }
}
