/*
 * Maps one row of ejc_ai_knowledge_message through MyBatis-Plus, holding only the referenced slice
 * ids as one string.
 */
package com.lorlalio.foundation.ai.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 知识库问答消息
 */
@TableName(value = "ejc_ai_knowledge_message")
public class KnowledgeMessageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 回答引用的切片id，逗号分隔 */
    @TableField(value = "embedding_ids_str")
    private String embeddingIdsStr;

    public String getEmbeddingIdsStr() {
        return embeddingIdsStr;
    }

    public void setEmbeddingIdsStr(String embeddingIdsStr) {
        // Stored exactly as set; splitting and joining the ids is left to callers.
        this.embeddingIdsStr = embeddingIdsStr;
    }
}
