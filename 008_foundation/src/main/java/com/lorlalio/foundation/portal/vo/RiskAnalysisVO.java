/*
 * Row for the risk analysis query, describing an organisation identified by orgId and orgName.
 * Besides a contract amount it carries two yes/no splits, price adjustability and liquidated
 * damages, and each side holds a count and an amount. Every field is a boxed value with no
 * default, so any column the query does not fill stays null.
 */
package com.lorlalio.foundation.portal.vo;

import java.math.BigDecimal;

public class RiskAnalysisVO {

    private BigDecimal contractAmount;

    private Long orgId;

    private String orgName;

    /**
     * Fields ending in Num are Integer counts, and the fields without that suffix are BigDecimal
     * amounts; each count sits beside the amount with the same stem, for example yesAdjustableNum
     * with yesAdjustable.
     */
    private Integer yesAdjustableNum;

    private BigDecimal yesAdjustable;

    private Integer noAdjustableNum;

    private BigDecimal noAdjustable;

    /**
     * The liquidated-damages fields follow the same count-plus-amount pattern as the adjustable
     * fields above.
     */
    private Integer yesLiquidatedDamagesNum;

    private BigDecimal yesLiquidatedDamages;

    private Integer noLiquidatedDamagesNum;

    private BigDecimal noLiquidatedDamages;

    /**
     * Getters return stored values as they are, with none of the null-to-zero or truncation
     * handling that DataModelVO applies.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getYesAdjustableNum() {
        return yesAdjustableNum;
    }

    public void setYesAdjustableNum(Integer yesAdjustableNum) {
        this.yesAdjustableNum = yesAdjustableNum;
    }

    public BigDecimal getYesAdjustable() {
        return yesAdjustable;
    }

    public void setYesAdjustable(BigDecimal yesAdjustable) {
        this.yesAdjustable = yesAdjustable;
    }

    public Integer getNoAdjustableNum() {
        return noAdjustableNum;
    }

    public void setNoAdjustableNum(Integer noAdjustableNum) {
        this.noAdjustableNum = noAdjustableNum;
    }

    public BigDecimal getNoAdjustable() {
        return noAdjustable;
    }

    public void setNoAdjustable(BigDecimal noAdjustable) {
        this.noAdjustable = noAdjustable;
    }

    public Integer getYesLiquidatedDamagesNum() {
        return yesLiquidatedDamagesNum;
    }

    public void setYesLiquidatedDamagesNum(Integer yesLiquidatedDamagesNum) {
        this.yesLiquidatedDamagesNum = yesLiquidatedDamagesNum;
    }

    public BigDecimal getYesLiquidatedDamages() {
        return yesLiquidatedDamages;
    }

    public void setYesLiquidatedDamages(BigDecimal yesLiquidatedDamages) {
        this.yesLiquidatedDamages = yesLiquidatedDamages;
    }

    public Integer getNoLiquidatedDamagesNum() {
        return noLiquidatedDamagesNum;
    }

    public void setNoLiquidatedDamagesNum(Integer noLiquidatedDamagesNum) {
        this.noLiquidatedDamagesNum = noLiquidatedDamagesNum;
    }

    public BigDecimal getNoLiquidatedDamages() {
        return noLiquidatedDamages;
    }

    public void setNoLiquidatedDamages(BigDecimal noLiquidatedDamages) {
        this.noLiquidatedDamages = noLiquidatedDamages;
    }
}
