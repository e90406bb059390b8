/*
 * Response payload of createKnowledgeItem, giving the knowledge base code, the item code and the
 * item name. Accessors store and return values without checks.
 */
package com.lorlalio.foundation.ai.api.result;

import java.io.Serializable;

public class KnowledgeItemResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String knowledgeBaseCode;

    /**
     * Same name and type as ChunkParam.knowledgeItemCode, the field that createChunk uses to
     * address an item.
     */
    private String knowledgeItemCode;

    private String knowledgeItemName;

    public String getKnowledgeBaseCode() {
        return knowledgeBaseCode;
    }

    public void setKnowledgeBaseCode(String knowledgeBaseCode) {
        this.knowledgeBaseCode = knowledgeBaseCode;
    }

    public String getKnowledgeItemCode() {
        return knowledgeItemCode;
    }

    public void setKnowledgeItemCode(String knowledgeItemCode) {
        this.knowledgeItemCode = knowledgeItemCode;
    }

    public String getKnowledgeItemName() {
        return knowledgeItemName;
    }

    public void setKnowledgeItemName(String knowledgeItemName) {
        this.knowledgeItemName = knowledgeItemName;
    }
}
