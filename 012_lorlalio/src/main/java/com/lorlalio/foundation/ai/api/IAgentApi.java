package com.lorlalio.foundation.ai.api;

import com.lorlalio.foundation.ai.api.param.ChatParam;
import com.lorlalio.foundation.ai.hystrix.AgentHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Calls go to the base URL from common.env.feign-client-url, with every path prefixed by
 * ejc-ai-web. If a call fails, AgentHystrix runs instead and throws a BusinessException.
 */
@FeignClient(name = "ejc-ai-web", url = "${common.env.feign-client-url}", path = "ejc-ai-web", fallback = AgentHystrix.class)
public interface IAgentApi {

    /**
     * 调用智能体对话，返回大模型的回答
     */
    @RequestMapping(value = "/ai/agent/chatWithAgentByApi", method = RequestMethod.POST)
    public CommonResponse<String> chatWithAgentByApi(@RequestBody ChatParam chatParam);
}
