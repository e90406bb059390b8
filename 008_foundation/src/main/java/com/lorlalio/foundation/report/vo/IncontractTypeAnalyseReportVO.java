/*
 * Mutable result row of the contract-type analysis: a display number, the contract type or
 * contractual model, the summed amount, the contract count and the two shares in percent. Nothing
 * is computed here, so the caller sets both shares itself; for example, 3 of 12 contracts gives a
 * count share of 25. num is text, so any sort on it compares strings and places "10" before "2".
 */
package com.lorlalio.foundation.report.vo;

import java.math.BigDecimal;

/**
 * 承包类型分析：一种合同类型（或施工类合同的一种合同性质）的行
 */
public class IncontractTypeAnalyseReportVO {

    private static final long serialVersionUID = 1L;

    /** 序号 */
    private String num;
    /** 合同类型 */
    private String contractType;
    /** 合同性质（档案项id） */
    private Long contractualModel;
    /** 合同金额 */
    private BigDecimal contractAmount;
    /** 合同份数 */
    private Integer contractNumber;
    /** 金额占比（%） */
    private BigDecimal percentage;
    /** 份数占比（%） */
    private BigDecimal contractNumberPercentage;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public Long getContractualModel() {
        return contractualModel;
    }

    public void setContractualModel(Long contractualModel) {
        this.contractualModel = contractualModel;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * The count is a boxed Integer and stays null until set, so adding counts without a null check
     * throws.
     */
    public Integer getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }

    public BigDecimal getContractNumberPercentage() {
        return contractNumberPercentage;
    }

    public void setContractNumberPercentage(BigDecimal contractNumberPercentage) {
        this.contractNumberPercentage = contractNumberPercentage;
    }
}
