/*
 * Declares a Spring Cloud OpenFeign client that pushes department and user records to the remote
 * ejc-idm-web service over HTTP POST, sending each list as the JSON request body. When a call
 * fails, the SyncBaseHystrix fallback answers instead.
 */
package com.lorlalio.foundation.sync.api;

import com.lorlalio.foundation.sync.hystrix.SyncBaseHystrix;
import com.lorlalio.foundation.sync.vo.SyncBaseDeptVO;
import com.lorlalio.foundation.sync.vo.SyncBaseUserVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Requests resolve against the URL in common.env.feign-client-url plus the ejc-idm-web path
 * prefix. For example, syncDeptList posts to that URL followed by
 * /ejc-idm-web/api/syncBase/syncDeptList.
 */
@FeignClient(name = "ejc-idm-web", url = "${common.env.feign-client-url}", path = "ejc-idm-web",fallback = SyncBaseHystrix.class)
public interface ISyncBaseApi {

    @PostMapping("api/syncBase/syncDeptList")
    CommonResponse<List<SyncBaseDeptVO>> syncDeptList(@RequestBody List<SyncBaseDeptVO> deptList);

    @PostMapping("api/syncBase/delDeptList")
    CommonResponse<String> delDeptList(@RequestBody List<String> deptSourceIdList);

    @PostMapping("api/syncBase/syncUserList")
    CommonResponse<List<SyncBaseUserVO>> syncUserList(@RequestBody List<SyncBaseUserVO> userList);

    @PostMapping("api/syncBase/disableUserList")
    CommonResponse<String> disableUserList(@RequestBody List<String> userSourceIdList);

    @PostMapping("api/syncBase/enableUserList")
    CommonResponse<String> enableUserList(@RequestBody List<String> userSourceIdList);

}
