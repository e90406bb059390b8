/*
 * Spring-registered IJuliApi implementation whose only method answers every request with the same
 * error response, never using its input.
 */
package com.lorlalio.foundation.usercenter.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.usercenter.api.IJuliApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class JuliHystrix implements IJuliApi {
    @Override
    public CommonResponse<String> getDataFromBip(JSONObject params) {
        // Params, even null, are ignored; the message reads "network problem, query failed."
        return CommonResponse.error("网络问题，查询失败。");
    }
}
