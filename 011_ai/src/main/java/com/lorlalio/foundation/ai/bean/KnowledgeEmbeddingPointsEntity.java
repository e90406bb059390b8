/*
 * Maps one row of ejc_ai_knowledge_embedding_points through MyBatis-Plus: a vector point tied to a
 * slice by embeddingId. It holds its id in the vector store, the text that was embedded, the
 * original text, the vector as text, and Integer type and order codes.
 */
package com.lorlalio.foundation.ai.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 切片的向量点：uuid 是向量库中的 id，vector 是向量本身（[x, y, …]）
 */
@TableName(value = "ejc_ai_knowledge_embedding_points")
public class KnowledgeEmbeddingPointsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 切片id */
    @TableField(value = "embedding_id")
    private Long embeddingId;

    /** 向量库中的id */
    @TableField(value = "uuid")
    private String uuid;

    /** 向量化的内容 */
    @TableField(value = "content")
    private String content;

    /** 原始内容 */
    @TableField(value = "init_content")
    private String initContent;

    /** 向量 */
    @TableField(value = "vector")
    private String vector;

    /** 类型：1 切片本身，2 标签 */
    @TableField(value = "type")
    private Integer type;

    /** 排序 */
    @TableField(value = "sequence")
    private Integer sequence;

    public Long getEmbeddingId() {
        return embeddingId;
    }

    public void setEmbeddingId(Long embeddingId) {
        this.embeddingId = embeddingId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        // Only a string here; nothing in this class ties it to an entry in an in-memory store.
        this.uuid = uuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInitContent() {
        return initContent;
    }

    public void setInitContent(String initContent) {
        this.initContent = initContent;
    }

    public String getVector() {
        return vector;
    }

    public void setVector(String vector) {
        // Stored as text, so no dimension or number checks happen here. A reader must parse it
        // back into numbers, and comparing it with other vectors needs the same dimension.
        this.vector = vector;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
