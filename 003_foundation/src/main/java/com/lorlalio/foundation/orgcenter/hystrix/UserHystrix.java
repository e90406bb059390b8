/*
 * Implements the user API interface so that nearly every method returns CommonResponse.error with
 * a fixed query-failure message and ignores its arguments. The one exception is
 * querySupplierUserInfoByWXCode, which returns null instead of a response object. @Component
 * registers the class as a Spring bean, and it holds no state. Callers must therefore be ready for
 * either a failed response or, for that one method, no response at all.
 */
package com.lorlalio.foundation.orgcenter.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.ProjectMembersVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class UserHystrix implements IUserApi {

    @Override
    public CommonResponse<List<Map<String, Object>>> getEmployeeList(Long orgId) {
        // orgId is not read; the caller gets an error response rather than an empty employee list.
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<UserVO>> queryUserByPostAndOrg(List<Long> postIds, List<Long> orgIds){
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<UserVO> findUserBySourceId(String sourceId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<UserVO>> queryListByIds(String[] receivers){
        // The receivers array is not read, so a null, empty or populated array all produce this
        // same error.
        return CommonResponse.error("网络问题，查询失败。");
    }


    @Override
    public CommonResponse<List<UserVO>> queryListByIdsTenantId(String[] receivers, Long tenantId){
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<UserVO> queryUserByUserCode(String userCode) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<UserVO>> queryUserByUserCodes(String[] userCodes){
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<UserVO> findUserByUserId(Long userId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<UserVO>> findAllUserByRoleNameList(List<String> roleNames) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<UserVO> findByUserMobile(String phone) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<JSONObject> querySupplierUserInfoByWXCode(String code,String systemId,String tenantId) {
        // This returns null rather than an error response, so a caller that reads a status from
        // the result must first check it for null.
        return null;
    }

    @Override
    public CommonResponse<JSONObject> getUserContextBySourceId(String sourceId) {
        // sourceId is ignored, so no user context is built for any source.
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<ProjectMembersVO>> queryProjectMembersByOrgId(List<Long> orgIds){
        return CommonResponse.error("网络问题，查询失败。");
    }

}
