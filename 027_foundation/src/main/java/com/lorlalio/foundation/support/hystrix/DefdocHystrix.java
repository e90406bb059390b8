/*
 * Each IDefdocApi method here ignores its arguments, including nulls, and returns
 * CommonResponse.error with the same network-failure message instead of throwing. A caller
 * therefore always gets a response object, whether or not the remote call worked, and has to check
 * it for an error before reading any data; these responses carry none. As a Spring @Component, the
 * class is registered as a bean that implements the interface.
 */
package com.lorlalio.foundation.support.hystrix;

import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.support.vo.DefdocVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Answers for IDefdocApi when ejc-support-web does not: every method returns an error response and
 * no data, so callers must check the response before reading its body.
 */
@Component
public class DefdocHystrix implements IDefdocApi {

    @Override
    public CommonResponse<DefdocVO> getDefdocByDefCode(String defCode) {
        // The same message text is repeated in each of the eleven methods, so changing it means
        // editing all of them.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<DefdocDetailVO> getDefDocById(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<DefdocDetailVO>> getDefDocByDefId(Long defId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Its name differs from getDefdocByDefCode only in letter case, but it is a separate method
     * that returns a list of details; both fail the same way here.
     */
    @Override
    public CommonResponse<List<DefdocDetailVO>> getDefDocByDefCode(String defCode) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<DefdocDetailVO>> getDefDocDetailByDefCodeAndTenantId(String defCode, Long tenantId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<DefdocDetailVO> getDefDocByName(Long defDocId, String name) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> queryDetailListByDefdocCode(String defdocTypeCode, String condition) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<DefdocDetailVO>> detailListByDetailNamesAndDocCode(String[] detailNames, String defdocCode) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<DefdocDetailVO>> noAuthDetailListByDetailNamesAndDocCode(List<String> detailNames, String defdocCode) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<DefdocDetailVO>> queryDetailListByDefdocCodeList(List<String> defdocTypeCodeList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * A method added to IDefdocApi has to be implemented here too, unless the interface gives it a
     * default body, or this class no longer compiles.
     */
    @Override
    public CommonResponse<List<DefdocDetailVO>> queryDetailListByDetailIds(List<Long> detailIds) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
