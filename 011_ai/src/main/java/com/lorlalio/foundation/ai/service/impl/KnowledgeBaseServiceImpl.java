/*
 * Finds knowledge-base slices that are similar to a material description. hitMaterial flattens the
 * material JSON into field:value text and embeds it with the base's model. It then searches that
 * base's vector store, maps the matched vector points back to slices by uuid through the points
 * table, and returns each slice's original content in match order. The base code selects both the
 * embedding model and the store, so the caller must pass a base with a code, for example one found
 * by queryBaseDataByCode.
 */
package com.lorlalio.foundation.ai.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.ai.bean.KnowledgeBaseEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingPointsEntity;
import com.lorlalio.foundation.ai.config.EjcAiEmbeding;
import com.lorlalio.foundation.ai.mapper.KnowledgeBaseMapper;
import com.lorlalio.foundation.ai.service.IKnowledgeBaseService;
import com.lorlalio.foundation.ai.service.IKnowledgeEmbeddingPointsService;
import com.lorlalio.foundation.ai.service.IKnowledgeEmbeddingService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import dev.langchain4j.data.embedding.Embedding;
import dev.langchain4j.data.segment.TextSegment;
import dev.langchain4j.store.embedding.EmbeddingMatch;
import dev.langchain4j.store.embedding.EmbeddingSearchRequest;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 知识库
 */
@Service
public class KnowledgeBaseServiceImpl extends BaseServiceImpl<KnowledgeBaseMapper, KnowledgeBaseEntity> implements IKnowledgeBaseService {

    /** 一次检索取回的向量点数 */
    private static final int HIT_SIZE = 10;

    /** 命中的最低相似度（0～1）：名称相近的物料在 0.9 以上，不同的物料多在 0.85 上下 */
    private static final double HIT_MIN_SCORE = 0.9;

    @Autowired
    private EjcAiEmbeding ejcAiEmbeding;

    @Autowired
    private IKnowledgeEmbeddingPointsService pointsService;

    @Autowired
    private IKnowledgeEmbeddingService embeddingService;

    @Override
    public KnowledgeBaseEntity queryBaseDataByCode(String code) {
        // Nothing here enforces unique codes; if several rows share a code, the first row the
        // query returns is used.
        List<KnowledgeBaseEntity> list = list(new QueryWrapper<KnowledgeBaseEntity>().eq("code", code));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public CommonResponse<JSONArray> hitMaterial(KnowledgeBaseEntity knowledgeBase, String materialJson) {
        // 检索内容与切片内容同样写成“字段:值”，以制表符分隔
        StringBuilder text = new StringBuilder();
        // Null and blank values are skipped, so {"name":"Bolt","spec":"","unit":"pcs"} becomes
        // "name:Bolt\tunit:pcs\t". The field order follows the iteration order of the parsed JSON
        // object.
        JSONObject.parseObject(materialJson).forEach((field, value) -> {
            if (value != null && StringUtils.isNotBlank(value.toString())) {
                text.append(field).append(":").append(value).append("\t");
            }
        });
        JSONArray result = new JSONArray();
        // When every value is blank there is nothing to embed, so an empty array is returned and
        // the model is never called.
        if (text.length() == 0) {
            return CommonResponse.success(result);
        }
        Embedding embedding = ejcAiEmbeding.getEmbeddingModel(knowledgeBase.getCode()).embed(text.toString()).content();
        // At most HIT_SIZE points come back, each scoring at least HIT_MIN_SCORE. The loop below
        // keeps the order of this matches list.
        List<EmbeddingMatch<TextSegment>> matches = ejcAiEmbeding.getEmbeddingStore(knowledgeBase.getCode())
                .search(EmbeddingSearchRequest.builder().queryEmbedding(embedding).maxResults(HIT_SIZE).minScore(HIT_MIN_SCORE).build())
                .matches();
        if (matches.isEmpty()) {
            return CommonResponse.success(result);
        }
        // 向量点 → 切片，同一切片（本身与其标签）只取相似度最高的一次
        Map<String, Long> pointEmbeddingIds = pointsService.list(new QueryWrapper<KnowledgeEmbeddingPointsEntity>()
                        .in("uuid", matches.stream().map(EmbeddingMatch::embeddingId).collect(Collectors.toList())))
                .stream().collect(Collectors.toMap(KnowledgeEmbeddingPointsEntity::getUuid, KnowledgeEmbeddingPointsEntity::getEmbeddingId, (a, b) -> a));
        // The LinkedHashSet keeps only the first, highest-placed occurrence of each slice. For
        // example, matches p1→s7, p2→s3, p3→s7 give [s7, s3]. Uuids with no row in the points
        // table are skipped.
        Set<Long> embeddingIds = new LinkedHashSet<>();
        for (EmbeddingMatch<TextSegment> match : matches) {
            Long embeddingId = pointEmbeddingIds.get(match.embeddingId());
            if (embeddingId != null) {
                embeddingIds.add(embeddingId);
            }
        }
        if (embeddingIds.isEmpty()) {
            return CommonResponse.success(result);
        }
        // listByIds does not promise any row order, so the rows are indexed by id and read back in
        // embeddingIds order.
        Map<Long, KnowledgeEmbeddingEntity> embeddings = embeddingService.listByIds(embeddingIds).stream()
                .collect(Collectors.toMap(KnowledgeEmbeddingEntity::getId, Function.identity()));
        for (Long embeddingId : embeddingIds) {
            KnowledgeEmbeddingEntity embeddingEntity = embeddings.get(embeddingId);
            // A slice that is missing or has blank initial content is skipped. The content is
            // parsed as a JSON object, so it must hold an object and not an array.
            if (embeddingEntity != null && StringUtils.isNotBlank(embeddingEntity.getInitContent())) {
                result.add(JSONObject.parseObject(embeddingEntity.getInitContent()));
            }
        }
        return CommonResponse.success(result);
    }
}
