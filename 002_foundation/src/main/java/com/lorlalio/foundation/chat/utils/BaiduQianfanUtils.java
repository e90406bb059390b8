/*
 * Talks to the 千帆 AppBuilder HTTP API in two steps: getNewConversationId opens a conversation and
 * returns its id, then postChatMsg asks a question in that conversation and returns the whole
 * answer. Both go through post, which adds the bearer key header and turns any transport or parse
 * failure into a BusinessException.
 */
package com.lorlalio.foundation.chat.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.util.HttpTookit;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 百度千帆应用（AppBuilder）对话：先新建会话，再在会话中提问；地址、应用与密钥取自配置 chat.qianfan.*
 */
@Component
public class BaiduQianfanUtils {

    private static final Logger logger = LoggerFactory.getLogger(BaiduQianfanUtils.class);

    private static String url;

    private static String appId;

    private static String apiKey;

    @Value("${chat.qianfan.url:https://qianfan.baidubce.com/v2/app}")
    public void setUrl(String url) {
        BaiduQianfanUtils.url = url;
    }

    @Value("${chat.qianfan.app-id:}")
    public void setAppId(String appId) {
        BaiduQianfanUtils.appId = appId;
    }

    @Value("${chat.qianfan.api-key:}")
    public void setApiKey(String apiKey) {
        BaiduQianfanUtils.apiKey = apiKey;
    }

    /**
     * 新建一个会话，返回会话id
     */
    public String getNewConversationId() {
        JSONObject body = new JSONObject();
        body.put("app_id", appId);
        String conversationId = post(url + "/conversation", body).getString("conversation_id");
        // A reply without conversation_id, such as an error object, becomes a BusinessException
        // rather than a null id.
        if (conversationId == null) {
            throw new BusinessException("千帆会话创建失败！");
        }
        return conversationId;
    }

    /**
     * 在会话中提问，返回大模型的回答
     */
    public String postChatMsg(String content, String conversationId) {
        JSONObject body = new JSONObject();
        body.put("app_id", appId);
        body.put("query", content);
        body.put("conversation_id", conversationId);
        // Non-streaming, so the reply arrives as one JSON object whose answer field holds the
        // complete text.
        body.put("stream", false);
        String answer = post(url + "/conversation/runs", body).getString("answer");
        if (answer == null) {
            throw new BusinessException("千帆对话失败！");
        }
        return answer;
    }

    private JSONObject post(String address, JSONObject body) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Appbuilder-Authorization", "Bearer " + apiKey);
        try {
            return JSONObject.parseObject(HttpTookit.postByJson(address, body.toJSONString(), headers, 20000, 120000));
        } catch (Exception e) {
            logger.error("请求千帆失败：{}", e.getMessage());
            throw new BusinessException("请求千帆失败！", e);
        }
    }
}
