/*
 * Extends ItemDocApplyDetailVO and overrides the categoryId getter and setter only to carry
 * refer-transfer annotations, here with the ProsubCategory001 code, leaving storage to the parent.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;

public class ProSubItemDocApplyDetailVO extends  ItemDocApplyDetailVO{
    private static final long serialVersionUID = -6179676895997933920L;

    @ReferSerialTransfer(referCode = "ProsubCategory001")
    @Override
    public Long getCategoryId() {
        return super.getCategoryId();
    }

    /**
     * The setter passes the value straight to the parent setter, so stored data matches
     * ItemDocApplyDetailVO.
     */
    @ReferDeserialTransfer
    @Override
    public void setCategoryId(Long categoryId) {
        super.setCategoryId(categoryId);
    }
}
