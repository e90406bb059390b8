/*
 * Manages knowledge items and keeps the slices, vector points, extension-field relations and
 * vector stores that belong to them consistent. delData removes store vectors first, then deletes
 * points, relations and slices from the database. reloadPoints rebuilds each base's store from the
 * vectors kept in the points table. initTenantMaterialKnowledge creates a tenant's material base
 * and its item only if they are missing. Stores are looked up by base code through EjcAiEmbeding,
 * so a base's code links its rows to its store. insert, saveData and insertKnowledgeItemDispatch
 * write item rows only and produce no vectors.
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
import com.lorlalio.foundation.ai.mapper.KnowledgeItemMapper;
import com.lorlalio.foundation.ai.service.IExtDictRelationService;
import com.lorlalio.foundation.ai.service.IKnowledgeBaseService;
import com.lorlalio.foundation.ai.service.IKnowledgeEmbeddingPointsService;
import com.lorlalio.foundation.ai.service.IKnowledgeEmbeddingService;
import com.lorlalio.foundation.ai.service.IKnowledgeItemService;
import com.lorlalio.foundation.ai.vo.KnowledgeItemVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import dev.langchain4j.data.embedding.Embedding;
import dev.langchain4j.data.segment.TextSegment;
import dev.langchain4j.store.embedding.EmbeddingStore;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 知识库条目
 */
@Service
public class KnowledgeItemServiceImpl extends BaseServiceImpl<KnowledgeItemMapper, KnowledgeItemEntity> implements IKnowledgeItemService {

    /** 物料知识库的数据都属于平台租户 */
    private static final Long MATERIAL_KNOWLEDGE_TENANT = 999999L;

    @Autowired
    private IKnowledgeBaseService baseService;

    @Autowired
    private IKnowledgeEmbeddingService embeddingService;

    @Autowired
    private IKnowledgeEmbeddingPointsService pointsService;

    @Autowired
    private IExtDictRelationService relationService;

    @Autowired
    private EjcAiEmbeding ejcAiEmbeding;

    @Override
    public KnowledgeItemVO insert(KnowledgeItemVO saveOrUpdateVO) {
        KnowledgeItemEntity entity = BeanMapper.map(saveOrUpdateVO, KnowledgeItemEntity.class);
        // insert always assigns a new id and overwrites any id in the VO, so every call adds a
        // row. saveData keeps whatever id the VO carries.
        entity.setId(IdWorker.getId());
        save(entity);
        return BeanMapper.map(entity, KnowledgeItemVO.class);
    }

    @Override
    public KnowledgeItemVO saveData(KnowledgeItemVO saveOrUpdateVO) {
        KnowledgeItemEntity entity = BeanMapper.map(saveOrUpdateVO, KnowledgeItemEntity.class);
        saveOrUpdate(entity, false);
        // The returned VO is mapped from the entity as it was saved; it is not reloaded from the
        // database.
        return BeanMapper.map(entity, KnowledgeItemVO.class);
    }

    @Override
    public void delData(List<Long> ids) {
        // Only ids that still have rows are visited here, while the final removeByIds is given the
        // whole list.
        for (KnowledgeItemEntity item : listByIds(ids)) {
            List<Long> embeddingIds = embeddingService.list(new QueryWrapper<KnowledgeEmbeddingEntity>().eq("item_id", item.getId()))
                    .stream().map(KnowledgeEmbeddingEntity::getId).collect(Collectors.toList());
            // An item with no slices has no points or relations to clear.
            if (!embeddingIds.isEmpty()) {
                List<KnowledgeEmbeddingPointsEntity> points = pointsService.list(
                        new QueryWrapper<KnowledgeEmbeddingPointsEntity>().in("embedding_id", embeddingIds));
                KnowledgeBaseEntity knowledgeBase = baseService.getById(item.getKnowledgeBaseId());
                // Store vectors are removed only when the base is found and points exist. The
                // database rows below are deleted in either case.
                if (!points.isEmpty() && knowledgeBase != null) {
                    ejcAiEmbeding.getEmbeddingStore(knowledgeBase.getCode())
                            .removeAll(points.stream().map(KnowledgeEmbeddingPointsEntity::getUuid).collect(Collectors.toList()));
                }
                // Points and relations are deleted before the slices they refer to, and item rows
                // are deleted last.
                pointsService.remove(new QueryWrapper<KnowledgeEmbeddingPointsEntity>().in("embedding_id", embeddingIds));
                relationService.remove(new QueryWrapper<ExtDictRelationEntity>().in("embedding_id", embeddingIds));
                embeddingService.removeByIds(embeddingIds);
            }
        }
        removeByIds(ids, false);
    }

