/*
 * Spring component implementing ISupplierAccountApi in which every method ignores its arguments
 * and returns CommonResponse.error with the same fixed message, which reads "network problem, sync
 * failed". Nothing is stored or shared between calls, so the methods may be called in any order.
 */
package com.lorlalio.foundation.supplier.hystrix;

import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.supplier.api.ISupplierAccountApi;
import com.lorlalio.foundation.supplier.vo.SuplSupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SupplierAccountHystrix implements ISupplierAccountApi {
    @Override
    public CommonResponse<String> sysSupplier(SuplSupplierVO supplierVo) {
        return CommonResponse.error("网络问题， 同步失败。");
    }

    @Override
    public CommonResponse<String> syEvaluationGrade(Long supplierId, Integer evaluationGrade) {
        return CommonResponse.error("网络问题， 同步失败。");
    }

    /**
     * 根据供应商接入系统id，查询供应商信息
     * 
     * @param accessId
     * @return
     */
    @Override
    public CommonResponse<List<SupplierVO>> getSupplierByAccessId(Long accessId) {
       // Even this lookup reports the sync-failure text, and accessId is never read.
       return CommonResponse.error("网络问题， 同步失败。");
    }
}
