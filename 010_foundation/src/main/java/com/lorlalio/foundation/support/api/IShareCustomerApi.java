/*
 * Declares a Feign HTTP client for customer data on the ejc-share-web service. Spring builds the
 * implementation, which sends each call as a GET with query parameters to the configured base URL
 * and path and maps the reply into CommonResponse.
 */
package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.share.vo.CustomerCategoryVO;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.foundation.support.hystrix.ShareCustomerHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The fallback class must implement this interface; its methods answer when fallback handling is
 * enabled and a call fails.
 */
@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = ShareCustomerHystrix.class)
public interface IShareCustomerApi {

    @GetMapping("/api/shareCustomerApi/findOneByName")
    CommonResponse<CustomerVO> findOneByName(@RequestParam("name") String name, @RequestParam("tenantId") Long tenantId);

    @GetMapping("/api/shareCustomerApi/queryById")
    CommonResponse<CustomerVO> detailById(@RequestParam("id") Long id);

    /**
     * Feign sends the list as repeated ids query parameters, so a long list makes a long URL.
     */
    @GetMapping("/api/shareCustomerApi/queryByIds")
    CommonResponse<List<CustomerVO>> queryByIds(@RequestParam("ids") List<Long> ids);

    @GetMapping("/api/shareCustomerApi/queryCategoryList")
    CommonResponse<List<CustomerCategoryVO>> queryCategoryList(@RequestParam("tenantId") Long tenantId);
}
