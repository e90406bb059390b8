/*
 * Spring bean implementing the organisation API, in which each of the three methods ignores its
 * argument and returns an error response with one fixed network-failure message.
 */
package com.lorlalio.foundation.orgcenter.hystrix;

import com.lorlalio.foundation.orgcenter.api.IOrgNoAuthApi;
import com.lorlalio.foundation.orgcenter.vo.DeptVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class OrgNoAuthHystrix implements IOrgNoAuthApi {

    @Override
    public CommonResponse<OrgVO> findOneByOrgVO(OrgVO orgVO){
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<OrgVO> saveOrgInfo(OrgVO orgVO) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<String> saveDeptInfo(DeptVO deptVO) {
        // Nothing is saved here, so callers should check the response for the error rather than
        // read a payload.
        return CommonResponse.error("网络问题，查询失败！");
    }
}
