/*
 * Declares a Feign client for ejc-idm-web that pairs, for organisations, users and jobs, an
 * endpoint reporting the last sync time with one that posts a list of records to sync. The base
 * URL comes from common.env.feign-client-url, and ZjwjSyncHystrix answers when a call fails and
 * fallbacks are enabled.
 */
package com.lorlalio.foundation.sync.api;

import com.lorlalio.foundation.sync.hystrix.ZjwjSyncHystrix;
import com.lorlalio.foundation.sync.vo.SyncEmployeeAndUserVO;
import com.lorlalio.foundation.sync.vo.SyncJobVO;
import com.lorlalio.foundation.sync.vo.SyncOrgAndDeptVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-idm-web", url = "${common.env.feign-client-url}", path = "ejc-idm-web", fallback = ZjwjSyncHystrix.class)
public interface IZjwjSyncApi {
    /**
     * The params query value is optional, so callers may pass null.
     */
    @GetMapping("api/zjwjsync/queryLastOrgSyncTime")
    CommonResponse<Date> queryLastOrgSyncTime(@RequestParam(required = false) String params);

    @PostMapping("api/zjwjsync/syncOrgList")
    CommonResponse<String> syncOrgList(List<SyncOrgAndDeptVO> orgAndDeptVOs);

    @GetMapping("api/zjwjsync/queryLastUserSyncTime")
    CommonResponse<Date> queryLastUserSyncTime(@RequestParam(required = false) String params);

    /**
     * This list is also unannotated and so travels as the request body.
     */
    @PostMapping("api/zjwjsync/syncEmployeeAndUserList")
    CommonResponse<String> syncEmployeeAndUserList(List<SyncEmployeeAndUserVO> employeeAndUserVOs);

    @GetMapping("api/zjwjsync/queryLastJobSyncTime")
    CommonResponse<Date> queryLastJobSyncTime(@RequestParam(required = false) String params);

    @PostMapping("api/zjwjsync/syncJobList")
    CommonResponse<String> syncJobList(@RequestBody List<SyncJobVO> jobVO);
}
