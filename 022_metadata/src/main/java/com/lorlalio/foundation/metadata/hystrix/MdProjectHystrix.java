/*
 * Implements IMdProjectApi by answering queryDetail with an error CommonResponse for any id, so
 * project lookups that land here fail without throwing.
 */
package com.lorlalio.foundation.metadata.hystrix;

import com.lorlalio.foundation.metadata.api.IMdProjectApi;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class MdProjectHystrix implements IMdProjectApi {

    @Override
    public CommonResponse<MdProjectVO> queryDetail(Long id) {
        return CommonResponse.error("查询失败");
    }
}
