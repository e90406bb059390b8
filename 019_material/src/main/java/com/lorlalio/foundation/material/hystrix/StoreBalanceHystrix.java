/*
 * Answers every IStoreBalanceApi call by throwing a BusinessException, so a failed store balance
 * request reaches the caller as an exception and this class never returns a CommonResponse.
 */
package com.lorlalio.foundation.material.hystrix;

import com.lorlalio.foundation.material.api.IStoreBalanceApi;
import com.lorlalio.foundation.material.vo.CostanalysistaxVO;
import com.lorlalio.foundation.material.vo.StoreBalanceDetailVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class StoreBalanceHystrix implements IStoreBalanceApi {
    @Override
    public CommonResponse<StoreBalanceDetailVO> queryOutStore(Long projectId, String month, String materialCategoryCode) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<CostanalysistaxVO> queryCostanalysisTax(Long projectId, String time) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<String, StoreBalanceDetailVO>> queryMaterialConsumeMonth(Long projectId, String month) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse updateMidSettlementState(Long projectId, Integer state, String monthStr) {
        throw new BusinessException("网络问题， 保存失败。");
    }

    @Override
    public CommonResponse queryIsSettlement(Long projectId, String monthStr) {
        throw new BusinessException("网络问题， 查询失败。");
    }
}
