/*
 * Answers every ICheckApi call by throwing a BusinessException with a network-failure message, so
 * a failed remote check call reaches the caller as an exception rather than as an error
 * CommonResponse.
 */
package com.lorlalio.foundation.material.hystrix;

import com.lorlalio.foundation.material.api.ICheckApi;
import com.lorlalio.foundation.material.vo.CheckDetailVO;
import com.lorlalio.foundation.material.vo.GatherSendVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class CheckHystrix implements ICheckApi {
    @Override
    public CommonResponse<Map<String, CheckDetailVO>> queryCheckByMonth(Long projectId, String checkMonth) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> getCheckFlag(Long projectId, String checkMonth) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> updateSettlementState(Long projectId, Integer state, String checkMonth2) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> updateWareHousingUseStatus(GatherSendVO gatherSendVO) {
        // The GatherSendVO is ignored, and nothing is retried or queued here.
        throw new BusinessException("网络问题， 查询失败。");
    }
}
