/*
 * Embeds text segments with a caller-supplied embedding model and writes them to a caller-supplied
 * embedding store. Each result is returned as a JSONObject holding the vectors and the ids they
 * were stored under. The single-content methods first turn a comma-separated tag string into
 * segment metadata through tagsMetadata.
 */
package com.lorlalio.foundation.ai.utils;

import com.alibaba.fastjson.JSONObject;

import dev.langchain4j.data.document.Metadata;
import dev.langchain4j.data.embedding.Embedding;
import dev.langchain4j.data.segment.TextSegment;
import dev.langchain4j.model.embedding.EmbeddingModel;
import dev.langchain4j.store.embedding.EmbeddingStore;
import dev.langchain4j.store.embedding.inmemory.InMemoryEmbeddingStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * 文档切片向量化并存入向量库
 */
@Component
public class DocumentSplitUtil {

    /**
     * 切片逐个向量化后存入向量库，返回 embeddings（向量，与切片同序）和 embeddingIds（向量库中的id）
     */
    public JSONObject documentStoreList(List<TextSegment> segments, EmbeddingModel embeddingModel,
                                        EmbeddingStore<TextSegment> embeddingStore) {
        // Embeds all segments in one batch call; the vectors come back in the same order as the
        // segments.
        List<Embedding> embeddings = embeddingModel.embedAll(segments).content();
        // The store generates one id per pair, and the returned list follows the order of the
        // embeddings and segments.
        List<String> embeddingIds = embeddingStore.addAll(embeddings, segments);
        JSONObject json = new JSONObject();
        json.put("embeddings", embeddings);
        json.put("embeddingIds", embeddingIds);
        return json;
    }

    /**
     * 内容向量化后以给定的id存入向量库（重新存入已有的向量点），返回 embedding 和 embeddingId
     */
    public JSONObject documentStoreSingle(String id, String content, String tags, EmbeddingModel embeddingModel,
                                          EmbeddingStore<TextSegment> embeddingStore) {
        // This overload works only when the store passed in is an InMemoryEmbeddingStore; any
        // other store type fails the cast with a ClassCastException.
        TextSegment segment = TextSegment.from(content, tagsMetadata(tags));
        Embedding embedding = embeddingModel.embed(segment).content();
        ((InMemoryEmbeddingStore<TextSegment>) embeddingStore).add(id, embedding, segment);
        JSONObject json = new JSONObject();
        json.put("embedding", embedding);
        json.put("embeddingId", id);
        return json;
    }

    /**
     * 内容向量化后存入向量库，标签（逗号分隔）记入切片的元数据，返回 embedding 和 embeddingId
     */
    public JSONObject documentStoreSingle(String content, String tags, EmbeddingModel embeddingModel,
                                          EmbeddingStore<TextSegment> embeddingStore) {
        TextSegment segment = TextSegment.from(content, tagsMetadata(tags));
        Embedding embedding = embeddingModel.embed(segment).content();
        // Here the store picks the id, unlike the overload above, where the caller supplies it.
        String embeddingId = embeddingStore.add(embedding, segment);
        JSONObject json = new JSONObject();
        json.put("embedding", embedding);
        json.put("embeddingId", embeddingId);
        return json;
    }

    /**
     * Splits on commas, trims each part, and skips blank parts; each tag becomes both key and
     * value. For example, "a, b,,a" gives keys a and b, and the repeated a just rewrites the same
     * entry. Null or blank input yields empty metadata.
     */
    private Metadata tagsMetadata(String tags) {
        Metadata metadata = new Metadata();
        if (StringUtils.isNotBlank(tags)) {
            for (String tag : tags.split(",")) {
                if (StringUtils.isNotBlank(tag)) {
                    metadata.put(tag.trim(), tag.trim());
                }
            }
        }
        return metadata;
    }
}
