package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Bill codes from ejc-support-web (served by its /api/billCodeApi/ routes), at the address in
 * common.env.feign-client-url.
 */
@FeignClient(name = "ejc-support-web", url = "${common.env.feign-client-url}", path = "ejc-support-web")
public interface IBillCodeApi {

    /**
     * 根据编码规则和单据生成编码
     */
    @PostMapping("/api/billCodeApi/generateBillCode")
    CommonResponse<String> generateBillCode(@RequestBody BillCodeParam billCodeParam);

    /**
     * 根据编码规则编码和租户生成一个编码
     */
    @GetMapping("/api/billCodeApi/getByCode")
    CommonResponse<String> getCodeBatchByRuleCode(@RequestParam("code") String code, @RequestParam("tenantId") Long tenantId);
}
