/*
 * A certificate row attached to a parent document: pid points to the supplier or supplier change
 * document that owns it, and accessId names the supplier being admitted, so the two are kept as
 * separate values. The certificate type is stored three ways, as id, code and name, each set
 * independently. periodOfValidity holds the expiry date. Rows of this type fill SupplierEntity's
 * canInAccessCertificateEntityList.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 供应商的准入证资料：供应商或供应商变更单的子表，pid 为所属单据id，accessId 为准入的供应商id
 */
@TableName(value = "ejc_share_supplier_access_certificate")
public class SupplierAccessCertificateEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 所属供应商或变更单id */
    @TableField(value = "pid")
    private Long pid;

    /** 准入的供应商id */
    @TableField(value = "access_id")
    private Long accessId;

    /** 证书类型（自定义档案项id） */
    @TableField(value = "certificate_type_id")
    private Long certificateTypeId;

    /** 证书类型编码 */
    @TableField(value = "certificate_type_code")
    private String certificateTypeCode;

    /** 证书类型名称 */
    @TableField(value = "certificate_type_name")
    private String certificateTypeName;

    /** 证书编号 */
    @TableField(value = "certificate_number")
    private String certificateNumber;

    /** 有效期至 */
    @TableField(value = "period_of_validity")
    private Date periodOfValidity;

    /** 发证机关 */
    @TableField(value = "issuing_unit_name")
    private String issuingUnitName;

    /** 来源：2 企业信息查询带出 */
    @TableField(value = "source_type")
    private Integer sourceType;

    /**
     * Parent id only; whether it names a supplier or a change document cannot be told from this
     * row alone.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getAccessId() {
        return accessId;
    }

    public void setAccessId(Long accessId) {
        this.accessId = accessId;
    }

    /**
     * Id, code and name of the type are set separately; nothing here derives the code or name from
     * the id.
     */
    public Long getCertificateTypeId() {
        return certificateTypeId;
    }

    public void setCertificateTypeId(Long certificateTypeId) {
        this.certificateTypeId = certificateTypeId;
    }

    public String getCertificateTypeCode() {
        return certificateTypeCode;
    }

    public void setCertificateTypeCode(String certificateTypeCode) {
        this.certificateTypeCode = certificateTypeCode;
    }

    public String getCertificateTypeName() {
        return certificateTypeName;
    }

    public void setCertificateTypeName(String certificateTypeName) {
        this.certificateTypeName = certificateTypeName;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    /**
     * Returns the live Date; to test expiry, guard against null, then
     * getPeriodOfValidity().before(new Date()) is true once the date has passed.
     */
    public Date getPeriodOfValidity() {
        return periodOfValidity;
    }

    public void setPeriodOfValidity(Date periodOfValidity) {
        this.periodOfValidity = periodOfValidity;
    }

    public String getIssuingUnitName() {
        return issuingUnitName;
    }

    public void setIssuingUnitName(String issuingUnitName) {
        this.issuingUnitName = issuingUnitName;
    }

    /**
     * Only the value 2 has a meaning given here; compare with equals, since the boxed field can be
     * null.
     */
    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }
}
