/*
 * Holds one consortium row of a contract, namely a name, an amount and a cooperation text, each
 * stored and returned unchanged through its getter and setter.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 联合体信息
 */
public class IncontractConsortiumInformationVO extends BaseVO {
    /**
     * Fixed at 1 for Java serialization, in case BaseVO makes this class serializable.
     */
    private static final long serialVersionUID = 1L;

    /** 联合体名称 */
    private String consortiumName;

    /** 联合体合同金额 */
    private BigDecimal consortiumContractAmount;

    /** 联合体合作内容 */
    private String consortiumCooperationContent;

    public String getConsortiumName() {
        return consortiumName;
    }

    public void setConsortiumName(String consortiumName) {
        this.consortiumName = consortiumName;
    }

    /**
     * BigDecimal is immutable, so returning the stored reference is enough to keep callers from
     * changing the amount; it may be null if never set.
     */
    public BigDecimal getConsortiumContractAmount() {
        return consortiumContractAmount;
    }

    public void setConsortiumContractAmount(BigDecimal consortiumContractAmount) {
        this.consortiumContractAmount = consortiumContractAmount;
    }

    public String getConsortiumCooperationContent() {
        return consortiumCooperationContent;
    }

    public void setConsortiumCooperationContent(String consortiumCooperationContent) {
        this.consortiumCooperationContent = consortiumCooperationContent;
    }
}
