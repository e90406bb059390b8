/*
 * Declares a Feign HTTP client for a remote message service. Each method posts its argument as a
 * JSON request body to a path under the ejc-message-web prefix, at a base URL read from the
 * common.env.feign-client-url property, and returns the decoded CommonResponse. When fallback
 * handling is enabled and a call fails, the PushMessageHystrix bean answers instead, so callers
 * get an error response rather than a remote result.
 */
package com.lorlalio.foundation.message.api;

import com.lorlalio.foundation.message.hystrix.PushMessageHystrix;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.message.vo.SocketMsgParameter;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "ejc-message-web", url = "${common.env.feign-client-url}", path = "ejc-message-web", fallback = PushMessageHystrix.class)
public interface IPushMessageApi {

    @PostMapping("/api/message/sendMessage")
    CommonResponse<String> pushMessage(@RequestBody PushMsgParameter pushMsgParameter);

    @PostMapping("/no_auth/api/message/sendNoAuthMessage")
    CommonResponse<String> pushNoAuthMessage(@RequestBody PushMsgParameter pushMsgParameter);


    @PostMapping("api/message/sendUserMsg")
    CommonResponse<String> sendUserMsg(@RequestBody PushMsgParameter pushMsgParameter);

    @PostMapping("/api/message/sendWebsocketMessage")
    CommonResponse<Map<String, Long>> pushWebsocketMessage(@RequestBody SocketMsgParameter pushMsgParameter);

    /**
     * The id list is serialised as a JSON array in the request body.
     */
    @PostMapping("/api/message/updateWebsocketMessageStatus")
    CommonResponse<String> updateWebsocketMessageStatus(@RequestBody List<Long> messageIds);
}
