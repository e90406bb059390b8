package com.lorlalio.foundation.ai.mapper;

import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 知识库条目的切片
 */
@Mapper
public interface KnowledgeEmbeddingMapper extends BaseCrudMapper<KnowledgeEmbeddingEntity> {

}
