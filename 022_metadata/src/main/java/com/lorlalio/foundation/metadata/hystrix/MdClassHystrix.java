/*
 * Fallback for IMdClassApi. Each method ignores its arguments and returns an error CommonResponse
 * with the same short message, so a failed entity lookup reaches the caller as an error response,
 * not an exception.
 */
package com.lorlalio.foundation.metadata.hystrix;

import com.lorlalio.foundation.metadata.api.IMdClassApi;
import com.lorlalio.foundation.metadata.vo.CustomObjVO;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class MdClassHystrix implements IMdClassApi {

    @Override
    public CommonResponse<MdClassVO> queryDetail(Long id) {
        return CommonResponse.error("查询失败");
    }

    @Override
    public CommonResponse<List<MdClassVO>> findAllByParentEntityId(Long entityId) {
        return CommonResponse.error("查询失败");
    }

    @Override
    public CommonResponse<CustomObjVO> queryCustomObjInfoByEntityId(Long entityId) {
        return CommonResponse.error("查询失败");
    }
}
