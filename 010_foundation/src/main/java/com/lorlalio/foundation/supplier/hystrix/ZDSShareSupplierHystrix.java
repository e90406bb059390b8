/*
 * Fallback for IZDSShareSupplierApi, named in that client's annotation: each of the six methods
 * ignores its arguments and returns an error CommonResponse with the same fixed network-failure
 * message and no data, so callers must check for an error before reading data and cannot tell from
 * the message which lookup failed.
 */
package com.lorlalio.foundation.supplier.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.supplier.api.IZDSShareSupplierApi;
import com.lorlalio.foundation.supplier.vo.ShareSupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Declared a Spring bean, which the Feign fallback setting needs in order to use it.
 */
@Component
public class ZDSShareSupplierHystrix implements IZDSShareSupplierApi {
    @Override
    public CommonResponse<ShareSupplierVO> getOneBySourceId(String sourceId, String supplierType) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<ShareSupplierVO>> getAllBySourceIds(JSONObject param) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<ShareSupplierVO> getOneByCode(String code) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<ShareSupplierVO>> getAllByCodes(List<String> codes) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<ShareSupplierVO> getByTenantId(Long tenantId) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<ShareSupplierVO>> getByTenantIds(List<Long> tenantIds) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
