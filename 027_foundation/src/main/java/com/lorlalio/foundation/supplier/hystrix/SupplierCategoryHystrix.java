/*
 * Spring component implementing ISupplierCategoryApi whose one method ignores the category id and
 * always returns CommonResponse.error with the fixed "network problem, sync failed" message.
 */
package com.lorlalio.foundation.supplier.hystrix;

import com.lorlalio.foundation.supplier.api.ISupplierCategoryApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SupplierCategoryHystrix implements ISupplierCategoryApi {
    @Override
    public CommonResponse<List<Long>> findChildrenByParentId(Long categoryId) {
        return CommonResponse.error("网络问题， 同步失败。");
    }
}
