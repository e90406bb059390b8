/*
 * Implements every supplier API method, the reads as well as the saves and deletes, by returning a
 * failed CommonResponse with one fixed network-error message and doing nothing else.
 */
package com.lorlalio.foundation.support.hystrix;

import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.api.ISupplierApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @Description 供应商api熔断
 */
@Component
public class SupplierHystrix implements ISupplierApi {
    @Override
    public CommonResponse<SupplierVO> queryById(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Returns the single error for the whole id list, so no partial result is produced for any id.
     */
    @Override
    public CommonResponse<List<SupplierVO>> querySupplierByIds(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<SupplierVO> queryBySourceId(String sourceId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Save, batch save and delete return the same query-failed message as the reads and persist
     * nothing, so the message alone does not show which kind of call failed.
     */
    @Override
    public CommonResponse<SupplierVO> saveOrUpdate(SupplierVO supplierVo) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> saveOrUpdateBatch(List<SupplierVO> vos) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> delete(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<SupplierVO> getSupplierBySupplierTenantId(Long supplierTenantId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<SupplierVO> queryByCode(String code) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
