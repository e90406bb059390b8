/*
 * Transfer bean that holds the persisted attachment columns except archive status. It adds fields
 * the entity lacks: the true path, the file server address, a parsed list of converted paths and
 * raw stream content. fileFormatPathStr and fileFormatPath are separate fields with independent
 * setters, so setting one leaves the other as it was.
 */
package com.lorlalio.foundation.file.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

/**
 * Attachment record of the file service (ejc-file-web), as IAttachmentApi passes it. The id,
 * tenant and shared columns come from BaseVO.
 */
public class AttachmentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    // 已归档（archive_status 的取值）
    public static final String ARCHIVED = "1";

    // 单据类型编码
    private String billType;
    // 所属单据id
    private Long sourceId;
    // 业务类型
    private String sourceType;
    // 文件名称
    private String fileName;
    // 文件在对象存储中的路径
    private String filePath;
    // 文件大小
    private Long fileSize;
    // 标记，PDF为其页数
    private String mark;
    // 组织id
    private Long orgId;
    // 上传人姓名
    private String uploadUserName;
    // 在线预览地址
    private String onlinePath;
    // 文件访问地址
    private String truePath;
    // 文件服务器地址
    private String imgServerPath;
    // 转换后文件的路径，JSON数组字符串
    private String fileFormatPathStr;
    // 转换后文件的路径，由fileFormatPathStr解析
    private List<String> fileFormatPath;
    // 文件流内容，按流上传时传入
    private String streamStr;

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    /**
     * A Long here but a String in AttachmentRequestVO, so values passed between the two must be
     * converted.
     */
    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Null unless set. Passing a null size straight to AttachmentEntity.setFileSize, which takes a
     * primitive long, throws NullPointerException on unboxing.
     */
    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getUploadUserName() {
        return uploadUserName;
    }

    public void setUploadUserName(String uploadUserName) {
        this.uploadUserName = uploadUserName;
    }

    public String getOnlinePath() {
        return onlinePath;
    }

    public void setOnlinePath(String onlinePath) {
        this.onlinePath = onlinePath;
    }

    public String getTruePath() {
        return truePath;
    }

    public void setTruePath(String truePath) {
        this.truePath = truePath;
    }

    public String getImgServerPath() {
        return imgServerPath;
    }

    public void setImgServerPath(String imgServerPath) {
        this.imgServerPath = imgServerPath;
    }

    /**
     * Holds the converted paths as JSON array text, for example ["a.pdf","b.png"]; fileFormatPath
     * is not filled from it by this class.
     */
    public String getFileFormatPathStr() {
        return fileFormatPathStr;
    }

    public void setFileFormatPathStr(String fileFormatPathStr) {
        this.fileFormatPathStr = fileFormatPathStr;
    }

    /**
     * Returns the list itself, which is null unless setFileFormatPath was called.
     */
    public List<String> getFileFormatPath() {
        return fileFormatPath;
    }

    public void setFileFormatPath(List<String> fileFormatPath) {
        this.fileFormatPath = fileFormatPath;
    }

    public String getStreamStr() {
        return streamStr;
    }

    public void setStreamStr(String streamStr) {
        this.streamStr = streamStr;
    }
}
