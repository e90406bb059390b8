package com.lorlalio.foundation.ai.service;

import com.lorlalio.foundation.ai.api.param.ChatParam;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * 智能体
 */
public interface IAgentService {

    /**
     * 调用智能体对话，返回大模型的回答
     */
    CommonResponse<String> chatWithAgentByApi(ChatParam chatParam);
}
