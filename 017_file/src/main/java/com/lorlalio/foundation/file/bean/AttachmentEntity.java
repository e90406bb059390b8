/*
 * MyBatis-Plus maps each declared field to a snake_case column of ejc_file_attachment through
 * @TableField, and columns not declared here come from BaseEntity. Unlike AttachmentVO, it keeps
 * archiveStatus and stores converted paths only as raw JSON text. It has no parsed list, true
 * path, server address or stream content.
 */
package com.lorlalio.foundation.file.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 附件：一个存放在对象存储（MinIO）中的文件，挂在某张单据（sourceId）下。
 * 复制附件只复制这一行，多行可以指向同一个对象（filePath）。
 */
@TableName("ejc_file_attachment")
public class AttachmentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    // 单据类型编码
    @TableField(value = "bill_type")
    private String billType;
    // 所属单据id
    @TableField(value = "source_id")
    private Long sourceId;
    // 业务类型
    @TableField(value = "source_type")
    private String sourceType;
    // 文件名称
    @TableField(value = "file_name")
    private String fileName;
    // 文件在对象存储中的路径（对象名）
    @TableField(value = "file_path")
    private String filePath;
    // 文件大小（字节）
    @TableField(value = "file_size")
    private Long fileSize;
    // 在线预览地址
    @TableField(value = "online_path")
    private String onlinePath;
    // 标记，PDF为其页数
    @TableField(value = "mark")
    private String mark;
    // 组织id
    @TableField(value = "org_id")
    private Long orgId;
    // 上传人姓名
    @TableField(value = "upload_user_name")
    private String uploadUserName;
    // 归档状态，已归档为 AttachmentVO.ARCHIVED
    @TableField(value = "archive_status")
    private String archiveStatus;
    // 转换后文件的路径，JSON数组字符串
    @TableField(value = "file_format_path")
    private String fileFormatPathStr;

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    /**
     * A Long, while AttachmentRequestVO carries sourceId as a String.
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

    /**
     * Several rows can share one value, so removing the object under this path affects every row
     * that names it.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * setFileSize takes a primitive long and so never stores null, yet this getter returns the
     * boxed field, which starts as null.
     */
    public Long getFileSize() {
        return fileSize;
    }

    /** Takes a long, so that the int, long and Integer sizes the callers have all fit. */
    public void setFileSize(long fileSize) {
        // Autoboxes the long into the Long field. A Long argument is unboxed before the call, so a
        // null one throws NullPointerException before this line runs.
        this.fileSize = fileSize;
    }

    public String getOnlinePath() {
        return onlinePath;
    }

    public void setOnlinePath(String onlinePath) {
        this.onlinePath = onlinePath;
    }

    public String getMark() {
        return mark;
    }

    /**
     * Text even when it holds a PDF page count, for example "12".
     */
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

    public String getArchiveStatus() {
        return archiveStatus;
    }

    public void setArchiveStatus(String archiveStatus) {
        this.archiveStatus = archiveStatus;
    }

    public String getFileFormatPathStr() {
        return fileFormatPathStr;
    }

    public void setFileFormatPathStr(String fileFormatPathStr) {
        this.fileFormatPathStr = fileFormatPathStr;
    }
}