    @Override
    public List<KnowledgeItemEntity> queryReferenceDocs(String embeddingIdsStr) {
        // Blank parts are dropped and each part is trimmed, so "12, ,34," gives [12, 34]. A
        // non-numeric part throws NumberFormatException.
        List<Long> embeddingIds = Arrays.stream(embeddingIdsStr.split(",")).filter(StringUtils::isNotBlank)
                .map(id -> Long.valueOf(id.trim())).collect(Collectors.toList());
        if (embeddingIds.isEmpty()) {
            return new ArrayList<>();
        }
        // distinct makes an item appear once even when several of its slices are listed.
        List<Long> itemIds = embeddingService.listByIds(embeddingIds).stream().map(KnowledgeEmbeddingEntity::getItemId)
                .distinct().collect(Collectors.toList());
        return itemIds.isEmpty() ? new ArrayList<>() : listByIds(itemIds);
    }

    @Override
    public void insertKnowledgeItemDispatch(HttpServletRequest request) {
        try {
            // The whole body is read as UTF-8 text and parsed into a VO, then passed to insert,
            // which gives it a new id.
            String body = IOUtils.toString(request.getInputStream(), StandardCharsets.UTF_8);
            insert(JSONObject.parseObject(body, KnowledgeItemVO.class));
        } catch (IOException e) {
            // Only read failures are turned into a business exception; an error while parsing the
            // JSON is not caught here.
            throw new BusinessException("读取请求内容失败！");
        }
    }

    @Override
    public void initTenantMaterialKnowledge(Long tenantId) {
        // Each row is created only when it is missing, so repeated calls add nothing. For tenant
        // 42 the base code is "TenantMaterialKnowledge_42" and the item file code is
        // "MaterialKnowledge_42".
        KnowledgeBaseEntity knowledgeBase = baseService.queryBaseDataByCode("TenantMaterialKnowledge_" + tenantId);
        if (knowledgeBase == null) {
            knowledgeBase = new KnowledgeBaseEntity();
            knowledgeBase.setId(IdWorker.getId());
            knowledgeBase.setCode("TenantMaterialKnowledge_" + tenantId);
            knowledgeBase.setName("租户【" + tenantId + "】物料知识库");
            // Both rows are owned by MATERIAL_KNOWLEDGE_TENANT and not by tenantId; the tenant
            // appears only in the codes and names.
            knowledgeBase.setTenantId(MATERIAL_KNOWLEDGE_TENANT);
            baseService.save(knowledgeBase);
        }
        // The item is matched on both base id and file code, so a base that already exists but
        // lacks its item still gets one.
        long items = count(new QueryWrapper<KnowledgeItemEntity>().eq("knowledge_base_id", knowledgeBase.getId())
                .eq("file_code", "MaterialKnowledge_" + tenantId));
        if (items == 0) {
            KnowledgeItemEntity item = new KnowledgeItemEntity();
            item.setId(IdWorker.getId());
            item.setKnowledgeBaseId(knowledgeBase.getId());
            item.setFileCode("MaterialKnowledge_" + tenantId);
            item.setFileName("租户【" + tenantId + "】物料");
            item.setSequence(0);
            item.setTenantId(MATERIAL_KNOWLEDGE_TENANT);
            save(item);
        }
    }

    @Override
    public void reloadPoints() {
        // Each base's store is cleared before it is refilled, so a base with no items, no slices
        // or no points ends up with an empty store.
        for (KnowledgeBaseEntity knowledgeBase : baseService.list()) {
            EmbeddingStore<TextSegment> embeddingStore = ejcAiEmbeding.getEmbeddingStore(knowledgeBase.getCode());
            embeddingStore.removeAll();
            List<Long> itemIds = list(new QueryWrapper<KnowledgeItemEntity>().eq("knowledge_base_id", knowledgeBase.getId()))
                    .stream().map(KnowledgeItemEntity::getId).collect(Collectors.toList());
            if (itemIds.isEmpty()) {
                continue;
            }
            List<Long> embeddingIds = embeddingService.list(new QueryWrapper<KnowledgeEmbeddingEntity>().in("item_id", itemIds))
                    .stream().map(KnowledgeEmbeddingEntity::getId).collect(Collectors.toList());
            if (embeddingIds.isEmpty()) {
                continue;
            }
            for (KnowledgeEmbeddingPointsEntity point : pointsService.list(
                    new QueryWrapper<KnowledgeEmbeddingPointsEntity>().in("embedding_id", embeddingIds))) {
                if (StringUtils.isBlank(point.getVector())) {
                    continue;
                }
                // This reverses the Arrays.toString format written by
                // KnowledgeEmbeddingServiceImpl: "[0.12, -0.5]" becomes {0.12f, -0.5f}. Points
                // with a blank vector were skipped above and stay out of the store.
                String[] values = point.getVector().replace("[", "").replace("]", "").split(",");
                float[] vector = new float[values.length];
                for (int i = 0; i < values.length; i++) {
                    vector[i] = Float.parseFloat(values[i].trim());
                }
                // Only the vector is added, under the point's uuid, so a later search match
                // carries that uuid back to the points table.
                embeddingStore.add(point.getUuid(), Embedding.from(vector));
            }
        }
    }
}
