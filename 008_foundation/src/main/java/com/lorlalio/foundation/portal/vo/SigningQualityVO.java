/*
 * Mutable holder for one tier row of the signing-quality breakdown: the tier name, the project and
 * contract counts, the signed amount in ten-thousand yuan, and that amount's share. The counts are
 * boxed Integers and stay null until set, so summing them needs a null check.
 */
package com.lorlalio.foundation.portal.vo;

import java.math.BigDecimal;

/**
 * 签约质量：一个档次（付款比例、人材机可否调差、结算时限）的项目个数、合同份数与签约额（万元）
 */
public class SigningQualityVO {

    /** 档次名称 */
    private String typeName;

    /** 项目个数 */
    private Integer projectNum;

    /** 合同份数 */
    private Integer contractNum;

    /** 签约额（万元） */
    private BigDecimal contractAmount;

    /** 签约额占比（%） */
    private BigDecimal ratio;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(Integer projectNum) {
        this.projectNum = projectNum;
    }

    public Integer getContractNum() {
        return contractNum;
    }

    public void setContractNum(Integer contractNum) {
        this.contractNum = contractNum;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public BigDecimal getRatio() {
        return ratio;
    }

    /**
     * The share is stored exactly as given and is not computed from contractAmount. It is a
     * percent value: a tier holding 30 of 120 signed would be set as 25, not 0.25.
     */
    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }
}
