/*
 * Fallback for IShareSupplierCategoryApi whose single method returns an error CommonResponse
 * reporting a network sync failure.
 */
package com.lorlalio.foundation.supplier.hystrix;

import com.lorlalio.foundation.supplier.api.IShareSupplierCategoryApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ShareSupplierCategoryHystrix implements IShareSupplierCategoryApi {


    @Override
    public CommonResponse<List<Long>> findChildrenByParentId(Long categoryId) {
        return CommonResponse.error("网络问题， 同步失败。");
    }
}
