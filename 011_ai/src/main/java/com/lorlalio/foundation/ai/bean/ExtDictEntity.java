/*
 * Maps one row of ejc_ai_ext_dict through MyBatis-Plus, with each field going to the column named
 * in its @TableField. A row belongs to a category by id and to a knowledge base both by id and by
 * code, and holds a field text.
 */
package com.lorlalio.foundation.ai.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 知识库扩展字段（标签）
 */
@TableName(value = "ejc_ai_ext_dict")
public class ExtDictEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 扩展字段分类id */
    @TableField(value = "ext_dict_category_id")
    private Long extDictCategoryId;

    /** 知识库id */
    @TableField(value = "knowledge_base_id")
    private Long knowledgeBaseId;

    /** 知识库编码 */
    @TableField(value = "knowledge_base_code")
    private String knowledgeBaseCode;

    /** 字段 */
    @TableField(value = "field")
    private String field;

    public Long getExtDictCategoryId() {
        return extDictCategoryId;
    }

    public void setExtDictCategoryId(Long extDictCategoryId) {
        this.extDictCategoryId = extDictCategoryId;
    }

    public Long getKnowledgeBaseId() {
        return knowledgeBaseId;
    }

    public void setKnowledgeBaseId(Long knowledgeBaseId) {
        this.knowledgeBaseId = knowledgeBaseId;
    }

    public String getKnowledgeBaseCode() {
        return knowledgeBaseCode;
    }

    public void setKnowledgeBaseCode(String knowledgeBaseCode) {
        // The knowledge base id and code are set separately, and nothing here checks that they
        // name the same knowledge base, so callers must set both together.
        this.knowledgeBaseCode = knowledgeBaseCode;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }
}
