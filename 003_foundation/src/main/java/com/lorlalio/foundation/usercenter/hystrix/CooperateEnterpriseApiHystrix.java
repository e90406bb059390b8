/*
 * Implements the cooperate-enterprise API with methods that never throw and never read their
 * arguments. Each one returns CommonResponse.error with a fixed message, so callers must check the
 * response instead of catching an exception. The four lookups share one message, and the create
 * method uses another.
 */
package com.lorlalio.foundation.usercenter.hystrix;

import com.lorlalio.foundation.usercenter.api.ICooperateEnterpriseApi;
import com.lorlalio.foundation.usercenter.vo.CooperateEnterpriseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class CooperateEnterpriseApiHystrix implements ICooperateEnterpriseApi {

    @Override
    public CommonResponse<List<String>> getCooperateEnterpriseByTenantId(Long supplierTenantId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Long> getCooperateSupplierIdByTenantIdAndEnterpriseId(Long supplierTenantId, String systemId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Map<Long,List<Long>>> getCooperateSupplierSuperUserIdByEnterpriseId(String systemId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Map<Long,List<Long>>> getSuperUserIdBySupplierTenantId(List<Long> tenantIds) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> createCooperate(List<CooperateEnterpriseVO> cooperateEnterpriseVOs) {
        // This is the only write operation here. Its message differs from the lookup message, so
        // callers can tell a failed save from a failed query by its text.
        return CommonResponse.error("网络问题，保存失败。");
    }
}
