/*
 * Exposes one POST endpoint at /ai/agent/chatWithAgentByApi that hands the JSON body to
 * IAgentService and returns its reply.
 */
package com.lorlalio.foundation.ai.controller;

import com.lorlalio.foundation.ai.api.param.ChatParam;
import com.lorlalio.foundation.ai.service.IAgentService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 智能体对话，供其他服务经 IAgentApi 调用
 */
@RestController
@RequestMapping("/ai/agent")
public class AgentController {

    @Autowired
    private IAgentService agentService;

    /**
     * 调用智能体对话，返回大模型的回答
     */
    @RequestMapping(value = "/chatWithAgentByApi", method = RequestMethod.POST)
    public CommonResponse<String> chatWithAgentByApi(@RequestBody ChatParam chatParam) {
        // Passes the body straight through with no checks here. Spring rejects a request with no
        // body before this method runs, since @RequestBody is required by default.
        return agentService.chatWithAgentByApi(chatParam);
    }
}
