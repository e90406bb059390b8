/*
 * Header of a material audit in ejc_share_material_audit; its materials are
 * MaterialAuditDetailEntity rows whose pid holds this row's id.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 物资审核单
 */
@TableName(value = "ejc_share_material_audit")
public class MaterialAuditEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 单据状态 */
    @TableField(value = "bill_state")
    private Integer billState;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * An Integer with no constants defined in this class, so the meaning of each state is set
     * elsewhere.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
