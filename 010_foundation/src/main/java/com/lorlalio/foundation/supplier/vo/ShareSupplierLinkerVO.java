/*
 * Mutable data holder, extending BaseVO, for a contact tied to a supplier: certificate and contact
 * details, labor and material source ids, a source type, a system id, an access id and supplier
 * admission settings. Every method is a plain getter or setter with no validation or conversion,
 * so any field may be null and nothing keeps related fields consistent with each other.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class ShareSupplierLinkerVO extends BaseVO {

    /**
     * Fixed version id; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The supplier is referenced by its Long id only; no supplier object is held.
     */
    private Long supplierId;

    private String certificateType;

    /**
     * Stored as free text beside certificateType; nothing here checks that the two agree.
     */
    private String certificateId;

    private String linkName;

    /**
     * Free text; no set of allowed status values is enforced by this class.
     */
    private String linkStatus;

    private String linkType;

    /**
     * One String for all labels; any separator between them is chosen by the code that fills it.
     */
    private String linkLabels;

    /**
     * Kept apart from linkTelephone; neither field is checked for format.
     */
    private String linkPhone;

    private String linkEmail;

    private String linkAddress;

    private String linkJob;

    private String linkIndustry;

    private String linkScope;

    private String linkTelephone;

    private String linkSupType;

    /**
     * Labor and material source ids are Strings, unlike the Long supplierId and accessId.
     */
    private String laborSourceId;

    private String materialSourceId;

    /**
     * Integer code with no range check; the class gives its values no meaning.
     */
    private Integer sourceType;

    private String systemId;

    /**
     * Nullable Long like supplierId; zero and null are both accepted without checks.
     */
    private Long accessId;

    //供应商准入启用标志
    private Integer supplierAccFlag;
    //个人类型
    private String supplierAccRole;
    //审核状态
    private Integer supplierAccStatus;

    /**
     * Text form of supplierAccFlag; nothing derives it from the flag, so the code that fills this
     * object must set both to keep them in step.
     */
    private String supplierAccFlagStr;
    /**
     * Text form of supplierAccStatus, filled independently of it in the same way.
     */
    private String supplierAccStatusStr;

    public String getSupplierAccFlagStr() {
        return supplierAccFlagStr;
    }

    public void setSupplierAccFlagStr(String supplierAccFlagStr) {
        this.supplierAccFlagStr = supplierAccFlagStr;
    }

    public String getSupplierAccStatusStr() {
        return supplierAccStatusStr;
    }

    public void setSupplierAccStatusStr(String supplierAccStatusStr) {
        this.supplierAccStatusStr = supplierAccStatusStr;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkStatus() {
        return linkStatus;
    }

    public void setLinkStatus(String linkStatus) {
        this.linkStatus = linkStatus;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkLabels() {
        return linkLabels;
    }

    public void setLinkLabels(String linkLabels) {
        this.linkLabels = linkLabels;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLinkEmail() {
        return linkEmail;
    }

    public void setLinkEmail(String linkEmail) {
        this.linkEmail = linkEmail;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public String getLinkJob() {
        return linkJob;
    }

    public void setLinkJob(String linkJob) {
        this.linkJob = linkJob;
    }

    public String getLinkIndustry() {
        return linkIndustry;
    }

    public void setLinkIndustry(String linkIndustry) {
        this.linkIndustry = linkIndustry;
    }

    public String getLinkScope() {
        return linkScope;
    }

    public void setLinkScope(String linkScope) {
        this.linkScope = linkScope;
    }

    public String getLinkTelephone() {
        return linkTelephone;
    }

    public void setLinkTelephone(String linkTelephone) {
        this.linkTelephone = linkTelephone;
    }

    public String getLinkSupType() {
        return linkSupType;
    }

    public void setLinkSupType(String linkSupType) {
        this.linkSupType = linkSupType;
    }

    public String getLaborSourceId() {
        return laborSourceId;
    }

    public void setLaborSourceId(String laborSourceId) {
        this.laborSourceId = laborSourceId;
    }

    public String getMaterialSourceId() {
        return materialSourceId;
    }

    public void setMaterialSourceId(String materialSourceId) {
        this.materialSourceId = materialSourceId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public Long getAccessId() {
        return accessId;
    }

    public void setAccessId(Long accessId) {
        this.accessId = accessId;
    }

    public Integer getSupplierAccFlag() {
        return supplierAccFlag;
    }

    /**
     * Does not touch supplierAccFlagStr, which keeps its old value unless set separately.
     */
    public void setSupplierAccFlag(Integer supplierAccFlag) {
        this.supplierAccFlag = supplierAccFlag;
    }

    public String getSupplierAccRole() {
        return supplierAccRole;
    }

    public void setSupplierAccRole(String supplierAccRole) {
        this.supplierAccRole = supplierAccRole;
    }

    public Integer getSupplierAccStatus() {
        return supplierAccStatus;
    }

    /**
     * Leaves supplierAccStatusStr unchanged; update it alongside whenever the status changes.
     */
    public void setSupplierAccStatus(Integer supplierAccStatus) {
        this.supplierAccStatus = supplierAccStatus;
    }
}
