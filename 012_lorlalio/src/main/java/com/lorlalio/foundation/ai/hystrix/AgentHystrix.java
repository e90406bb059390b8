/*
 * Fallback for the agent Feign client: chatWithAgentByApi never returns and instead throws a
 * BusinessException, so callers must handle an exception rather than a failed CommonResponse.
 */
package com.lorlalio.foundation.ai.hystrix;

import com.lorlalio.foundation.ai.api.IAgentApi;
import com.lorlalio.foundation.ai.api.param.ChatParam;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class AgentHystrix implements IAgentApi {

    @Override
    public CommonResponse<String> chatWithAgentByApi(ChatParam chatParam) {
        throw new BusinessException("该智能体设置的大模型没有对应的实现");
    }
}
