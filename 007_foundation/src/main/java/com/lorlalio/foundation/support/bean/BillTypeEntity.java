/*
 * Maps a bill type in ejc_support_billtype with its code, name, owning module and linked metadata.
 * BillCodeRuleEntity refers to these rows through billtypeId. The metadata is held both as an id
 * and as a copied name. The setters store values as given and do not keep that pair in step.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 单据类型
 */
@TableName(value = "ejc_support_billtype")
public class BillTypeEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bill_name")
    private String billName;

    /**
     * Id of the module that owns this bill type; a Long that may be null.
     */
    @TableField(value = "module_id")
    private Long moduleId;

    /**
     * Set metadataName together with this id; neither field updates the other.
     */
    @TableField(value = "metadata_id")
    private Long metadataId;

    @TableField(value = "metadata_name")
    private String metadataName;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getMetadataId() {
        return metadataId;
    }

    public void setMetadataId(Long metadataId) {
        this.metadataId = metadataId;
    }

    public String getMetadataName() {
        return metadataName;
    }

    public void setMetadataName(String metadataName) {
        this.metadataName = metadataName;
    }
}
