/*
 * Holds one certificate row of a supplier's access record, tied to its owner through pid, which
 * may point at either a supplier or a change bill. The row names its certificate type three ways
 * (custom archive item id, code and name) and adds number, expiry date, issuing body, source type,
 * the row it was copied from and a delete flag. All members are plain getters and setters with no
 * checks, and nothing here ties pid to accessId.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

/**
 * 供应商的准入证资料
 */
public class SupplierAccessCertificateVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 所属供应商或变更单id */
    private Long pid;

    /** 准入的供应商id */
    private Long accessId;

    /** 证书类型（自定义档案项id） */
    private Long certificateTypeId;

    /** 证书类型编码 */
    private String certificateTypeCode;

    /** 证书类型名称 */
    private String certificateTypeName;

    /** 证书编号 */
    private String certificateNumber;

    /** 有效期至 */
    private Date periodOfValidity;

    /** 发证机关 */
    private String issuingUnitName;

    /** 来源：2 企业信息查询带出 */
    private Integer sourceType;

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

    public Long getAccessId() {
        return accessId;
    }

    public void setAccessId(Long accessId) {
        this.accessId = accessId;
    }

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
     * Returns the stored Date object itself, not a copy, so changing the returned Date changes
     * this row.
     */
    public Date getPeriodOfValidity() {
        return periodOfValidity;
    }

    /**
     * Keeps the caller's Date instance, so later changes to that instance show up here.
     */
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
     * Only the value 2 is named in the field comment; any other number, or null, is stored
     * unchanged.
     */
    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Stays null when the row was not copied from another row.
     */
    public Long getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }

    /**
     * An Integer rather than a boolean, so null, 0 and 1 are three distinct states for callers.
     */
    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }
}
