/*
 * Registers a Spring component implementing IProjectApi whose findProjectNum ignores the section
 * and always returns an error response carrying no count.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IProjectApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class ProjectHystrix implements IProjectApi {
    @Override
    public CommonResponse<Integer> findProjectNum(String section) {
        // The message tells callers the query failed because of a network problem.
        return CommonResponse.error("网络问题，查询失败！");
    }
}
