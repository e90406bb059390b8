package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.hystrix.PsrmLogHystrix;
import com.lorlalio.foundation.share.vo.PsrmLogVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The PSRM push log of ejc-share-web (served by its /api/psrmLogApi/ routes), at the address in
 * common.env.feign-client-url. When a call fails, PsrmLogHystrix answers.
 */
@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = PsrmLogHystrix.class)
public interface IPsrmLogApi {

    @PostMapping("/api/psrmLogApi/addLog")
    CommonResponse<PsrmLogVO> addLog(@RequestBody PsrmLogVO logVO);

    /**
     * Counts the log rows of a bill code.
     */
    @GetMapping("/api/psrmLogApi/count")
    CommonResponse<Integer> count(@RequestParam("code") String code);
}
