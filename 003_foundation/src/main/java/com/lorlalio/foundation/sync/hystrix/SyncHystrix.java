/*
 * Implements ISyncApi as a stub. Its three list-sync methods, for jobs, organisations with
 * departments, and employees with users, ignore their lists and return an error response with one
 * fixed message.
 */
package com.lorlalio.foundation.sync.hystrix;

import com.lorlalio.foundation.sync.api.ISyncApi;
import com.lorlalio.foundation.sync.vo.SyncEmployeeAndUserVO;
import com.lorlalio.foundation.sync.vo.SyncJobVO;
import com.lorlalio.foundation.sync.vo.SyncOrgAndDeptVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SyncHystrix implements ISyncApi {

    @Override
    public CommonResponse<String> syncJobList(List<SyncJobVO> jobVO) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    /**
     * This interface names the method syncOrgAndDeptList, unlike syncOrgList in IZjwjSyncApi, so
     * the two fallback classes cannot stand in for each other.
     */
    @Override
    public CommonResponse<String> syncOrgAndDeptList(List<SyncOrgAndDeptVO> orgAndDeptVOs) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> syncEmployeeAndUserList(List<SyncEmployeeAndUserVO> employeeAndUserVOs) {
        return CommonResponse.error("网络问题，查询失败。");
    }
}
