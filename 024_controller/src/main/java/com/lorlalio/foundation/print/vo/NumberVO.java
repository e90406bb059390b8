/*
 * Holds one print serial-number record that links a template, named by both id and code, to a
 * bill, with printNumber as the number already taken. Every member is a plain accessor. The
 * record's own id and the rest of its state come from BaseVO.
 */
package com.lorlalio.foundation.print.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 套打流水号
 */
public class NumberVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * templateId and templateCode name the same template in two forms, and nothing here keeps the
     * two in step.
     */
    private Long templateId;
    private String templateCode;
    private Long billId;
    /** 已取到的流水号 */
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

    public Integer getPrintNumber() {
        return printNumber;
    }

    public void setPrintNumber(Integer printNumber) {
        this.printNumber = printNumber;
    }
}
