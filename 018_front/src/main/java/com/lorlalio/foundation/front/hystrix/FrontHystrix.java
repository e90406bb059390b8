/*
 * Gives the fallback answer for IFrontApi when the remote call fails.
 */
package com.lorlalio.foundation.front.hystrix;

import com.lorlalio.foundation.front.api.IFrontApi;
import com.lorlalio.foundation.front.vo.IdeModuleVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class FrontHystrix implements IFrontApi {
    @Override
    public CommonResponse<IdeModuleVO> insertNewCfsPage(IdeModuleVO ideModuleVO) {
        // Ignores the request argument, so every failure gives the same fixed error response
        // instead of an exception.
        return CommonResponse.error("界面设计器服务开小差了");
    }
}
