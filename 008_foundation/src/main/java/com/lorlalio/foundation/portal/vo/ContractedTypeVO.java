/*
 * Row for the contracted-type bar chart: a type name with its contract amount, project count and
 * ratio, all held as boxed values that may be null.
 */
package com.lorlalio.foundation.portal.vo;

import java.math.BigDecimal;

public class ContractedTypeVO {

    private BigDecimal contractAmount;

    private String typeName;

    /**
     * Stored as given with no scale applied, unlike the amount getter in DataModelVO.
     */
    private BigDecimal ratio;

    private Integer projectNum;


    public ContractedTypeVO() {
    }

    /**
     * Sets only amount and count; typeName and ratio stay null until their setters are called.
     */
    public ContractedTypeVO(BigDecimal contractAmount, Integer projectNum) {
        this.contractAmount = contractAmount;
        this.projectNum = projectNum;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public BigDecimal getRatio() {
        return ratio;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    public Integer getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(Integer projectNum) {
        this.projectNum = projectNum;
    }
}
