/*
 * Spring component that implements the project-relation API with canned failures. Both methods
 * ignore their arguments and return CommonResponse.error with a fixed network-failure message
 * instead of data.
 */
package com.lorlalio.foundation.wzxtUserProject.hystrix;

import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.foundation.wzxtUserProject.api.IWzxtUserProjectRelationApi;
import com.lorlalio.foundation.wzxtUserProject.vo.WzxtUserProjectRelationVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class WzxtUserProjectRelationHystrix implements IWzxtUserProjectRelationApi {
    @Override
    public CommonResponse<List<WzxtUserProjectRelationVO>> queryProjectByUserId(Long userId) {
        // No lookup is made here, so callers get this error response every time and must check it
        // before reading any list.
        return  CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<UserVO>> queryUserByProjectAndTenant(Long projectId,Long tenantId) {
        return  CommonResponse.error("网络问题，查询失败。");
    }


}
