package com.lorlalio.foundation.ai.service;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.foundation.ai.bean.KnowledgeBaseEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 知识库
 */
public interface IKnowledgeBaseService extends IBaseService<KnowledgeBaseEntity> {

    /**
     * 按编码查询知识库，没有时为 null
     */
    KnowledgeBaseEntity queryBaseDataByCode(String code);

    /**
     * 在知识库中检索与物料（json：物资名称、规格型号、计量单位）相似的切片，按相似度从高到低返回各切片的原始内容（含物资id）
     */
    CommonResponse<JSONArray> hitMaterial(KnowledgeBaseEntity knowledgeBase, String materialJson);
}
