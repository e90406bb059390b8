/*
 * Extends the SupplierBankVO of the supplier package with an owner id, a copy-source row id and a
 * delete flag. The parent is named in full because both classes share the simple name
 * SupplierBankVO, and all other bank fields come from that parent.
 */
package com.lorlalio.foundation.share.vo;

/**
 * 供应商的银行账户信息
 */
public class SupplierBankVO extends com.lorlalio.foundation.supplier.vo.SupplierBankVO {
    private static final long serialVersionUID = 1L;

    /** 所属供应商或变更单id */
    private Long pid;

    /** 复制来源子表行id */
    private Long sourceDetailId;

    /** 是否删除 */
    private Integer isDel;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }
}
