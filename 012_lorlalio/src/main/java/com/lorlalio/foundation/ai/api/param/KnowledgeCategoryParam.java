/*
 * Serialisable holder pairing a knowledge base code with a category name; accessors pass values
 * through unchanged, so null or empty names are not rejected here.
 */
package com.lorlalio.foundation.ai.api.param;

import java.io.Serializable;

public class KnowledgeCategoryParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 知识库
     */
    private String knowledgeBaseCode;

    /**
     * 分类名
     */
    private String categoryName;

    public String getKnowledgeBaseCode() {
        return knowledgeBaseCode;
    }

    public void setKnowledgeBaseCode(String knowledgeBaseCode) {
        this.knowledgeBaseCode = knowledgeBaseCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
