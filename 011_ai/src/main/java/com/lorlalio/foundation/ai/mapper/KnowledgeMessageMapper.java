package com.lorlalio.foundation.ai.mapper;

import com.lorlalio.foundation.ai.bean.KnowledgeMessageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 知识库问答消息
 */
@Mapper
public interface KnowledgeMessageMapper extends BaseCrudMapper<KnowledgeMessageEntity> {

}
