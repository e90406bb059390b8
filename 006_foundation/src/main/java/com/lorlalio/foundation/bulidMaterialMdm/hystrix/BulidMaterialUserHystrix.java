/*
 * Implements IBulidMaterialUserApi with canned failures: both methods ignore their arguments and
 * return an error CommonResponse with the same message, so callers must check the response instead
 * of expecting data.
 */
package com.lorlalio.foundation.bulidMaterialMdm.hystrix;

import com.lorlalio.foundation.bulidMaterialMdm.api.IBulidMaterialUserApi;
import com.lorlalio.foundation.bulidMaterialMdm.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class BulidMaterialUserHystrix implements IBulidMaterialUserApi {
    @Override
    public CommonResponse<String> performHandover(Integer targetUserId, Integer userId) {
        return CommonResponse.error(" 查询失败。");
    }

    @Override
    public CommonResponse<UserVO> getUserInfoByMdmId(Long mdmId) {
        return CommonResponse.error(" 查询失败。");
    }
}
