package com.lorlalio.foundation.file.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of uploadFileFormNet: the files at filePathList are fetched and stored as
 * attachments of sourceId; ids and names, where given, go to the files in the same order.
 */
public class UploadFileForNetParam implements Serializable {

    private static final long serialVersionUID = 1L;

    // 租户id
    private Long tenantId;
    // 所属单据id
    private Long sourceId;
    // 单据类型编码
    private String billType;
    // 业务类型
    private String sourceType;
    // 要下载的文件地址
    private List<String> filePathList;
    // 按顺序给下载文件的id
    private List<Long> newFileIds;
    // 按顺序给下载文件的名称
    private List<String> newFileNames;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public List<String> getFilePathList() {
        return filePathList;
    }

    public void setFilePathList(List<String> filePathList) {
        this.filePathList = filePathList;
    }

    public List<Long> getNewFileIds() {
        return newFileIds;
    }

    public void setNewFileIds(List<Long> newFileIds) {
        this.newFileIds = newFileIds;
    }

    public List<String> getNewFileNames() {
        return newFileNames;
    }

    public void setNewFileNames(List<String> newFileNames) {
        this.newFileNames = newFileNames;
    }
}
