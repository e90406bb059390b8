package com.lorlalio.foundation.message.util;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.util.HttpTookit;

import java.io.IOException;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 短信网关。网关地址取自设置 sms.url：以 JSON {sign, phones, content} 提交，网关回答的 JSON 中
 * status 为 200 即发送成功。
 */
@Component
public class SmsUtils {

    private static String url;

    @Value("${sms.url}")
    public void setUrl(String smsUrl) {
        SmsUtils.url = smsUrl;
    }

    /**
     * 以签名 sign 向 phones 发送短信 content，返回网关的回答
     */
    public static String sendMsg(String sign, List<String> phones, String content) throws IOException {
        JSONObject message = new JSONObject();
        message.put("sign", sign);
        message.put("phones", phones);
        message.put("content", content);
        return HttpTookit.postByJson(url, message.toJSONString());
    }
}
