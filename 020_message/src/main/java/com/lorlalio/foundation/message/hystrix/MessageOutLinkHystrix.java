/*
 * Fallback for IMessageOutLinkApi: looking up a link by ticket makes no remote call and returns an
 * error CommonResponse reporting a network failure, carrying no VO.
 */
package com.lorlalio.foundation.message.hystrix;

import com.lorlalio.foundation.message.api.IMessageOutLinkApi;
import com.lorlalio.foundation.message.vo.MessageOutLinkVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class MessageOutLinkHystrix implements IMessageOutLinkApi{
    @Override
    public CommonResponse<MessageOutLinkVO> getOneByTicket(String ticket) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
