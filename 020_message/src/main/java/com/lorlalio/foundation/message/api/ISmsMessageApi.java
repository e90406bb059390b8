/*
 * Feign client for sending and checking SMS verification codes; each method posts its parameter as
 * a JSON body and returns the service's CommonResponse.
 */
package com.lorlalio.foundation.message.api;

import com.lorlalio.foundation.message.hystrix.SmsMessageHystrix;
import com.lorlalio.foundation.message.vo.SmsCheckParam;
import com.lorlalio.foundation.message.vo.SmsMsgSendParam;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * SMS verification codes of the message service (SdbjSmsController under ejc-message-web). When a
 * call fails, SmsMessageHystrix answers instead.
 */
@FeignClient(name = "ejc-message-web", url = "${common.env.feign-client-url}", path = "ejc-message-web", fallback = SmsMessageHystrix.class)
public interface ISmsMessageApi {

    /**
     * Resolves to the feign-client-url address plus /ejc-message-web/sendMessage, since path
     * prefixes every mapping.
     */
    @PostMapping("/sendMessage")
    CommonResponse<String> sendMessage(@RequestBody SmsMsgSendParam param);

    /**
     * The body carries the phone, the template code and the code to check.
     */
    @PostMapping("/checkMessage")
    CommonResponse<String> checkMessage(@RequestBody SmsCheckParam param);
}
