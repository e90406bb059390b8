package com.lorlalio.foundation.metadata.api;

import com.lorlalio.foundation.metadata.hystrix.MdProjectHystrix;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Metadata projects of ejc-metadata-web, at the address in common.env.feign-client-url. When a
 * call fails, MdProjectHystrix answers with an error response.
 */
@FeignClient(value = "ejc-metadata-web", url = "${common.env.feign-client-url}", path = "ejc-metadata-web", fallback = MdProjectHystrix.class)
public interface IMdProjectApi {

    /**
     * 查询元数据项目详情
     * @param id
     * @return
     */
    @GetMapping("/api/mdProjectApi/queryDetail")
    CommonResponse<MdProjectVO> queryDetail(@RequestParam(value = "id", required = true) Long id);
}
