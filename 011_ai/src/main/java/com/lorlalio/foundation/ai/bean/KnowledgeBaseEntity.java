/*
 * Maps one row of ejc_ai_knowledge_base through MyBatis-Plus, holding a code and a name as plain
 * strings.
 */
package com.lorlalio.foundation.ai.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 知识库（租户物料知识库的编码为 TenantMaterialKnowledge_租户id）
 */
@TableName(value = "ejc_ai_knowledge_base")
public class KnowledgeBaseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 知识库编码 */
    @TableField(value = "code")
    private String code;

    /** 知识库名称 */
    @TableField(value = "name")
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        // Stored as given; nothing in this class checks the code's format or that it is unique.
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
