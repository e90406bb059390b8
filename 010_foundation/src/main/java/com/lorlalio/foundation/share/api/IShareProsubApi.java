/*
 * Declares a Spring Cloud OpenFeign client that calls the ejc-share-web service to look up items
 * by id or code and categories by id, with each result wrapped in a CommonResponse.
 */
package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.hystrix.ShareProsubHystrix;
import com.lorlalio.foundation.share.vo.ProsubCategoryVO;
import com.lorlalio.foundation.share.vo.ProsubItemVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the common.env.feign-client-url property and each request path is
 * prefixed with ejc-share-web; ShareProsubHystrix supplies the fallback responses.
 */
@FeignClient(name = "ejc-share-web", url= "${common.env.feign-client-url}",path = "ejc-share-web",
        fallback = ShareProsubHystrix.class)
public interface IShareProsubApi {

    @GetMapping(value = "/api/shareProsubApi/queryProsubItemByIds")
    CommonResponse<List<ProsubItemVO>> queryProsubItemByIds(@RequestParam("ids") List<Long> ids);

    /**
     * Unlike the id lookups, the codes go out as a JSON array in the request body.
     */
    @PostMapping(value = "/api/shareProsubApi/queryProsubItemByTrawlingCodes")
    CommonResponse<List<ProsubItemVO>> queryProsubItemByTrawlingCodes(@RequestBody List<String> codes);

    /**
     * The Java parameter is pids but it is sent as the query parameter ids.
     */
    @GetMapping(value = "/api/shareProsubApi/queryCategoryListByIds")
    CommonResponse<List<ProsubCategoryVO>> queryCategoryListByIds(@RequestParam("ids") List<Long> pids);
}
