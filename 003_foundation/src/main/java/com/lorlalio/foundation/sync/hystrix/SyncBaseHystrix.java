/*
 * Supplies the fallback for ISyncBaseApi: every method ignores its argument and returns an error
 * CommonResponse with one fixed message, so callers get an error result rather than an exception
 * when a remote sync call fails.
 */
package com.lorlalio.foundation.sync.hystrix;

import com.lorlalio.foundation.sync.api.ISyncBaseApi;
import com.lorlalio.foundation.sync.vo.SyncBaseDeptVO;
import com.lorlalio.foundation.sync.vo.SyncBaseUserVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean because OpenFeign looks up the fallback class in the application
 * context.
 */
@Component
public class SyncBaseHystrix implements ISyncBaseApi {
    @Override
    public CommonResponse<List<SyncBaseDeptVO>> syncDeptList(List<SyncBaseDeptVO> deptList) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> delDeptList(List<String> deptSourceIdList) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<SyncBaseUserVO>> syncUserList(List<SyncBaseUserVO> userList) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> disableUserList(List<String> userSourceIdList) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> enableUserList(List<String> userSourceIdList) {
        return CommonResponse.error("网络问题，查询失败。");
    }
}
