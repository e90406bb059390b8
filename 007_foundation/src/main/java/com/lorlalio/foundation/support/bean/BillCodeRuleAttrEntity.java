/*
 * Maps one element of a bill code rule to ejc_support_billcode_rule_attr. billcodeRuleId ties the
 * element to its BillCodeRuleEntity row. elemType selects the kind of element, elemValue and
 * elemLength hold its content and size, and elemOrder places it among the rule's other elements.
 * The accessors only store values; no type code, length or order is checked here.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 单据编码规则的元素，按租户保存：elemType 0 流水号、1 常量、2 系统日期、3 随机码、4-6 单据属性
 */
@TableName(value = "ejc_support_billcode_rule_attr")
public class BillCodeRuleAttrEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning BillCodeRuleEntity row.
     */
    @TableField(value = "billcode_rule_id")
    private Long billcodeRuleId;

    /**
     * A String, so the type codes listed on the class are stored and compared as text, for example
     * "0" rather than 0.
     */
    @TableField(value = "elem_type")
    private String elemType;

    @TableField(value = "elem_value")
    private String elemValue;

    /**
     * Integer length, which may be null when the element sets none.
     */
    @TableField(value = "elem_length")
    private Integer elemLength;

    /**
     * Position of this element within its rule; an Integer that may be null.
     */
    @TableField(value = "elem_order")
    private Integer elemOrder;

    /**
     * A String flag rather than a boolean; any text is stored as given.
     */
    @TableField(value = "elem_is_refer")
    private String elemIsRefer;

    @TableField(value = "date_elem_display_format")
    private String dateElemDisplayFormat;

    /**
     * Text of the bill value, kept apart from elemValue.
     */
    @TableField(value = "bill_value")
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

    public Integer getElemLength() {
        return elemLength;
    }

    public void setElemLength(Integer elemLength) {
        this.elemLength = elemLength;
    }

    public Integer getElemOrder() {
        return elemOrder;
    }

    public void setElemOrder(Integer elemOrder) {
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
