/*
 * Acts as the fallback named on the IResourceApi Feign client, returning an error response for
 * both resource calls without reading any argument.
 */
package com.lorlalio.foundation.resource.hystrix;

import com.lorlalio.foundation.resource.api.IResourceApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

@Component
public class ResourceHystrix implements IResourceApi {

    @Override
    public CommonResponse<Boolean> checkAndUseResource(String resourceCode, Long tenantId, BigDecimal useNum, String opType, String describe) {
        return CommonResponse.error("网络问题，操作失败。");
    }

    /**
     * Uses a different message from checkAndUseResource, so a failed check can be told apart from
     * a failed use.
     */
    @Override
    public CommonResponse<Boolean> checkResource(String resourceCode, Long tenantId) {
        return CommonResponse.error("网络问题，校验资源失败。");
    }
}
