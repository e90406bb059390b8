/*
 * Declares a Feign HTTP client for the ejc-support-web service's def_doc endpoints, which fetch
 * def docs and their detail entries by code, id, name or tenant. Each method sends a GET request
 * with query parameters and returns the result wrapped in CommonResponse. Failed calls are routed
 * to DefdocHystrix as the fallback.
 */
package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.support.hystrix.DefdocHystrix;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.support.vo.DefdocVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The base URL comes from the common.env.feign-client-url property, and path is prefixed to every
 * mapping, so requests go to that URL plus /ejc-support-web/api/def_doc/...; the fallback class
 * must implement this interface.
 */
@FeignClient(name = "ejc-support-web",  url = "${common.env.feign-client-url}", path = "ejc-support-web", fallback = DefdocHystrix.class)
public interface IDefdocApi {

    /**
     * The query key sent is defdocCode, not the Java name defCode; this path differs only in
     * letter case from the one on getDefDocByDefCode, so the two hit different endpoints.
     */
    @RequestMapping(value = "/api/def_doc/getDefdocByDefCode",method = RequestMethod.GET)
    CommonResponse<DefdocVO> getDefdocByDefCode(@RequestParam(value = "defdocCode") String defCode);


    @RequestMapping(value = "/api/def_doc/getDefDocById", method = RequestMethod.GET)
    CommonResponse<DefdocDetailVO> getDefDocById(@RequestParam(value = "id") Long id);

    @RequestMapping(value = "/api/def_doc/getDefDocByDefId", method = RequestMethod.GET)
    CommonResponse<List<DefdocDetailVO>> getDefDocByDefId(@RequestParam(value = "defId") Long defId);

    @RequestMapping(value = "/api/def_doc/getDefDocByDefCode", method = RequestMethod.GET)
    CommonResponse<List<DefdocDetailVO>> getDefDocByDefCode(@RequestParam(value = "defCode") String defCode);

    /**
     * Both defCode and tenantId are required query parameters, so a null argument still has to
     * match what the server accepts.
     */
    @RequestMapping(value = "/api/def_doc/getDefDocDetailByDefCodeAndTenantId", method = RequestMethod.GET)
    CommonResponse<List<DefdocDetailVO>> getDefDocDetailByDefCodeAndTenantId(@RequestParam(value = "defCode") String defCode,
                                                                      @RequestParam(value = "tenantId") Long tenantId);

    @RequestMapping(value = "/api/def_doc/getDefDocByName", method = RequestMethod.GET)
    CommonResponse<DefdocDetailVO> getDefDocByName(@RequestParam(value = "defDocId") Long defDocId, @RequestParam(value = "name") String name);

    /**
     * condition is optional, and each detail comes back as an untyped map rather than a
     * DefdocDetailVO.
     */
    @GetMapping(value = "/api/def_doc/detailListByDefdocCode")
    @ResponseBody
    CommonResponse<List<Map<String,Object>>> queryDetailListByDefdocCode(@RequestParam(value = "defdocTypeCode") String defdocTypeCode,
                                                                          @RequestParam(value = "condition", required = false) String condition);

    /**
     * With no explicit names, the query keys are taken from the Java parameter names, so renaming
     * detailNames or defdocCode changes the request.
     */
    @GetMapping(value = "/api/def_doc/detailListByDetailNamesAndDocCode")
    CommonResponse<List<DefdocDetailVO>> detailListByDetailNamesAndDocCode(@RequestParam String[] detailNames,
                                                                    @RequestParam String defdocCode);

    /**
     * Unlike the method above, detailNames may be omitted, and the request uses the no_auth path.
     */
    @GetMapping(value = "/api/def_doc/no_auth/detailListByDetailNamesAndDocCode")
    CommonResponse<List<DefdocDetailVO>> noAuthDetailListByDetailNamesAndDocCode(@RequestParam(required = false) List<String> detailNames,
                                                                           @RequestParam String defdocCode);


    /**
     * The list is sent as a single defdocTypeCodeList query parameter carrying every code.
     */
    @GetMapping(value = "/api/def_doc/detailListByDefdocCodeList")
    @ResponseBody
    CommonResponse<List<DefdocDetailVO>> queryDetailListByDefdocCodeList(@RequestParam(value = "defdocTypeCodeList") List<String> defdocTypeCodeList);

    @GetMapping(value = "/api/def_doc/queryDetailListByDetailIds")
    @ResponseBody
    CommonResponse<List<DefdocDetailVO>> queryDetailListByDetailIds(@RequestParam(value = "detailIds") List<Long> detailIds);
}
