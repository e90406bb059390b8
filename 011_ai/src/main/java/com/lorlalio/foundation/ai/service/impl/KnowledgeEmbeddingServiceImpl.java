/*
 * Saves a table slice and refreshes the slice's own vector points. saveTableData persists the
 * slice and reloads it, then walks slice → item → knowledge base to get the embedding model and
 * store named by the base code. For each type-1 point it removes the old vector and stores the new
 * content, with the slice's tag fields, under the same uuid. It then writes the new content and
 * vector back to the points table. A slice with no type-1 points, or with no reachable base, is
 * saved only.
 */
package com.lorlalio.foundation.ai.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.ai.bean.ExtDictRelationEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeBaseEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingPointsEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeItemEntity;
import com.lorlalio.foundation.ai.config.EjcAiEmbeding;
import com.lorlalio.foundation.ai.mapper.KnowledgeEmbeddingMapper;
import com.lorlalio.foundation.ai.service.IExtDictRelationService;
import com.lorlalio.foundation.ai.service.IKnowledgeBaseService;
import com.lorlalio.foundation.ai.service.IKnowledgeEmbeddingPointsService;
import com.lorlalio.foundation.ai.service.IKnowledgeEmbeddingService;
import com.lorlalio.foundation.ai.service.IKnowledgeItemService;
import com.lorlalio.foundation.ai.utils.DocumentSplitUtil;
import com.lorlalio.foundation.ai.vo.KnowledgeEmbeddingVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import dev.langchain4j.data.embedding.Embedding;
import dev.langchain4j.data.segment.TextSegment;
import dev.langchain4j.model.embedding.EmbeddingModel;
import dev.langchain4j.store.embedding.EmbeddingStore;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 知识库条目的切片
 */
@Service
public class KnowledgeEmbeddingServiceImpl extends BaseServiceImpl<KnowledgeEmbeddingMapper, KnowledgeEmbeddingEntity> implements IKnowledgeEmbeddingService {

    @Autowired
    private IKnowledgeItemService itemService;

    @Autowired
    private IKnowledgeBaseService baseService;

    @Autowired
    private IKnowledgeEmbeddingPointsService pointsService;

    @Autowired
    private IExtDictRelationService relationService;

    @Autowired
    private EjcAiEmbeding ejcAiEmbeding;

    @Autowired
    private DocumentSplitUtil documentSplitUtil;

    @Override
    public KnowledgeEmbeddingVO saveTableData(KnowledgeEmbeddingVO saveOrUpdateVO) {
        KnowledgeEmbeddingEntity entity = BeanMapper.map(saveOrUpdateVO, KnowledgeEmbeddingEntity.class);
        saveOrUpdate(entity, false);
        // The slice is reloaded so that the later steps and the returned VO see the stored row,
        // including fields the incoming VO did not carry.
        entity = getById(entity.getId());
        // Only type-1 points are re-embedded; points of any other type keep their old content and
        // vectors.
        List<KnowledgeEmbeddingPointsEntity> points = pointsService.list(new QueryWrapper<KnowledgeEmbeddingPointsEntity>()
                .eq("embedding_id", entity.getId()).eq("type", 1));
        KnowledgeItemEntity item = itemService.getById(entity.getItemId());
        // A missing item or a missing base leaves knowledgeBase null, which skips the whole vector
        // refresh below.
        KnowledgeBaseEntity knowledgeBase = item == null ? null : baseService.getById(item.getKnowledgeBaseId());
        if (!points.isEmpty() && knowledgeBase != null) {
            EmbeddingModel embeddingModel = ejcAiEmbeding.getEmbeddingModel(knowledgeBase.getCode());
            EmbeddingStore<TextSegment> embeddingStore = ejcAiEmbeding.getEmbeddingStore(knowledgeBase.getCode());
            // The fields of the slice's extension-field relations are joined with commas, so
            // fields spec and unit give "spec,unit". This value is passed to the store call for
            // every point.
            String tags = relationService.list(new QueryWrapper<ExtDictRelationEntity>().eq("embedding_id", entity.getId()))
                    .stream().map(ExtDictRelationEntity::getField).collect(Collectors.joining(","));
            for (KnowledgeEmbeddingPointsEntity point : points) {
                // The old vector is removed first so that its uuid can carry the new vector.
                embeddingStore.remove(point.getUuid());
                JSONObject json = documentSplitUtil.documentStoreSingle(point.getUuid(), entity.getContent(), tags,
                        embeddingModel, embeddingStore);
                point.setContent(entity.getContent());
                point.setInitContent(entity.getContent());
                // The vector is stored as Arrays.toString text such as "[0.12, -0.5]", which
                // KnowledgeItemServiceImpl.reloadPoints parses back into floats.
                point.setVector(Arrays.toString(((Embedding) json.get("embedding")).vector()));
            }
            // The points table is updated in one batch, only after every store write has finished.
            pointsService.updateBatchById(points);
        }
        return BeanMapper.map(entity, KnowledgeEmbeddingVO.class);
    }
}
