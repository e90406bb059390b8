package com.lorlalio.foundation.ai.mapper;

import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingPointsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 切片的向量点
 */
@Mapper
public interface KnowledgeEmbeddingPointsMapper extends BaseCrudMapper<KnowledgeEmbeddingPointsEntity> {

}
