/*
 * Holds the 管控风险 figures of a contract risk record and is the element type of
 * HonouragreementRiskMonitorVO's gkList. Each field has the same name and type as one in that VO.
 */
package com.lorlalio.foundation.honouragreement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 合同风险识别与策划：管控风险
 */
public class ControlRiskVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 完成清欠 */
    private String completeClearing;

    /** 合同费率 */
    private String contractRate;

    /** 当期收益率 */
    private BigDecimal currentYield;

    /** 进场合同数 */
    private Integer enterContractNumber;

    /** 农民工工资 */
    private BigDecimal farmersPay;

    /** 目标利润 */
    private BigDecimal targetProfit;

    /** 签证租赁 */
    private BigDecimal visaRental;

    public String getCompleteClearing() {
        return completeClearing;
    }

    public void setCompleteClearing(String completeClearing) {
        this.completeClearing = completeClearing;
    }

    /**
     * The contract rate is text, not a number, unlike the yield beside it.
     */
    public String getContractRate() {
        return contractRate;
    }

    public void setContractRate(String contractRate) {
        this.contractRate = contractRate;
    }

    /**
     * The same-named field of the main VO is filled by a query on the contract id.
     */
    public BigDecimal getCurrentYield() {
        return currentYield;
    }

    public void setCurrentYield(BigDecimal currentYield) {
        this.currentYield = currentYield;
    }

    /**
     * A count held as an Integer; null until set.
     */
    public Integer getEnterContractNumber() {
        return enterContractNumber;
    }

    public void setEnterContractNumber(Integer enterContractNumber) {
        this.enterContractNumber = enterContractNumber;
    }

    /**
     * Wage amount as a BigDecimal; nothing here checks its sign or scale.
     */
    public BigDecimal getFarmersPay() {
        return farmersPay;
    }

    public void setFarmersPay(BigDecimal farmersPay) {
        this.farmersPay = farmersPay;
    }

    /**
     * Target profit in the main VO comes from a query on the project id.
     */
    public BigDecimal getTargetProfit() {
        return targetProfit;
    }

    public void setTargetProfit(BigDecimal targetProfit) {
        this.targetProfit = targetProfit;
    }

    public BigDecimal getVisaRental() {
        return visaRental;
    }

    public void setVisaRental(BigDecimal visaRental) {
        this.visaRental = visaRental;
    }
}
