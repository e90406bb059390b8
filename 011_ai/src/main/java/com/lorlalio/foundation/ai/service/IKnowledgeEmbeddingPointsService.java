package com.lorlalio.foundation.ai.service;

import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingPointsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 切片的向量点
 */
public interface IKnowledgeEmbeddingPointsService extends IBaseService<KnowledgeEmbeddingPointsEntity> {

}
