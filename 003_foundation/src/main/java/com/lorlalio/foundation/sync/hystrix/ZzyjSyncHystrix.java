/*
 * Implements IZzyjSyncApi as a stub whose organisation, user and post sync methods each take a
 * single response object. Each one ignores that object and returns an error response with one
 * fixed message, so nothing is synced through this class.
 */
package com.lorlalio.foundation.sync.hystrix;

import com.lorlalio.foundation.sync.api.IZzyjSyncApi;
import com.lorlalio.foundation.sync.vo.ZzyjOrgResponseVO;
import com.lorlalio.foundation.sync.vo.ZzyjPostResponseVO;
import com.lorlalio.foundation.sync.vo.ZzyjUserResponseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class ZzyjSyncHystrix implements IZzyjSyncApi {
    @Override
    public CommonResponse<String> syncOrg(ZzyjOrgResponseVO zzyjOrgResponseVO) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> syncUser(ZzyjUserResponseVO zzyjUserResponseVO) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> syncPost(ZzyjPostResponseVO zzyjPostResponseVO) {
        return CommonResponse.error("网络问题，查询失败。");
    }
}
