/*
 * Fallback implementation of IMessageApi: both queries skip any remote call and return an error
 * CommonResponse whose message reports a network failure, so the caller gets no count or page
 * data.
 */
package com.lorlalio.foundation.message.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.message.api.IMessageApi;
import com.lorlalio.foundation.message.vo.PageParam;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class MessageHystrix implements IMessageApi {
    @Override
    public CommonResponse<Long> countUserMsg(PageParam pageParam) {
        return CommonResponse.error("网络问题，查询失败");
    }

    @Override
    public CommonResponse<JSONObject> pageList(PageParam pageParam) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
