/*
 * Wraps one SupplierVO for the supplier sync list, along with the supplier's category id from the
 * sending side as a String. It implements Serializable directly.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.share.vo.SupplierVO;

import java.io.Serializable;

public class SyncSupplierVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private SupplierVO value;
    /**
     * Held apart from the wrapped supplier and never checked for null.
     */
    private String sourceCategoryId;

    public String getSourceCategoryId() {
        return sourceCategoryId;
    }

    public void setSourceCategoryId(String sourceCategoryId) {
        this.sourceCategoryId = sourceCategoryId;
    }

    public SupplierVO getValue() {
        return value;
    }

    public void setValue(SupplierVO value) {
        this.value = value;
    }
}
