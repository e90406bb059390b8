package com.lorlalio.foundation.ai.mapper;

import com.lorlalio.foundation.ai.bean.KnowledgeBaseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 知识库
 */
@Mapper
public interface KnowledgeBaseMapper extends BaseCrudMapper<KnowledgeBaseEntity> {

}
