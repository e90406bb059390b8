/*
 * Sends one image URL plus a question to a Baidu Qianfan chat-completions endpoint and returns the
 * model's text answer. The endpoint, key and model are written into static fields by Spring-called
 * instance setters, so the static identifyBillImg works only after this bean has been created. The
 * body has one user message whose content holds an image part followed by a text part.
 */
package com.lorlalio.foundation.ai.utils;

import com.alibaba.fastjson.JSONArray;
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
 * 百度千帆大模型：图片理解（对话接口，消息中带图片地址与问题），地址、密钥与模型取自配置 ejc.ai.qianfan.*
 */
@Component
public class QianfanUtils {

    private static final Logger logger = LoggerFactory.getLogger(QianfanUtils.class);

    /**
     * Static fields shared by every caller; they are null until Spring has called the setters
     * below.
     */
    private static String url;

    private static String apiKey;

    private static String model;

    @Value("${ejc.ai.qianfan.url:https://qianfan.baidubce.com/v2/chat/completions}")
    public void setUrl(String url) {
        QianfanUtils.url = url;
    }

    @Value("${ejc.ai.qianfan.api-key:}")
    public void setApiKey(String apiKey) {
        QianfanUtils.apiKey = apiKey;
    }

    @Value("${ejc.ai.qianfan.model:ernie-4.5-turbo-vl}")
    public void setModel(String model) {
        QianfanUtils.model = model;
    }

    /**
     * 识别图片内容，返回大模型的回答
     */
    public static String identifyBillImg(String imageUrl, String question) {
        JSONObject image = new JSONObject();
        image.put("type", "image_url");
        image.put("image_url", new JSONObject().fluentPut("url", imageUrl));
        JSONObject text = new JSONObject();
        text.put("type", "text");
        text.put("text", question);
        JSONObject message = new JSONObject();
        message.put("role", "user");
        message.put("content", new JSONArray().fluentAdd(image).fluentAdd(text));
        JSONObject body = new JSONObject();
        body.put("model", model);
        body.put("messages", new JSONArray().fluentAdd(message));
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + apiKey);
        try {
            // The two trailing numbers are passed unchanged to HttpTookit as its timeout
            // arguments.
            String result = HttpTookit.postByJson(url, body.toJSONString(), headers, 20000, 120000);
            // The answer is read from choices[0].message.content. A missing key, an empty choices
            // array, or a body that is not JSON throws inside the try and is rethrown below as the
            // generic BusinessException.
            return JSONObject.parseObject(result).getJSONArray("choices").getJSONObject(0)
                    .getJSONObject("message").getString("content");
        } catch (Exception e) {
            logger.error("千帆识别图片失败：{}", e.getMessage());
            throw new BusinessException("识别图片失败！");
        }
    }
}
