/*
 * Fallback for IShareSupplierAccountApi: each of its three methods returns the same error
 * CommonResponse reporting a network sync failure, even the read-only lookup.
 */
package com.lorlalio.foundation.supplier.hystrix;

import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.supplier.api.IShareSupplierAccountApi;
import com.lorlalio.foundation.supplier.vo.SuplSupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ShareSupplierAccountHystrix implements IShareSupplierAccountApi {


    @Override
    public CommonResponse<String> sysSupplier(SuplSupplierVO supplierVo) {
        return CommonResponse.error("网络问题， 同步失败。");
    }

    @Override
    public CommonResponse<String> syEvaluationGrade(Long supplierId, Integer evaluationGrade) {
        return CommonResponse.error("网络问题， 同步失败。");
    }

    /**
     * An error response is returned instead of an empty list, so callers can tell a failed call
     * from "no suppliers found".
     */
    @Override
    public CommonResponse<List<SupplierVO>> getSupplierByAccessId(Long accessId) {
        return CommonResponse.error("网络问题， 同步失败。");
    }
}
