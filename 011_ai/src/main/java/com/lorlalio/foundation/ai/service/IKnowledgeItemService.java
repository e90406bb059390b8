package com.lorlalio.foundation.ai.service;

import com.lorlalio.foundation.ai.bean.KnowledgeItemEntity;
import com.lorlalio.foundation.ai.vo.KnowledgeItemVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 知识库条目
 */
public interface IKnowledgeItemService extends IBaseService<KnowledgeItemEntity> {

    /**
     * 新增条目
     */
    KnowledgeItemVO insert(KnowledgeItemVO saveOrUpdateVO);

    /**
     * 保存或修改条目
     */
    KnowledgeItemVO saveData(KnowledgeItemVO saveOrUpdateVO);

    /**
     * 删除条目，连同其切片、向量点、扩展字段关系和向量库中的向量
     */
    void delData(List<Long> ids);

    /**
     * 切片（逗号分隔的切片id）所属的条目
     */
    List<KnowledgeItemEntity> queryReferenceDocs(String embeddingIdsStr);

    /**
     * 新增请求体（json）中的条目
     */
    void insertKnowledgeItemDispatch(HttpServletRequest request);

    /**
     * 初始化租户物料知识库：知识库 TenantMaterialKnowledge_租户id 及其条目 MaterialKnowledge_租户id
     */
    void initTenantMaterialKnowledge(Long tenantId);

    /**
     * 把库中全部向量点重新装入各知识库的向量库
     */
    void reloadPoints();
}
