/*
 * Declares a Feign HTTP client for the ejc-idm-web service that fetches data-compare results. It
 * returns a JSON object by system, app and own data, detail rows by app and codes, and a string
 * map for codes grouped by app id.
 */
package com.lorlalio.foundation.dataCompare.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.dataCompare.hystrix.DataCompareHystrix;
import com.lorlalio.foundation.dataCompare.vo.DataCompareDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the common.env.feign-client-url property, and every path is prefixed
 * with ejc-idm-web. DataCompareHystrix supplies the fallback responses.
 */
@FeignClient(name = "ejc-idm-web",
        url = "${common.env.feign-client-url}",
        path = "ejc-idm-web",
        fallback = DataCompareHystrix.class)
public interface IDataCompareApi {

    @GetMapping("/api/dataCompare/getDataList")
    public CommonResponse<JSONObject> getDataList(
            @RequestParam(value = "systemCode") String systemCode,
            @RequestParam(value = "appCode") String appCode,
            @RequestParam(value = "selfDataId") String selfDataId,
            @RequestParam(value = "selfDataCode") String selfDataCode);

    /**
     * The codes travel in the query string, so a long list lengthens the request URL.
     */
    @GetMapping("/api/dataCompare/getData")
    public CommonResponse<List<DataCompareDetailVO>> getData(@RequestParam(value = "appId") Long appId,
            @RequestParam(value = "selfDataCodeList") List<String> selfDataCodeList);

    /**
     * Sent as a JSON body; JSON object keys are strings, so the Long app ids travel as text.
     */
    @PostMapping("/api/dataCompare/getAppDataMap")
    public CommonResponse<Map<String, String>> getAppDataMap(@RequestBody Map<Long, List<String>> appMap);

}
