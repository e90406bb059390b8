/*
 * Holds one attachment row of a supplier or change bill: owner id, attachment kind, file name,
 * order and the attachment row it was copied from. fileType is a free String, so values other than
 * base and major are not rejected here. It carries no isDel flag, unlike SupplierAuthVO,
 * SupplierCertVO, SupplierCoreTeamVO and SupplierBankVO.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 供应商附件（基础资料 base、专业资料 major）
 */
public class SupplierFileVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 所属供应商或变更单id */
    private Long pid;

    /** 附件类型：base 基础资料，major 专业资料 */
    private String fileType;

    /** 附件名称 */
    private String fileName;

    /** 顺序 */
    private Integer sequence;

    /** 复制来源附件行id */
    private Long sourceDetailId;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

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
     * An Integer that may be null; nothing here keeps order values unique among rows of the same
     * owner.
     */
    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Long getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }
}
