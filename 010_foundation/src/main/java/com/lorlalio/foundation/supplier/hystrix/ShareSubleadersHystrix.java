/*
 * Fallback for IShareSubleadersApi: each of its three methods ignores its arguments and returns an
 * error CommonResponse saying the network failed and the request did not go through.
 */
package com.lorlalio.foundation.supplier.hystrix;

import com.lorlalio.foundation.share.vo.SubleadersVO;
import com.lorlalio.foundation.share.vo.dto.SubleadersDTO;
import com.lorlalio.foundation.supplier.api.IShareSubleadersApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Registered as a bean because OpenFeign looks the fallback class up in the Spring context.
 */
@Component
public class ShareSubleadersHystrix implements IShareSubleadersApi {

    @Override
    public CommonResponse<String> upgradeSupplier(Long subleaderId, Long gradeId, String gradeName) {
        return CommonResponse.error("网络问题， 请求失败。");
    }

    @Override
    public CommonResponse<List<SubleadersVO>> getSubleaderList(Map<String, List<Long>> idsMap) {
        return CommonResponse.error("网络问题， 请求失败。");
    }

    /**
     * No cached or empty list is returned, so callers must check the response for an error before
     * reading the data.
     */
    @Override
    public CommonResponse<List<SubleadersDTO>> selectByUpDateSubLeaders(String upDate) {
        return CommonResponse.error("网络问题， 请求失败。");
    }
}
