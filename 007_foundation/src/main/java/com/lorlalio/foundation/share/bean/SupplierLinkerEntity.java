/*
 * Maps one supplier contact row of ejc_share_supplier_linker to a MyBatis-Plus entity, with each
 * field bound to its column through @TableField and shared fields coming from BaseEntity. A row
 * points back to its supplier through supplierId, while the supplier file entity uses a column
 * named pid for the same kind of link.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商联系人
 */
@TableName(value = "ejc_share_supplier_linker")
public class SupplierLinkerEntity extends BaseEntity {
    /**
     * The fixed serialization id stays 1L when fields change.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商id */
    @TableField(value = "supplier_id")
    private Long supplierId;

    /** 联系人 */
    @TableField(value = "linkman")
    private String linkman;

    /** 手机号码 */
    @TableField(value = "cellphone")
    private String cellphone;

    /** 说明 */
    @TableField(value = "description")
    private String description;

    /**
     * This holds a plain Long with no reference check, so it can be null or point to a supplier
     * that does not exist.
     */
    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    /**
     * The phone number is kept as free text, and this class checks neither its format nor its
     * length.
     */
    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
