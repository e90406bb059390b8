/*
 * Implements the supplier-user-project API by returning CommonResponse.error with the same fixed
 * message from both methods, ignoring all arguments.
 */
package com.lorlalio.foundation.usercenter.hystrix;

import com.lorlalio.foundation.usercenter.api.ISupplierUserProjectApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SupplierUserProjectHystrix implements ISupplierUserProjectApi {

    @Override
    public CommonResponse<List<Long>> getProjectIdsByUserId(Long userId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Boolean> saveSupplierProject(Long projectId, String code, String name, Long cooperation) {
        // The save path reuses the lookup message, so its error text cannot tell a failed save
        // from a failed query.
        return CommonResponse.error("网络问题，查询失败。");
    }
}
