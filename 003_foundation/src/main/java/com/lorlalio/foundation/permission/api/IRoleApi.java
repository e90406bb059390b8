/*
 * Declares a Feign client whose methods become HTTP calls to the ejc-idm-web service for role and
 * permission lookups, with each answer wrapped in CommonResponse. Each request URL is the base
 * from the common.env.feign-client-url property, then the ejc-idm-web path, then the method's own
 * mapping. The query methods send their arguments as request parameters, and a list becomes one
 * repeated parameter per element. getUsersOrgIdsByRoleIds instead posts the role id list as a JSON
 * body, with orgId as a query parameter. When a call fails, Spring Cloud answers it through the
 * RoleHystrix fallback.
 */
package com.lorlalio.foundation.permission.api;

import com.lorlalio.foundation.permission.hystrix.RoleHystrix;
import com.lorlalio.foundation.permission.vo.RoleUserRelationVO;
import com.lorlalio.foundation.permission.vo.RoleVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-idm-web", url="${common.env.feign-client-url}", path = "ejc-idm-web",
        fallback = RoleHystrix.class)
public interface IRoleApi {


    /**
     * 根据角色ID查询其包含的用户
     * @param roleIds 角色ID
     * @param authOrgId 组织id
     * @return 用户关系
     */
    @GetMapping("/api/roleApi/getRoleUser")
    CommonResponse<List<RoleUserRelationVO>> getRoleUser(@RequestParam("roleId") List<Long> roleIds,
                                                         @RequestParam(value = "authOrgId",required = false) List<Long> authOrgId);

    /**
     * 根据userId获取角色id
     * @param userId 用户id
     */
    @GetMapping("/api/roleApi/queryRoleIdsByUserId")
    CommonResponse<List<Long>> queryRoleIdsByUserId(@RequestParam("userId") Long userId);

    /**
     * 根据userId获取全部角色
     * @param userId 用户id
     */
    @GetMapping("/api/roleApi/queryRoleByUserId")
    CommonResponse<List<RoleVO>> queryRoleByUserId(@RequestParam("userId") Long userId);

    /**
     * Sends userId as a required query parameter and receives a list of Long ids from
     * queryModelIdsByUserId.
     */
    @GetMapping("/api/roleApi/queryModelIdsByUserId")
    CommonResponse<List<Long>> queryModelIdsByUserId(@RequestParam("userId") Long userId);

    /**
     *获取用户单据类型权限
     * @param userId 用户id
     */
    @GetMapping("/api/roleApi/queryBillTypeIdsByUserId")
    CommonResponse<List<Long>> queryBillTypeIdsByUserId(@RequestParam("userId") Long userId);

    /**
     * Both name and code are optional, so either may be null, in which case Feign leaves that
     * parameter out of the query. The service decides which roles match.
     */
    @GetMapping("/api/roleApi/queryRoleByNameAndCode")
    CommonResponse<List<RoleVO>> queryRoleByNameAndCode(@RequestParam(value = "name", required = false) String name, @RequestParam(value = "code", required = false) String code);


    /**
     * Asks the service whether userId may access appPath, with both sent as required query
     * parameters. The answer comes back as a Boolean inside CommonResponse.
     */
    @GetMapping("/api/roleApi/hasPermissionByAppPathAndUserId")
    CommonResponse<Boolean> hasPermissionByAppPathAndUserId(@RequestParam(value = "appPath") String appPath, @RequestParam(value = "userId") Long userId);


    /**
     * 批量角色id获取在这些角色中，分别与哪些用户关联，每个角色关联了哪些用户id
     * @return key-角色id，value-关联用户id
     */
    @PostMapping("/api/roleApi/getUsersOrgIdsByRoleIds")
    CommonResponse<Map<Long,List<Long>>> getUsersOrgIdsByRoleIds(@RequestBody List<Long> roleIds, @RequestParam Long orgId);

}
