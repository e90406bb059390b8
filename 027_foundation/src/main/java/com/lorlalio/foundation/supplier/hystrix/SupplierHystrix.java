/*
 * Supplies the fallback for ISupplierApi. As a Spring component it can serve as the bean the Feign
 * client hands a call to when the remote request fails. Each of its fourteen methods returns
 * CommonResponse.error with one fixed message reporting a network problem and a failed query. No
 * method reads its arguments or calls anything else, so a caller can recognise a fallback only by
 * the error response, even for write operations such as punishSupplier.
 */
package com.lorlalio.foundation.supplier.hystrix;

import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.supplier.api.ISupplierApi;
import com.lorlalio.foundation.supplier.vo.PunishVO;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class SupplierHystrix implements ISupplierApi {


    @Override
    public CommonResponse<List<SupplierDTO>> queryPostSupplierByIds(Map<String, List<Long>> supplierIds) {
        // Every fallback here shares this exact text, so the message alone does not show which
        // operation failed.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> pushSupplierToBaseStore(SupplierVO supplierVO) {
        // Even for this write operation the message speaks of a failed query. Nothing records that
        // the push did not take place.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> judgeTaxpayerNumIsRepeat(String taxpayerNum, Long supplierId,String personal) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> punishSupplier(PunishVO punishVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> returnSupplierToNormal(Long supplierId, Long gradeId, String gradeName, String sourceType) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> upgradeSupplier(Long supplierId, Long gradeId, String gradeName, String sourceType) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<SupplierVO> getSupplierInfo(Long supplierId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Boolean> whetherSupplierCoo(Long supplierId) {
        // A caller never gets true or false from this fallback, only an error response, so the
        // error case must be handled apart from a negative answer.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Boolean> checkTaxpayerNumOrNameIsSame(String taxpayerNum, String name) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<SupplierDTO> getSupplierBySupplierTenantId(Long supplierTenantId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Long>> getBaseSupplierIdByTenantId(Long tenantId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Long>> getReferSupplierIdsBySupplierId(Long supplierId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> afterSupplierChangeToSave(SupplierVO supplierVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Long>> queryUserListBySupplierId(Long supplierId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
