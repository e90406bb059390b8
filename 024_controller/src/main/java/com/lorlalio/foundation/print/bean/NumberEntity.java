/*
 * Row in ejc_print_number that keeps, for each bill and template, the last serial number handed
 * out. NumberServiceImpl reads it by template_id and bill_id, adds one to printNumber and writes
 * it back.
 */
package com.lorlalio.foundation.print.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 套打流水号：一张单据用一个模板打印的最后一个号
 */
@TableName(value = "ejc_print_number")
public class NumberEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Together with billId, this is the lookup key; templateCode is only stored, never matched.
     */
    @TableField(value = "template_id")
    private Long templateId;

    @TableField(value = "template_code")
    private String templateCode;

    @TableField(value = "bill_id")
    private Long billId;

    /** 已取到的流水号 */
    @TableField(value = "print_number")
    private Integer printNumber;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    /**
     * NumberServiceImpl starts a new row at 0 before the first increment, so the first number
     * issued is 1.
     */
    public Integer getPrintNumber() {
        return printNumber;
    }

    public void setPrintNumber(Integer printNumber) {
        this.printNumber = printNumber;
    }
}
