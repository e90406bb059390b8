/*
 * Registered as a Spring component implementing ISupplierZYApi, it answers both supplier calls
 * with an error CommonResponse and never calls out or returns a payload.
 */
package com.lorlalio.foundation.supplier.hystrix;

import com.lorlalio.foundation.supplier.api.ISupplierZYApi;
import com.lorlalio.foundation.supplier.vo.ContractInfoVO;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class ISupplierZYHystrix implements ISupplierZYApi {
    @Override
    public CommonResponse<Long> createGuoChengPingJia(ContractInfoVO contractInfoVO) {
        // The contract info is not read; no Long id comes back, only the same network-problem,
        // query-failed text that syncSuppler returns.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<SupplierVO> syncSuppler(SupplierVO supplierVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
