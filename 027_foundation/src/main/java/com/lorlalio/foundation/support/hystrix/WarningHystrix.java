/*
 * Implements IWarningApi by answering every lookup with a failed CommonResponse, as a Spring
 * component that can be injected wherever that interface is needed.
 */
package com.lorlalio.foundation.support.hystrix;

import com.lorlalio.foundation.support.api.IWarningApi;
import com.lorlalio.foundation.support.vo.WarningVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class WarningHystrix implements IWarningApi {
    @Override
    public CommonResponse<WarningVO> getWarningByCode(String code) {
        // The code argument is ignored, so every call gets this same error, whose message reports
        // a network failure.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
