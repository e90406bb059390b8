/*
 * Implements IMaterialapproachApi by returning CommonResponse.error with a network-failure message
 * from every method instead of throwing. Callers must therefore inspect the response rather than
 * catch an exception, unlike with CheckHystrix and StoreBalanceHystrix.
 */
package com.lorlalio.foundation.material.hystrix;

import com.lorlalio.foundation.material.api.IMaterialapproachApi;
import com.lorlalio.foundation.material.vo.MaterialapproachVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class MaterialapproachHystrix implements IMaterialapproachApi {

    @Override
    public CommonResponse<Long> push(MaterialapproachVO materialapproachVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<MaterialapproachVO> queryByCheckId(Long checkId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> delPush(Long checkId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<Long, BigDecimal>> getNumByProjectId(Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
