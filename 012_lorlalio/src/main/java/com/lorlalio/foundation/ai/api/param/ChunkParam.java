/*
 * Request body for createChunk: it names the target knowledge base and file item by code and
 * carries the text of each chunk to create, with plain accessors and no checks.
 */
package com.lorlalio.foundation.ai.api.param;

import java.io.Serializable;
import java.util.List;

public class ChunkParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String knowledgeBaseCode;

    /**
     * Same name and type as KnowledgeItemResult.knowledgeItemCode.
     */
    private String knowledgeItemCode;

    /**
     * 切片内容
     */
    private List<String> chunkContent;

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

    /**
     * Returns the stored list itself, so changes made through the returned list alter this
     * parameter.
     */
    public List<String> getChunkContent() {
        return chunkContent;
    }

    public void setChunkContent(List<String> chunkContent) {
        this.chunkContent = chunkContent;
    }
}
