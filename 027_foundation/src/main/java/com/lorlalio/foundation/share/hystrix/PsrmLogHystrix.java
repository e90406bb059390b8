/*
 * Answers the log calls without doing any work: addLog returns an error response with the fixed
 * network-failure message, and count returns null.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IPsrmLogApi;
import com.lorlalio.foundation.share.vo.PsrmLogVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class PsrmLogHystrix implements IPsrmLogApi {

    @Override
    public CommonResponse<PsrmLogVO> addLog(PsrmLogVO logVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Integer> count(String code) {
        return null;
    }
}
