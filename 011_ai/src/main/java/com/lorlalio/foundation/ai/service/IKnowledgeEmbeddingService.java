package com.lorlalio.foundation.ai.service;

import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingEntity;
import com.lorlalio.foundation.ai.vo.KnowledgeEmbeddingVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 知识库条目的切片
 */
public interface IKnowledgeEmbeddingService extends IBaseService<KnowledgeEmbeddingEntity> {

    /**
     * 保存表格切片的内容，切片本身的向量点随新内容重新向量化
     */
    KnowledgeEmbeddingVO saveTableData(KnowledgeEmbeddingVO saveOrUpdateVO);
}
