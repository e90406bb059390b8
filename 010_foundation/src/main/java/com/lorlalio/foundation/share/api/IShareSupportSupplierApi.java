/*
 * Declares a second OpenFeign client for the same ejc-share-web service, covering customer-project
 * and supplier lookups and a parent-organization query, with ShareSupportSupplierHystrix as the
 * fallback.
 */
package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.hystrix.ShareSupportSupplierHystrix;
import com.lorlalio.foundation.share.vo.CustomerProVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Unlike the sibling client, these paths carry no /api segment and are appended directly after the
 * ejc-share-web path.
 */
@FeignClient(name = "ejc-share-web", url= "${common.env.feign-client-url}",path = "ejc-share-web",
        fallback = ShareSupportSupplierHystrix.class)
public interface IShareSupportSupplierApi {

    /**
     * Both reference lookups post a string-to-string map as a JSON object body and return
     * CustomerProVO lists.
     */
    @ResponseBody
    @PostMapping(value = "/customerPro/refCustomerPro")
    CommonResponse<List<CustomerProVO>> refCustomerPro(@RequestBody Map<String,String> map);

    @ResponseBody
    @PostMapping(value = "/supplier/refProSupplier")
    CommonResponse<List<CustomerProVO>> refProSupplier(@RequestBody Map<String, String> orgCodes);

    /**
     * Sends orgCode as a single query parameter and expects a list of strings back.
     */
    @GetMapping(value = "/material/category/queryParendOrgs")
    CommonResponse<List<String>> queryParendOrgs(@RequestParam("orgCode")  String orgCode);
}
