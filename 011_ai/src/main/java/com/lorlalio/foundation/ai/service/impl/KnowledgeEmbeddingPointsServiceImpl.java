package com.lorlalio.foundation.ai.service.impl;

import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingPointsEntity;
import com.lorlalio.foundation.ai.mapper.KnowledgeEmbeddingPointsMapper;
import com.lorlalio.foundation.ai.service.IKnowledgeEmbeddingPointsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 切片的向量点
 */
@Service
public class KnowledgeEmbeddingPointsServiceImpl extends BaseServiceImpl<KnowledgeEmbeddingPointsMapper, KnowledgeEmbeddingPointsEntity> implements IKnowledgeEmbeddingPointsService {

}
