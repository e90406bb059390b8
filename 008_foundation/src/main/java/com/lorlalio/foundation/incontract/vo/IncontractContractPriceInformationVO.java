/*
 * Holds the price terms of one contract as a flat data carrier. The terms are whether the rcj
 * items, measures and negotiated changes may be adjusted, the material range and the start
 * proportions for material and labour, and the process measurement with two day limits. Each field
 * is stored and returned unchanged through its getter and setter, so the class neither interprets
 * the flag strings nor checks that a proportion is present only when adjusting is allowed. Unset
 * fields are null.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 合同价款
 */
public class IncontractContractPriceInformationVO extends BaseVO {
    /**
     * Fixed at 1 for Java serialization, should BaseVO make this class serializable.
     */
    private static final long serialVersionUID = 1L;

    /** 人材机是否可调 */
    private String rcjAdjustable;

    /** 材料可调范围 */
    private String rcjMaterialAdjustableRange;

    /** 材料起调比例 */
    private BigDecimal rcjMaterialStartAdjustableProportion;

    /** 人工起调比例 */
    private BigDecimal rcjLabourStartAdjustableProportion;

    /** 措施费是否可调 */
    private String otherMeasureAdjustable;

    /** 洽商变更是否可调 */
    private String otherNegotiationChangeAdjustable;

    /** 过程计量 */
    private String processMeasurement;

    /** 过程报量时限（天） */
    private Integer processReportTimeLimit;

    /** 审批后付款时限（天） */
    private Integer processAfterApprovalPaymentTimeLimit;

    /**
     * A String, not a boolean. Whatever text the caller stored is returned, and no value here is
     * mapped or checked.
     */
    public String getRcjAdjustable() {
        return rcjAdjustable;
    }

    public void setRcjAdjustable(String rcjAdjustable) {
        this.rcjAdjustable = rcjAdjustable;
    }

    public String getRcjMaterialAdjustableRange() {
        return rcjMaterialAdjustableRange;
    }

    public void setRcjMaterialAdjustableRange(String rcjMaterialAdjustableRange) {
        this.rcjMaterialAdjustableRange = rcjMaterialAdjustableRange;
    }

    /**
     * Returned in whatever scale the setter received. Nothing here links it to rcjAdjustable, so a
     * proportion may be set while adjusting is marked off.
     */
    public BigDecimal getRcjMaterialStartAdjustableProportion() {
        return rcjMaterialStartAdjustableProportion;
    }

    public void setRcjMaterialStartAdjustableProportion(BigDecimal rcjMaterialStartAdjustableProportion) {
        this.rcjMaterialStartAdjustableProportion = rcjMaterialStartAdjustableProportion;
    }

    public BigDecimal getRcjLabourStartAdjustableProportion() {
        return rcjLabourStartAdjustableProportion;
    }

    public void setRcjLabourStartAdjustableProportion(BigDecimal rcjLabourStartAdjustableProportion) {
        this.rcjLabourStartAdjustableProportion = rcjLabourStartAdjustableProportion;
    }

    /**
     * Like rcjAdjustable, this flag and otherNegotiationChangeAdjustable are free strings that the
     * class never parses.
     */
    public String getOtherMeasureAdjustable() {
        return otherMeasureAdjustable;
    }

    public void setOtherMeasureAdjustable(String otherMeasureAdjustable) {
        this.otherMeasureAdjustable = otherMeasureAdjustable;
    }

    public String getOtherNegotiationChangeAdjustable() {
        return otherNegotiationChangeAdjustable;
    }

    public void setOtherNegotiationChangeAdjustable(String otherNegotiationChangeAdjustable) {
        this.otherNegotiationChangeAdjustable = otherNegotiationChangeAdjustable;
    }

    public String getProcessMeasurement() {
        return processMeasurement;
    }

    public void setProcessMeasurement(String processMeasurement) {
        this.processMeasurement = processMeasurement;
    }

    /**
     * A day count as a boxed Integer that may be null. Unboxing it into an int without a check
     * throws NullPointerException.
     */
    public Integer getProcessReportTimeLimit() {
        return processReportTimeLimit;
    }

    public void setProcessReportTimeLimit(Integer processReportTimeLimit) {
        this.processReportTimeLimit = processReportTimeLimit;
    }

    /**
     * Independent of processReportTimeLimit. No sum or order between the two limits is kept here.
     */
    public Integer getProcessAfterApprovalPaymentTimeLimit() {
        return processAfterApprovalPaymentTimeLimit;
    }

    public void setProcessAfterApprovalPaymentTimeLimit(Integer processAfterApprovalPaymentTimeLimit) {
        this.processAfterApprovalPaymentTimeLimit = processAfterApprovalPaymentTimeLimit;
    }
}
