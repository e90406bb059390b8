package com.lorlalio.foundation.metadata.api;

import com.lorlalio.foundation.metadata.hystrix.MdRelationHystrix;
import com.lorlalio.foundation.metadata.vo.MdQuoteVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Metadata relations of ejc-metadata-web, at the address in common.env.feign-client-url. When a
 * call fails, MdRelationHystrix answers with an error response.
 */
@FeignClient(value = "ejc-metadata-web", url = "${common.env.feign-client-url}", path = "ejc-metadata-web", fallback = MdRelationHystrix.class)
public interface IMdRelationApi {

    /**
     * 查询源实体上引用的元数据
     * @param id 源实体id
     * @return
     */
    @GetMapping("/api/mdRelationApi/queryQuoteById")
    CommonResponse<List<MdQuoteVO>> queryQuoteById(@RequestParam(value = "id", required = true) Long id);
}
