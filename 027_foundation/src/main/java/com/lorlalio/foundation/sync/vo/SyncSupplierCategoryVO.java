/*
 * Wraps one SupplierCategoryVO for the supplier category sync list. Unlike the material wrappers,
 * it implements Serializable directly instead of extending BaseVO.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.share.vo.SupplierCategoryVO;

import java.io.Serializable;

public class SyncSupplierCategoryVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private SupplierCategoryVO value;
    public SupplierCategoryVO getValue() {
        return value;
    }
    public void setValue(SupplierCategoryVO value) {
        this.value = value;
    }
}
