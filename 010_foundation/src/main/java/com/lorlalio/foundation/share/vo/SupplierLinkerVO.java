/*
 * Holds one contact person of a supplier as plain fields with getters and setters, linked through
 * supplierId rather than the pid used by the other supplier rows in this package. The phone is a
 * String, so leading zeros and formatting are kept as entered and nothing validates them.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A contact person of a supplier.
 */
public class SupplierLinkerVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long supplierId;  //供应商id
    private String linkman;  //联系人
    private String cellphone;  //联系电话
    private String description;  //说明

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
