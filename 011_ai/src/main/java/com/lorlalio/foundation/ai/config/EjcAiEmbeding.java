/*
 * Hands out one embedding model shared by all callers and one in-memory embedding store per code.
 * Both are made on first request and last as long as this Spring bean.
 */
package com.lorlalio.foundation.ai.config;

import dev.langchain4j.data.segment.TextSegment;
import dev.langchain4j.model.embedding.EmbeddingModel;
import dev.langchain4j.model.embedding.onnx.bgesmallzhv15q.BgeSmallZhV15QuantizedEmbeddingModel;
import dev.langchain4j.store.embedding.EmbeddingStore;
import dev.langchain4j.store.embedding.inmemory.InMemoryEmbeddingStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * 知识库的向量模型与向量库：模型在程序内计算向量（中文的 BGE small zh v1.5，量化版，首次使用时加载），
 * 每个知识库（按编码）一个内存向量库；程序重启后由 knowledgeItem/reloadPoints 从库中的向量点重新装入。
 */
@Component
public class EjcAiEmbeding {

    private volatile EmbeddingModel embeddingModel;

    private final Map<String, EmbeddingStore<TextSegment>> embeddingStores = new ConcurrentHashMap<>();

    /**
     * 知识库的向量模型，所有知识库共用一个
     */
    public EmbeddingModel getEmbeddingModel(String knowledgeBaseCode) {
        // The outer check skips locking once the model exists, and the inner check stops a thread
        // that waited on the lock from building a second model. The field is volatile, so other
        // threads never see a half-built model.
        if (embeddingModel == null) {
            synchronized (this) {
                if (embeddingModel == null) {
                    embeddingModel = new BgeSmallZhV15QuantizedEmbeddingModel();
                }
            }
        }
        return embeddingModel;
    }

    /**
     * 知识库的向量库
     */
    public EmbeddingStore<TextSegment> getEmbeddingStore(String knowledgeBaseCode) {
        // computeIfAbsent on ConcurrentHashMap is atomic per key, so two first calls for one code
        // get the same store; a null code throws NullPointerException.
        return embeddingStores.computeIfAbsent(knowledgeBaseCode, code -> new InMemoryEmbeddingStore<>());
    }
}
