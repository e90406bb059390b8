/*
 * Forwards a chat request as JSON to the agent URL set in configuration and parses the reply back
 * into a response whose data is the answer text. With no URL set, it returns an error and makes no
 * HTTP call.
 */
package com.lorlalio.foundation.ai.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlalio.foundation.ai.api.param.ChatParam;
import com.lorlalio.foundation.ai.service.IAgentService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 智能体：对话请求转给配置 ejc.ai.agent.url 所指的智能体平台，未配置时没有可用的大模型
 */
@Service
public class AgentServiceImpl implements IAgentService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Value("${ejc.ai.agent.url:}")
    private String agentUrl;

    @Override
    public CommonResponse<String> chatWithAgentByApi(ChatParam chatParam) {
        // The `:` default in the @Value expression leaves the field blank when the property is
        // missing, so this one check covers both a missing setting and a blank one.
        if (StringUtils.isBlank(agentUrl)) {
            return CommonResponse.error("该智能体设置的大模型没有对应的实现");
        }
        // Any failure, whether from the network or from parsing, is logged with the agent code and
        // returned as a generic error response instead of being thrown.
        try {
            String result = HttpTookit.postByJson(agentUrl, JSONObject.toJSONString(chatParam));
            // The anonymous TypeReference keeps the generic String type, so the reply's data is
            // deserialized as text.
            return JSONObject.parseObject(result, new TypeReference<CommonResponse<String>>() {
            });
        } catch (Exception e) {
            logger.error("调用智能体【" + chatParam.getAgentCode() + "】失败！" + e.getMessage());
            return CommonResponse.error("调用智能体失败！");
        }
    }
}
