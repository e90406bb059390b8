/*
 * Maps one certificate row of ejc_share_supplier_type_change_certs, which is a child of a supplier
 * type change bill. Its pid holds that bill's id, and the rows are carried in the certs list of
 * SupplierTypeChangeEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商类别变更单的劳务/专业分包资质证件
 */
@TableName(value = "ejc_share_supplier_type_change_certs")
public class SupplierTypeChangeCertsEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 类别变更单id */
    @TableField(value = "pid")
    private Long pid;

    /** 证件id */
    @TableField(value = "cert_id")
    private Long certId;

    /** 证件名称 */
    @TableField(value = "cert_name")
    private String certName;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * certName is stored next to certId, so a caller can show the name without looking up the
     * certificate, but this class does not keep the two in step.
     */
    public Long getCertId() {
        return certId;
    }

    public void setCertId(Long certId) {
        this.certId = certId;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }
}
