/*
 * Extends the supplier module's bank account entity, which has the same simple name and so is
 * written fully qualified, declares its own @TableName for the share table, and adds the
 * copied-from row id and the delete mark.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 供应商的银行账户信息：供应商或供应商变更单的子表，pid 为所属单据id；字段同供应商库的银行账户
 */
@TableName(value = "ejc_share_supplier_bank")
public class SupplierBankEntity extends com.lorlalio.foundation.supplier.bean.SupplierBankEntity {
    private static final long serialVersionUID = 1L;

    /** 复制来源子表行id */
    @TableField(value = "source_detail_id")
    private Long sourceDetailId;

    /** 是否删除 */
    @TableField(value = "is_del")
    private Integer isDel;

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
