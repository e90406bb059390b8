/*
 * Fallback for ISmsMessageApi: both calls skip the remote SMS service and return an error
 * CommonResponse reporting a network failure.
 */
package com.lorlalio.foundation.message.hystrix;

import com.lorlalio.foundation.message.api.ISmsMessageApi;
import com.lorlalio.foundation.message.vo.SmsCheckParam;
import com.lorlalio.foundation.message.vo.SmsMsgSendParam;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class SmsMessageHystrix implements ISmsMessageApi {

    /**
     * No message is sent, so the caller must treat this as a failed send.
     */
    @Override
    public CommonResponse<String> sendMessage(SmsMsgSendParam param) {
        return CommonResponse.error("网络问题，发送失败！");
    }

    /**
     * The code in param is never checked here, so verification always comes back as an error.
     */
    @Override
    public CommonResponse<String> checkMessage(SmsCheckParam param) {
        return CommonResponse.error("网络问题，验证失败！");
    }
}
