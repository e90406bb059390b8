/*
 * Maps one row of ejc_ai_ext_dict_category through MyBatis-Plus: @TableName maps the class to the
 * table, and @TableField maps each field to its column. A row ties a category to a knowledge base
 * by id and holds a name, an inner code and an order number.
 */
package com.lorlalio.foundation.ai.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 知识库扩展字段分类
 */
@TableName(value = "ejc_ai_ext_dict_category")
public class ExtDictCategoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 知识库id */
    @TableField(value = "knowledge_base_id")
    private Long knowledgeBaseId;

    /** 分类名称 */
    @TableField(value = "name")
    private String name;

    /** 内码 */
    @TableField(value = "inner_code")
    private String innerCode;

    /** 排序 */
    @TableField(value = "sequence")
    private Integer sequence;

    public Long getKnowledgeBaseId() {
        return knowledgeBaseId;
    }

    public void setKnowledgeBaseId(Long knowledgeBaseId) {
        this.knowledgeBaseId = knowledgeBaseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        // Integer, so a row can have no order number; nothing here sorts rows.
        this.sequence = sequence;
    }
}
