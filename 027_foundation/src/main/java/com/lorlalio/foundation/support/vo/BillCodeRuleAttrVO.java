/*
 * Holds one element of a bill code rule as plain fields, tied to its rule through billcodeRuleId;
 * no method here builds or checks a code. elemLength and elemOrder are primitive ints, so an unset
 * value reads as 0 and cannot be told apart from an explicit 0, while every other field may be
 * null.
 */
package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 单据编码规则的一个元素
 */
public class BillCodeRuleAttrVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long billcodeRuleId;
    private String elemType;
    private String elemValue;
    private int elemLength;
    private int elemOrder;
    /**
     * A String, not a Boolean, so the values that mean yes or no are decided by the code that
     * fills it.
     */
    private String elemIsRefer;
    /**
     * Stored only as text here; nothing checks that it is a valid date pattern.
     */
    private String dateElemDisplayFormat;
    private String billValue;

    public Long getBillcodeRuleId() {
        return billcodeRuleId;
    }

    public void setBillcodeRuleId(Long billcodeRuleId) {
        this.billcodeRuleId = billcodeRuleId;
    }

    public String getElemType() {
        return elemType;
    }

    public void setElemType(String elemType) {
        this.elemType = elemType;
    }

    public String getElemValue() {
        return elemValue;
    }

    public void setElemValue(String elemValue) {
        this.elemValue = elemValue;
    }

    public int getElemLength() {
        return elemLength;
    }

    public void setElemLength(int elemLength) {
        this.elemLength = elemLength;
    }

    public int getElemOrder() {
        return elemOrder;
    }

    public void setElemOrder(int elemOrder) {
        this.elemOrder = elemOrder;
    }

    public String getElemIsRefer() {
        return elemIsRefer;
    }

    public void setElemIsRefer(String elemIsRefer) {
        this.elemIsRefer = elemIsRefer;
    }

    public String getDateElemDisplayFormat() {
        return dateElemDisplayFormat;
    }

    public void setDateElemDisplayFormat(String dateElemDisplayFormat) {
        this.dateElemDisplayFormat = dateElemDisplayFormat;
    }

    public String getBillValue() {
        return billValue;
    }

    public void setBillValue(String billValue) {
        this.billValue = billValue;
    }
}
