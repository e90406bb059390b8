/*
 * Fallback bean named by the IPushMessageApi Feign client. Each of its five methods ignores its
 * argument and returns an error CommonResponse with the same network-failure send message, so
 * callers see a failed result instead of an exception.
 */
package com.lorlalio.foundation.message.hystrix;

import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.message.vo.SocketMsgParameter;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Must be a Spring component because Feign looks up the fallback class as a bean in the
 * application context.
 */
@Component
public class PushMessageHystrix implements IPushMessageApi {
    @Override
    public CommonResponse<String> pushMessage(PushMsgParameter message) {
        return CommonResponse.error("网络问题， 消息发送失败。");
    }

    @Override
    public CommonResponse<String> pushNoAuthMessage(PushMsgParameter message) {
        return CommonResponse.error("网络问题， 消息发送失败。");
    }

    @Override
    public CommonResponse<String> sendUserMsg(PushMsgParameter message) {
        return CommonResponse.error("网络问题， 消息发送失败。");
    }

    @Override
    public CommonResponse<Map<String, Long>> pushWebsocketMessage(SocketMsgParameter message) {
        return CommonResponse.error("网络问题， 消息发送失败。");
    }

    /**
     * The status update reuses the send-failure message too, although nothing is being sent.
     */
    @Override
    public CommonResponse<String> updateWebsocketMessageStatus(List<Long> messageIds) {
        return CommonResponse.error("网络问题， 消息发送失败。");
    }
}
