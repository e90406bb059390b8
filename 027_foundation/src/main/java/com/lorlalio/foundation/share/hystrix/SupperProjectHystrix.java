/*
 * Implements the project API without any lookup, so every call yields an error response.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.ISupperProjectApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 *当服务降级的时候触发，返回默认信息
 */
@Component
public class SupperProjectHystrix implements ISupperProjectApi {

    @Override
    public CommonResponse<Integer> findProjectNum(String section) {
        // Section is ignored; no count is returned.
        return CommonResponse.error("网络问题，查询失败！");
    }
}
