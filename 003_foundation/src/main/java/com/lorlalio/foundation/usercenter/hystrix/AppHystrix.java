/*
 * Returns an error CommonResponse with a fixed message from getAppByUserList for any page index,
 * page size or user id, including null values.
 */
package com.lorlalio.foundation.usercenter.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.usercenter.api.IAppApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class AppHystrix implements IAppApi {
    @Override
    public CommonResponse<JSONObject> getAppByUserList(Integer pageIndex, Integer pageSize, Long userId) {
        return CommonResponse.error("网络问题，查询失败。");
    }
}
