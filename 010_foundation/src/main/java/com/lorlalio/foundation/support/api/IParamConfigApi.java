/*
 * Declares an OpenFeign client for parameter settings, where each method is a GET to the base URL
 * plus ejc-support-web plus its route, with named query parameters. ParamConfigHystrix must be a
 * Spring bean implementing this interface, and it is used only when circuit breaking is enabled.
 */
package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.support.hystrix.ParamConfigHystrix;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Business and bill parameters of ejc-support-web, under /api/paramConfigApi/, at the address in
 * common.env.feign-client-url. When a call fails, ParamConfigHystrix answers with an error response.
 */
@FeignClient(name = "ejc-support-web", url = "${common.env.feign-client-url}", path = "ejc-support-web", fallback = ParamConfigHystrix.class)
public interface IParamConfigApi {

    /**
     * 根据参数编码查询业务参数的设置
     */
    @GetMapping("/api/paramConfigApi/getByCode")
    CommonResponse<ParamRegisterSetVO> getByCode(@RequestParam("code") String code);

    @GetMapping("/api/paramConfigApi/getBillParamByCode")
    CommonResponse<BillParamVO> getBillParamByCode(@RequestParam("code") String code);

    /**
     * Sends both code and orgId. The reply is a list, so callers should expect zero, one or
     * several settings.
     */
    @GetMapping("/api/paramConfigApi/getBillParamByCodeAndOrgId")
    CommonResponse<List<BillParamVO>> getBillParamByCodeAndOrgId(@RequestParam("code") String code, @RequestParam("orgId") Long orgId);
}
