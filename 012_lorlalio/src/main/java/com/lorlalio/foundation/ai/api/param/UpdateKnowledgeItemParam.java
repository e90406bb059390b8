/*
 * Serialisable holder naming a file path, a knowledge base code and the id of a category within
 * that base.
 */
package com.lorlalio.foundation.ai.api.param;

import java.io.Serializable;

public class UpdateKnowledgeItemParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 文件路径
     */
    private String filePath;

    /**
     * 知识库
     */
    private String knowledgeBaseCode;

    /**
     * 知识库分类
     */
    private Long categoryId;
}
