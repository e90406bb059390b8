/*
 * Implements the third-system API, whose methods return either a ThirdSystemVO looked up by code
 * or String values for several external platforms. Every method here returns CommonResponse.error
 * with the same fixed message and reads none of its arguments. Callers therefore get no record or
 * token and must check the response before using its data.
 */
package com.lorlalio.foundation.usercenter.hystrix;

import com.lorlalio.foundation.usercenter.api.IThirdSystemApi;
import com.lorlalio.foundation.usercenter.vo.ThirdSystemVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class ThirdSystemHystrix implements IThirdSystemApi {

    @Override
    public CommonResponse<ThirdSystemVO> getOneByCode(String code) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> getYonYouCloudAccessToken(@RequestParam(value = "reload", required = false, defaultValue = "false") boolean reload) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    /**
     * Refresh flags like this one, and the one in getQunjeToken, are ignored, so asking for a
     * refreshed token still returns the same error.
     */
    @Override
    public CommonResponse<String> getDingDingAccessToken(String appkey, String appSecret, Boolean refresh) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> getDdOpenAppAccessToken(String customKey, String customSecret, String corpId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> getQunjeToken(String restname, String password, Boolean refresh) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> getDdThirdAppAccessToken(Long tenantId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> getDdThirdAgentid(String corpid) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> getWXEEThirdAppAccessToken(String corpid) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> getWXEEThirdAgentid(String corpid) {
        return CommonResponse.error("网络问题，查询失败。");
    }


}
