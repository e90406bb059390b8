/*
 * Calls the check endpoints of a remote material service over HTTP through an OpenFeign client,
 * and each method returns the decoded CommonResponse of one endpoint. Project id and month travel
 * as query parameters on GET calls, while the warehousing status update is sent as a POST body.
 */
package com.lorlalio.foundation.material.api;

import com.lorlalio.foundation.material.hystrix.CheckHystrix;
import com.lorlalio.foundation.material.vo.CheckDetailVO;
import com.lorlalio.foundation.material.vo.GatherSendVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Requests go to the base URL in common.env.feign-client-url, then the path prefix, then each
 * mapping. When the fallback is triggered, CheckHystrix handles the call.
 */
@FeignClient(value = "ejc-zjkjmaterial-web",path ="ejc-zjkjmaterial-web" ,url = "${common.env.feign-client-url}" ,fallback = CheckHystrix.class)
public interface ICheckApi {

    @GetMapping("/api/check/queryCheckByMonth")
    CommonResponse<Map<String, CheckDetailVO>> queryCheckByMonth(@RequestParam("projectId") Long projectId, @RequestParam("checkMonth") String checkMonth);

    @GetMapping("/api/check/getCheckFlag")
    CommonResponse<String> getCheckFlag(@RequestParam("projectId") Long projectId, @RequestParam("checkMonth") String checkMonth);

    /**
     * 修改工程盘点的结算状态
     */
    @GetMapping("/api/check/updateSettlementState")
    CommonResponse<String> updateSettlementState(@RequestParam("projectId")Long projectId, @RequestParam("state")Integer state, @RequestParam("checkMonth")String checkMonth2);

    /**
     * 修改入库单的使用状态
     */
    @PostMapping("/api/check/updateWareHousingUseStatus")
    CommonResponse<String> updateWareHousingUseStatus(@RequestBody GatherSendVO gatherSendVO);
}
