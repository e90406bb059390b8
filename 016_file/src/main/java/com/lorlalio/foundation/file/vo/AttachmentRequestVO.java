/*
 * Serializable request bean whose fields are all boxed or reference types, so each is null until
 * set. sourceId is a String here but a Long in AttachmentVO and AttachmentEntity. fileList carries
 * whole files as text rather than as multipart parts.
 */
package com.lorlalio.foundation.file.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of the base64 uploads (uploadForBase64, uploadSignatureForBase64).
 */
public class AttachmentRequestVO implements Serializable {

    private static final long serialVersionUID = 1L;

    // 单据类型编码
    private String billType;
    // 所属单据id
    private String sourceId;
    // 业务类型
    private String sourceType;
    // 标记
    private String mark;
    // 租户id
    private Long tenantId;
    // 组织id
    private Long orgId;
    // 旋转角度
    private Integer rotate;
    // 保存前是否清除原有附件
    private Boolean clearBeforeSave;
    // 文件列表，每项为 data:...;base64, 开头的字符串
    private List<String> fileList;

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * Null unless set, which differs from an explicit rotation of 0.
     */
    public Integer getRotate() {
        return rotate;
    }

    public void setRotate(Integer rotate) {
        this.rotate = rotate;
    }

    /**
     * Null unless set, so code that unboxes it in a condition throws NullPointerException while it
     * is unset.
     */
    public Boolean getClearBeforeSave() {
        return clearBeforeSave;
    }

    public void setClearBeforeSave(Boolean clearBeforeSave) {
        this.clearBeforeSave = clearBeforeSave;
    }

    /**
     * Returns the stored list itself; each entry holds a whole file, base64 encoded after its data
     * prefix.
     */
    public List<String> getFileList() {
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }
}
