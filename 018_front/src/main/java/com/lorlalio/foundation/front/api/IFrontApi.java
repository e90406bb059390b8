/*
 * Declares a Feign HTTP client for the ejc-front-web service. It POSTs an IdeModuleVO as the JSON
 * request body and receives a CommonResponse carrying an IdeModuleVO.
 */
package com.lorlalio.foundation.front.api;

import com.lorlalio.foundation.front.hystrix.FrontHystrix;
import com.lorlalio.foundation.front.vo.IdeModuleVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The base URL comes from the common.env.feign-client-url property and gets the ejc-front-web path
 * prefix. When a call fails, FrontHystrix answers in its place.
 */
@FeignClient(name = "ejc-front-web", url = "${common.env.feign-client-url}", path = "ejc-front-web", fallback = FrontHystrix.class)
public interface IFrontApi {

    /**
     * 新增模块代码服务
     */
    @RequestMapping(value = "/api/page/insertNewCfsPage", method = RequestMethod.POST)
    CommonResponse<IdeModuleVO> insertNewCfsPage(@RequestBody IdeModuleVO ideModuleVO);
}
