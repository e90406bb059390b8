/*
 * Declares a Feign client for user lookups on the same remote service. Methods find users by
 * source id, user code, role names, phone, post and org. They also cover a mini-program code login
 * check and reading a user's context. Most calls are GETs whose arrays and lists expand into
 * repeated query parameters, and a few paths sit under a no_auth prefix. Each call is independent
 * and returns its payload inside CommonResponse.
 */
package com.lorlalio.foundation.orgcenter.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.orgcenter.hystrix.UserHystrix;
import com.lorlalio.foundation.orgcenter.vo.ProjectMembersVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Uses the same base-URL property and path prefix as the org and employee clients. UserHystrix
 * supplies the response when a call fails and Feign circuit breaking is enabled.
 */
@FeignClient(name="ejc-idm-web",url = "${common.env.feign-client-url}",path = "ejc-idm-web",fallback = UserHystrix.class)
public interface IUserApi {

    /**
     * Each employee comes back as an untyped map, so callers read fields by key and must cast the
     * values themselves.
     */
    @GetMapping("api/user/getEmployeeList")
    CommonResponse<List<Map<String, Object>>> getEmployeeList(@RequestParam("orgId") Long orgId);

    /**
     * orgIds is optional here, and a null list is left out of the query. The employee client's
     * version of this lookup requires orgIds.
     */
    @GetMapping("api/user/queryUserByPostAndOrg")
    CommonResponse<List<UserVO>> queryUserByPostAndOrg(@RequestParam(value = "postIds") List<Long> postIds, @RequestParam(value = "orgIds", required = false) List<Long> orgIds);

    /**
     * The Java argument id is bound to the query parameter sourceId, so the parameter name comes
     * from the annotation.
     */
    @RequestMapping(value = "api/user/findUserBySourceId", method = RequestMethod.GET)
    CommonResponse<UserVO> findUserBySourceId(@RequestParam("sourceId") String id);


    /**
     * The no_auth prefix is part of the request path. Each receivers entry is sent as a repeated
     * query parameter.
     */
    @RequestMapping(value = "no_auth/api/user/queryListByIds", method = RequestMethod.GET)
    CommonResponse<List<UserVO>> queryListByIds(@RequestParam("receivers") String[] receivers);


    // 根据userid获取用户信息
    @RequestMapping(value = "no_auth/api/user/queryListByIdsTenantId", method = RequestMethod.GET)
    CommonResponse<List<UserVO>> queryListByIdsTenantId(@RequestParam("receivers") String[] receivers, @RequestParam("tenantId") Long tenantId);

    /**
     * Single-code lookup. Use queryUserByUserCodes to send several codes in one GET.
     */
    @GetMapping("api/user/findUserByUserCode")
    CommonResponse<UserVO> queryUserByUserCode(@RequestParam("userCode") String userCode);

    /**
     * Each code becomes a repeated userCodes query parameter, so a very long array makes a long
     * URL.
     */
    @GetMapping("api/user/findUserByUserCodes")
    CommonResponse<List<UserVO>> queryUserByUserCodes(@RequestParam("userCodes") String[] userCodes);

    /**
     * Looks up by the Long userId, while findUserBySourceId uses a String id.
     */
    @GetMapping("api/user/findUserByUserId")
    CommonResponse<UserVO> findUserByUserId(@RequestParam("userId") Long userId);

    /**
     * Role names are sent as repeated roleNames query parameters, and one list of users is
     * returned for all of them.
     */
    @GetMapping("api/user/findAllUserByRoleNameList")
    CommonResponse<List<UserVO>> findAllUserByRoleNameList(@RequestParam("roleNames") List<String> roleNames);

    /**
     * The phone number is sent in plain form in the query string.
     */
    @GetMapping("api/user/findByUserMobile")
    CommonResponse<UserVO> findByUserMobile(@RequestParam("phone") String phone);

    /**
     * 通过小程序code认证
     *      返回的result信息：
     *          isSupplier  是否供应商 1是 2 否
     *          user     cko用户信息
     *          supplier    供应商信息，详情看 SupplierVO
     *      未通过，小程序获取的wxCode无效
     *      未找到cko信息
     *      手机号为空，cko没有手机号
     *      未找到可用授信信息
     *      密码为空
     */
    @GetMapping("api/user/querySupplierUserInfoByWXCode")
    CommonResponse<JSONObject> querySupplierUserInfoByWXCode(@RequestParam("code") String code, @RequestParam("systemId") String systemId, @RequestParam("tenantId") String tenantId);

    /**
     * 根据user id获取上下文信息:{"userId", "employeeId","orgId"}
     *
     * @param userId
     * @return
     */
    @RequestMapping(value = "no_auth/api/user/getUserContextBySourceId",method = RequestMethod.GET)
    CommonResponse<JSONObject> getUserContextBySourceId(@RequestParam("sourceId")String userId);

    /**
     * Despite the singular parameter name orgId, the whole list of org ids is posted as a JSON
     * array body.
     */
    @PostMapping("/api/user/queryProjectMembersByOrgId")
    CommonResponse<List<ProjectMembersVO>> queryProjectMembersByOrgId(@RequestBody List<Long> orgId);
}
