/*
 * Gives every brand-by-name lookup an error response with a fixed network-failure message and no
 * brand, doing no lookup itself.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IBrandApi;
import com.lorlalio.foundation.share.vo.BrandVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class BrandHystrix implements IBrandApi {
    @Override
    public CommonResponse<BrandVO> queryBrandByName(String name) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
