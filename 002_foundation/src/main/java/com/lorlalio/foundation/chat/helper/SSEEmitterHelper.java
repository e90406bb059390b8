/*
 * Pushes a chat message to the browser over server-sent events as one JSON event; send failures
 * are logged and swallowed, so the caller never sees them.
 */
package com.lorlalio.foundation.chat.helper;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

/**
 * 以服务端推送事件（SSE）向前端发送对话消息。
 */
@Component
public class SSEEmitterHelper {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 发送一条消息：消息当前的内容作为一个事件整条发出；连接已断开时只记日志。
     */
    public void sendComplete(SseEmitter sseEmitter, JSONObject message) {
        try {
            sseEmitter.send(SseEmitter.event().data(message.toJSONString(), MediaType.APPLICATION_JSON));
        } catch (IOException | IllegalStateException e) {
            logger.error("消息推送失败：{}", e.getMessage());
        }
    }
}
