package com.lorlalio.foundation.ai.service;

import com.lorlalio.foundation.ai.bean.KnowledgeMessageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 知识库问答消息
 */
public interface IKnowledgeMessageService extends IBaseService<KnowledgeMessageEntity> {

}
