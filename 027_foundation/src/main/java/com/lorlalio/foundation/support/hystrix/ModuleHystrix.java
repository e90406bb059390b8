/*
 * Answers every IModuleApi call with a failed CommonResponse carrying a fixed network-error
 * message, making no remote call and ignoring all arguments. As a Spring component it can be
 * injected wherever the interface is required.
 */
package com.lorlalio.foundation.support.hystrix;

import com.lorlalio.foundation.support.api.IModuleApi;
import com.lorlalio.foundation.support.vo.ModuleVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ModuleHystrix implements IModuleApi {

    @Override
    public CommonResponse<List<ModuleVO>> queryModuleListByPid(Long moduleId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<ModuleVO> getModuleById(Long moduleId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> refreshModuleCache() {
        return CommonResponse.error("网络问题， 缓存刷新失败。");
    }

    /**
     * This method and the two after it report the cache-refresh failure text, the same message
     * refreshModuleCache returns, not the query-failed text of the first two methods.
     */
    @Override
    public CommonResponse<List<ModuleVO>> queryModuleTree() {
        return CommonResponse.error("网络问题， 缓存刷新失败。");
    }

    @Override
    public CommonResponse<List<ModuleVO>> queryAllTopModuleList() {
        return CommonResponse.error("网络问题， 缓存刷新失败。");
    }

    @Override
    public CommonResponse<List<ModuleVO>> queryModuleListByName(String name){
        return CommonResponse.error("网络问题， 缓存刷新失败。");
    }
}
