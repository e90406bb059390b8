/*
 * Maps one row of the ejc_share_supplier_file table to a MyBatis-Plus entity, with each field
 * bound to its column through @TableField and common fields inherited from BaseEntity. A row links
 * to its supplier only through the pid value, and nothing here checks that the supplier exists.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商附件
 */
@TableName(value = "ejc_share_supplier_file")
public class SupplierFileEntity extends BaseEntity {
    /**
     * The fixed serialization id stays the same when fields are added, so keep it unless old
     * serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商id */
    @TableField(value = "pid")
    private Long pid;

    /** 附件类型 base基本资料 major专业资料 */
    @TableField(value = "file_type")
    private String fileType;

    /** 附件名称 */
    @TableField(value = "file_name")
    private String fileName;

    /** 排序 */
    @TableField(value = "sequence")
    private Integer sequence;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * The type is plain text, so nothing here limits it to the two values its description names.
     */
    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * This is a wrapper Integer, so null means no order was set, and code that sorts by it must
     * handle null.
     */
    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
