/*
 * Serializable request bean naming one bill type by code and listing the ids of bills of that type
 * whose references are to be checked; both fields are null until set.
 */
package com.lorlalio.foundation.support.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 单据类型编码和要检查引用的单据id
 */
public class QuoteParamsVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String billTypeCode;
    private List<Long> billIds;

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public List<Long> getBillIds() {
        return billIds;
    }

    public void setBillIds(List<Long> billIds) {
        this.billIds = billIds;
    }
}
