/*
 * Maps one row of ejc_ai_knowledge_item through MyBatis-Plus: a file entry tied to a knowledge
 * base by id, with a file code, a file name and an order number.
 */
package com.lorlalio.foundation.ai.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 知识库条目（知识库中的一个文件）
 */
@TableName(value = "ejc_ai_knowledge_item")
public class KnowledgeItemEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 知识库id */
    @TableField(value = "knowledge_base_id")
    private Long knowledgeBaseId;

    /** 文件编码 */
    @TableField(value = "file_code")
    private String fileCode;

    /** 文件名称 */
    @TableField(value = "file_name")
    private String fileName;

    /** 排序 */
    @TableField(value = "sequence")
    private Integer sequence;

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
        // File code and file name are set separately; changing one leaves the other as it was.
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
        // Integer, so null stays possible; nothing here sorts items or checks that order numbers
        // are unique.
        this.sequence = sequence;
    }
}
