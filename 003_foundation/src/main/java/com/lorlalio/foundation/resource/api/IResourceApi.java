/*
 * Declares a Feign client for the ejc-idm-web service. Its base URL comes from the
 * common.env.feign-client-url property, and every mapping sits under the ejc-idm-web path. When a
 * call fails and Feign fallbacks are enabled, ResourceHystrix answers instead.
 */
package com.lorlalio.foundation.resource.api;

import com.lorlalio.foundation.resource.hystrix.ResourceHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-idm-web", url = "${common.env.feign-client-url}", path = "ejc-idm-web", fallback = ResourceHystrix.class)
public interface IResourceApi {

    /**
     * All five arguments are sent as query parameters of a GET, so a useNum of 2.5 goes out as
     * useNum=2.5.
     */
    @GetMapping("/api/resource/checkAndUseResource")
    CommonResponse<Boolean> checkAndUseResource(@RequestParam("resourceCode") String resourceCode, @RequestParam("tenantId") Long tenantId, @RequestParam("useNum") BigDecimal useNum, @RequestParam("opType") String opType, @RequestParam("describe") String describe);

    @GetMapping("/api/resource/checkResource")
    CommonResponse<Boolean> checkResource(@RequestParam("resourceCode") String resourceCode, @RequestParam("tenantId") Long tenantId);

}
