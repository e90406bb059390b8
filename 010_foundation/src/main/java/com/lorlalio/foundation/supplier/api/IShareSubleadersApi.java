/*
 * Declares a Spring Cloud OpenFeign client for the ejc-share-web service. The base URL comes from
 * the property common.env.feign-client-url, and the ejc-share-web path prefix is placed before
 * every mapping below. When a call fails and fallbacks are enabled, Feign calls
 * ShareSubleadersHystrix instead, which returns an error response.
 */
package com.lorlalio.foundation.supplier.api;

import com.lorlalio.foundation.share.vo.SubleadersVO;
import com.lorlalio.foundation.share.vo.dto.SubleadersDTO;
import com.lorlalio.foundation.supplier.hystrix.ShareSubleadersHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = ShareSubleadersHystrix.class)
public interface IShareSubleadersApi {
    /**
     * 分供方升级
     */
    @GetMapping(value="/api/shareSubleadersApi/upGradeSubleader")
    public CommonResponse<String> upgradeSupplier(@RequestParam("subleaderId") Long subleaderId, @RequestParam("gradeId") Long gradeId, @RequestParam("gradeName") String gradeName);

    /**
     * The ids travel as a JSON body keyed by strings, so the key names must match what the server
     * reads.
     */
    @PostMapping(value = "/api/shareSubleadersApi/getSubleaderList")
    CommonResponse<List<SubleadersVO>> getSubleaderList(@RequestBody Map<String, List<Long>> idsMap);

    /**
     * upDate is sent as a raw string, so the date format is whatever the server expects.
     */
    @GetMapping(value = "/api/shareSubleadersApi/selectByUpDateSubLeaders")
    public CommonResponse<List<SubleadersDTO>> selectByUpDateSubLeaders(@RequestParam(value = "upDate") String upDate);
}
