/*
 * Declares a Feign HTTP client for a paged report query on the remote service ejc-report-web,
 * whose base URL comes from the common.env.feign-client-url property; when a call fails,
 * IReportHystrix supplies the response instead.
 */
package com.lorlalio.foundation.report.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.report.hystrix.IReportHystrix;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-report-web", url = "${common.env.feign-client-url}", path = "ejc-report-web", fallback = IReportHystrix.class)
public interface IReportApi {

    /**
     * Posts to ejc-report-web/api/report/queryPageData with tableCode as a required query
     * parameter, param as the JSON body, and selectSql and groupBySql as optional query
     * parameters.
     */
    @PostMapping("/api/report/queryPageData")
    public CommonResponse<Page<JSONObject>> queryPageData(@RequestParam(value = "tableCode") String tableCode, @RequestBody QueryParam param, @RequestParam(value = "selectSql", required = false) String selectSql,
                                                          @RequestParam(value = "groupBySql", required = false) String groupBySql);
}
