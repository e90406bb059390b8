package com.lorlalio.foundation.ai.service.impl;

import com.lorlalio.foundation.ai.bean.KnowledgeMessageEntity;
import com.lorlalio.foundation.ai.mapper.KnowledgeMessageMapper;
import com.lorlalio.foundation.ai.service.IKnowledgeMessageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 知识库问答消息
 */
@Service
public class KnowledgeMessageServiceImpl extends BaseServiceImpl<KnowledgeMessageMapper, KnowledgeMessageEntity> implements IKnowledgeMessageService {

}
