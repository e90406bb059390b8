package com.lorlalio.foundation.ai.mapper;

import com.lorlalio.foundation.ai.bean.KnowledgeItemEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 知识库条目
 */
@Mapper
public interface KnowledgeItemMapper extends BaseCrudMapper<KnowledgeItemEntity> {

}
