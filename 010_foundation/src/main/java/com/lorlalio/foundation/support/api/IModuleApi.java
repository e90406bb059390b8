/*
 * Declares an OpenFeign client for module queries, where each method is a GET to the base URL plus
 * ejc-support-web plus its route. The fallback class must be a Spring bean implementing this
 * interface. It only answers if circuit breaking is enabled in configuration; otherwise failures
 * throw.
 */
package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.support.hystrix.ModuleHystrix;
import com.lorlalio.foundation.support.vo.ModuleVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Modules of ejc-support-web, under /api/moduleApi/, at the address in
 * common.env.feign-client-url. When a call fails, ModuleHystrix answers with an error response.
 */
@FeignClient(name = "ejc-support-web", url = "${common.env.feign-client-url}", path = "ejc-support-web", fallback = ModuleHystrix.class)
public interface IModuleApi {

    /**
     * 查询模块及其下级模块
     */
    @GetMapping("/api/moduleApi/queryModuleListByPid")
    CommonResponse<List<ModuleVO>> queryModuleListByPid(@RequestParam("moduleId") Long moduleId);

    @GetMapping("/api/moduleApi/getModuleById")
    CommonResponse<ModuleVO> getModuleById(@RequestParam("moduleId") Long moduleId);

    @GetMapping("/api/moduleApi/refreshModuleCache")
    CommonResponse<String> refreshModuleCache();

    /**
     * Takes no parameters and returns the whole tree in one reply.
     */
    @GetMapping("/api/moduleApi/queryModuleTree")
    CommonResponse<List<ModuleVO>> queryModuleTree();

    @GetMapping("/api/moduleApi/queryAllTopModuleList")
    CommonResponse<List<ModuleVO>> queryAllTopModuleList();

    /**
     * The name goes as query parameter name; how it is matched is decided by the server.
     */
    @GetMapping("/api/moduleApi/queryModuleListByName")
    CommonResponse<List<ModuleVO>> queryModuleListByName(@RequestParam("name") String name);
}
