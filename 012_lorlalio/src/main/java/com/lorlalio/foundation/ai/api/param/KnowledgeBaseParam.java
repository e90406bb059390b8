/*
 * Request body for createKnowledgeBase, holding the code and name of the base to create; accessors
 * store and return values unchanged, and both fields stay null until set.
 */
package com.lorlalio.foundation.ai.api.param;

import java.io.Serializable;

public class KnowledgeBaseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 知识库编码
     */
    private String knowledgeBaseCode;

    /**
     * 知识库名称
     */
    private String knowledgeBaseName;

    public String getKnowledgeBaseCode() {
        return knowledgeBaseCode;
    }

    public void setKnowledgeBaseCode(String knowledgeBaseCode) {
        this.knowledgeBaseCode = knowledgeBaseCode;
    }

    public String getKnowledgeBaseName() {
        return knowledgeBaseName;
    }

    public void setKnowledgeBaseName(String knowledgeBaseName) {
        this.knowledgeBaseName = knowledgeBaseName;
    }
}
