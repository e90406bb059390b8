/*
 * Declares a Feign HTTP client for employee lookups and project-membership changes on a remote
 * identity service, and Spring builds its implementation at startup. Each method maps to one
 * endpoint under the configured base URL plus the ejc-idm-web path. Arguments become query
 * parameters or a JSON body, and every result comes back wrapped in CommonResponse. Nothing is
 * stored between calls, so each method is one independent request. Callers should check the
 * wrapper rather than assume a value is present, because the fallback class can answer in place of
 * the remote service.
 */
package com.lorlalio.foundation.orgcenter.api;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.foundation.orgcenter.hystrix.EmployeeHystrix;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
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
 * Because a url is given, requests go straight to the address in common.env.feign-client-url
 * rather than being resolved by the client name. The path is put in front of every mapping below.
 * When a call fails and Feign circuit breaking is enabled, EmployeeHystrix supplies the response.
 */
@FeignClient(name = "ejc-idm-web", url = "${common.env.feign-client-url}", path = "ejc-idm-web", fallback = EmployeeHystrix.class)
public interface IEmployeeApi {
    /**
     * Sends userId as a query parameter on a GET and expects a single employee back, not a list.
     */
    @RequestMapping(value = "/api/employee/getByUserId",method = RequestMethod.GET)
    CommonResponse<EmployeeVO> queryEmployeByUserId(@RequestParam("userId") Long userId);

    /**
     * 项目人员管理
     *  @param map
     *      communityId：项目ID
     *      proJobType：职能类别
     *      employeeIds：员工ID列表字符串，逗号分割
     *      type：1为设置，0为取消设置
     * @return
     */
    @PostMapping("api/employee/manageProjectMembers")
    CommonResponse<String> manageProjectMembers(@RequestBody Map<String, Object> map);

    /**
     * Takes an untyped map body, like manageProjectMembers. Keys and value types are not checked
     * on this side, so a misspelled key reaches the server unchanged.
     */
    @PostMapping("api/employee/manageUpdateProjectMembers")
    CommonResponse<String> manageUpdateProjectMembers(@RequestBody Map<String, Object> map);

    /**
     * <p>Description: 根据userId获取它所有任职的orgId，不包含项目和子孙节点</p>
     * @param userId
     * @param tenantId 可不传
     * @return 组织ID列表
     */
    @RequestMapping(value = "api/employee/getJobOrgIdsByUserId", method = RequestMethod.GET)
    CommonResponse<List<Long>> getJobOrgIdsByUserId(@RequestParam("userId") Long userId, @RequestParam("tenantId") Long tenantId);

    /**
     * Single-id lookup by query parameter. For several ids, use getByIds, which sends them all in
     * one request.
     */
    @RequestMapping(value = "/api/employee/getById", method = RequestMethod.GET)
    CommonResponse<EmployeeVO> getById(@RequestParam("id")Long id);

    /**
     * The id list is posted as a JSON array body. For example, ids 1 and 2 are sent as [1,2]
     * rather than in the query string.
     */
    @PostMapping("/api/employee/getByIds")
    CommonResponse<List<EmployeeVO>> getByIds(@RequestBody List<Long> ids);

    /**
     * Posts the same JSON array shape as getByIds but to a different endpoint. Any difference in
     * the returned employees is decided by the server.
     */
    @PostMapping("/api/employee/getJustByIds")
    CommonResponse<List<EmployeeVO>> getJustByIds(@RequestBody List<Long> ids);


    /**
     * The query parameter goes out under the name emplmoyeeCode exactly as spelled. The server
     * must read that name, and renaming the Java argument does not change it.
     */
    @RequestMapping(value = "/api/employee/getByEmployeeCode", method = RequestMethod.GET)
    CommonResponse<EmployeeVO> getByEmpmloyeeCode(@RequestParam("emplmoyeeCode") String employeeCode);

    /**
     * 员工编辑-职务信息的职能类型调整
     * @param map
     *      employeeJobId：职务信息ID
     *      proJobType：职能类别
     * @return
     */
    @PostMapping("api/employee/updateJobType")
    CommonResponse<String> updateJobType(@RequestBody Map<String, Object> map);

    /**
     * 根据岗位和组织获取人员list
     * @param postIds
     * @return
     */
    @GetMapping("api/employee/queryEmployeeByPostAndOrg")
    CommonResponse<List<EmployeeVO>> queryEmployeeByPostAndOrg(@RequestParam(value = "postIds") List<Long> postIds, @RequestParam(value = "orgIds") List<Long> orgIds);

    /**
     * Sends the id lists as one JSON object of named lists instead of query parameters, unlike
     * queryEmployeeByPostAndOrg. The key names are not fixed by this interface.
     */
    @PostMapping("api/employee/queryByPostAndOrg")
    CommonResponse<List<EmployeeVO>> queryByPostAndOrg(@RequestBody Map<String, List<Long>> postAndOrgIds);

    /**
     * Each string becomes a repeated query parameter. For example, two entries A and B are sent as
     * codeOrIdcard=A&codeOrIdcard=B.
     */
    @RequestMapping(value = "/api/employee/getByCodeOrIdcard", method = RequestMethod.GET)
    CommonResponse<List<EmployeeVO>> getByCodeOrIdcard(@RequestParam("codeOrIdcard")List<String> codeOrIdcard);

    /**
     *  根据部门code查找相关人员信息
     * @param deptCode
     * @return
     */
    @GetMapping("api/employee/queryByDeptCode")
    CommonResponse<List<EmployeeVO>> queryEmployeeByDeptCode(@RequestParam(value = "deptCode") String deptCode);

    /**
     * The sourceId is a String, unlike the Long ids used by the other lookups.
     */
    @GetMapping("api/employee/getOneBySourceId")
    CommonResponse<EmployeeVO> getOneBySourceId(@RequestParam("sourceId") String sourceId);

    /**
     * Posts the fastjson JSONArray as it is. The element structure is whatever the caller builds,
     * because nothing here checks it.
     */
    @PostMapping("api/employee/partJobBeachForZd4")
    CommonResponse<String> partJobBeachForZd4(@RequestBody JSONArray array);

    /**
     * Uses POST for a lookup so the name list travels as a JSON body. It returns a map from string
     * key to employee rather than a list.
     */
    @RequestMapping(value = "/api/employee/getEmployeeMapByNames",method = RequestMethod.POST)
    CommonResponse<Map<String, EmployeeVO>> getEmployeeMapByNames(@RequestBody List<String> names);

    /**
     * Same request and result shape as getEmployeeMapByNames, but the body holds codes.
     */
    @RequestMapping(value = "/api/employee/getEmployeeMapByCodes",method = RequestMethod.POST)
    CommonResponse<Map<String, EmployeeVO>> getEmployeeMapByCodes(@RequestBody List<String> codes);
}
