/*
 * Fallback for ISmartApi whose single method, updInStoreState, throws a BusinessException for any
 * ids and state, so a failed in-store state update reaches callers as an exception.
 */
package com.lorlalio.foundation.ai.hystrix;

import com.lorlalio.foundation.ai.api.ISmartApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SmartHystrix implements ISmartApi {

    @Override
    public CommonResponse<String> updInStoreState(List<String> smartReceivingIds, Integer instoreState) {
        throw new BusinessException("更新失败！");
    }

}
