/*
 * Carries one file entry of a knowledge base: the owning base's id, the file's code and name, and
 * a sort order. It holds data only; nothing here checks that the base id exists.
 */
package com.lorlalio.foundation.ai.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 知识库条目
 */
public class KnowledgeItemVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 知识库id */
    private Long knowledgeBaseId;

    /** 文件编码 */
    private String fileCode;

    /** 文件名称 */
    private String fileName;

    /** 排序 */
    private Integer sequence;

    /**
     * A Long that stays null until set; nothing here links it to a loaded knowledge base object.
     */
    public Long getKnowledgeBaseId() {
        return knowledgeBaseId;
    }

    public void setKnowledgeBaseId(Long knowledgeBaseId) {
        this.knowledgeBaseId = knowledgeBaseId;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
