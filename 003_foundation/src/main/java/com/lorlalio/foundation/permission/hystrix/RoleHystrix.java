/*
 * Implements each IRoleApi method shown here with the same stub. None of them reads its arguments
 * or calls anything else, and each returns CommonResponse.error with one fixed network-failure
 * message, so a caller gets an error whatever it passes. The message is identical across methods,
 * so the response alone does not tell a caller which lookup failed.
 */
package com.lorlalio.foundation.permission.hystrix;

import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.permission.vo.RoleUserRelationVO;
import com.lorlalio.foundation.permission.vo.RoleVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class RoleHystrix implements IRoleApi {
    @Override
    public CommonResponse<List<RoleUserRelationVO>> getRoleUser(@RequestParam List<Long> roleId, @RequestParam List<Long> authOrgId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Long>> queryRoleIdsByUserId(Long userId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<RoleVO>> queryRoleByUserId(Long userId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Long>> queryModelIdsByUserId(Long userId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Long>> queryBillTypeIdsByUserId(Long userId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<RoleVO>> queryRoleByNameAndCode(String name, String code) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * The error comes back in place of a Boolean answer, so a caller must check for the error
     * before reading any permission result.
     */
    @Override
    public CommonResponse<Boolean> hasPermissionByAppPathAndUserId(String appPath, Long userId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Returns the error even for an empty roleIds list or a null tenantId; no map is built, not
     * even an empty one.
     */
    @Override
    public CommonResponse<Map<Long, List<Long>>> getUsersOrgIdsByRoleIds(List<Long> roleIds, Long tenantId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
