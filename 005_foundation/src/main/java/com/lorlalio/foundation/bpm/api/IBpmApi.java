package com.lorlalio.foundation.bpm.api;

import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 流程服务: the approval history of a bill.
 */
@FeignClient(name = "ejc-bpm-web", url = "${common.env.feign-client-url}", path = "ejc-bpm-web")
public interface IBpmApi {

    /**
     * 单据最近一次流程的审批历史
     */
    @GetMapping("/api/bpm/queryHistoryById")
    CommonResponse<List<BpmApproveHistoryInfo>> queryHistoryById(@RequestParam("billId") Long billId);

    /**
     * 单据所有流程的审批历史
     */
    @GetMapping("/api/bpm/queryAllHistoryByBillId")
    CommonResponse<List<BpmApproveHistoryInfo>> queryAllHistoryByBillId(@RequestParam("billId") Long billId);
}
