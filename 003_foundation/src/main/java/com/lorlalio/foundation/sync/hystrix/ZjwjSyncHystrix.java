/*
 * Acts as the fallback named on the IZjwjSyncApi Feign client. Each of its six methods, the three
 * last-sync-time queries and the three list syncs, returns CommonResponse.error with the same
 * fixed message and reads no argument.
 */
package com.lorlalio.foundation.sync.hystrix;

import com.lorlalio.foundation.sync.api.IZjwjSyncApi;
import com.lorlalio.foundation.sync.vo.SyncEmployeeAndUserVO;
import com.lorlalio.foundation.sync.vo.SyncJobVO;
import com.lorlalio.foundation.sync.vo.SyncOrgAndDeptVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ZjwjSyncHystrix implements IZjwjSyncApi {

    /**
     * No fallback Date is produced, so a caller reading the last sync time receives an error
     * instead of a default timestamp.
     */
    @Override
    public CommonResponse<Date> queryLastOrgSyncTime(String params) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    /**
     * The records passed in are dropped and nothing is kept for a later retry, so the caller must
     * resend the whole list.
     */
    @Override
    public CommonResponse<String> syncOrgList(List<SyncOrgAndDeptVO> orgAndDeptVOs) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Date> queryLastUserSyncTime(String params) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> syncEmployeeAndUserList(List<SyncEmployeeAndUserVO> employeeAndUserVOs) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Date> queryLastJobSyncTime(String params) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> syncJobList(List<SyncJobVO> jobVO) {
        return CommonResponse.error("网络问题，查询失败。");
    }
}
