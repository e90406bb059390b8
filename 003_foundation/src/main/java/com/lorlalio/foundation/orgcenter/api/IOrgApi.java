/*
 * Declares a Feign client for the organisation tree on the same remote service. It covers reading
 * children, parents and single nodes, saving and deleting orgs and project departments, and
 * reading departments. Single-id reads mostly pass ids as query parameters. Saves, bulk lookups
 * and the org-id deletes post JSON bodies instead. Every result is wrapped in CommonResponse, and
 * each method is a separate HTTP request with no state kept in between.
 */
package com.lorlalio.foundation.orgcenter.api;

import com.lorlalio.foundation.orgcenter.hystrix.OrgHystrix;
import com.lorlalio.foundation.orgcenter.vo.DeptVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Uses the same base-URL property and ejc-idm-web path prefix as the employee client. When a call
 * fails and Feign circuit breaking is enabled, OrgHystrix answers instead.
 */
@FeignClient(name = "ejc-idm-web", url = "${common.env.feign-client-url}", path = "ejc-idm-web", fallback = OrgHystrix.class)
public interface IOrgApi {

    /**
     * 通过父组织节点查找所有直属子节点（租户选择专用，无权限，无过滤）
     * @param orgId
     * @return
     */
    @RequestMapping(value = "/api/org/getChildrenByPid",method = RequestMethod.GET)
    CommonResponse<List<OrgVO>> findChildrenByParentId(@RequestParam("orgId") Long orgId);

    /**
     * 通过父组织节点查找所有直属子节点（不包含项目部门）
     * @param orgId
     * @return
     */
    @RequestMapping(value = "/api/org/findChildrenByParentIdWithoutProjectDept",method = RequestMethod.GET)
    CommonResponse<List<OrgVO>> findChildrenByParentIdWithoutProjectDept(@RequestParam("orgId") Long orgId);

    /**
     * 获取多个组织节点及子节点（仅包含类型ID在范围内的节点）
     * @param parentIds
     * @return
     */
    @RequestMapping(value = "/api/org/findChildrenByParentIdsWithoutProjectDept",method = RequestMethod.POST)
    CommonResponse<List<OrgVO>> findChildrenByParentIdsWithoutProjectDept(@RequestBody List<Long> parentIds);

    /**
     * 获取多个组织节点及子节点（仅包含类型ID在范围内的节点）
     * @param parentIds
     * @return
     */
    @RequestMapping(value = "/api/org/findChildrenByParentIds",method = RequestMethod.POST)
    CommonResponse<List<OrgVO>> findChildrenByParentIds(@RequestBody List<Long> parentIds);

    /**
     * 通过组织id查询所有父组织节点
     * @param orgId
     * @return
     */
    @RequestMapping(value = "/api/org/getParentsByOrgId",method = RequestMethod.GET)
    CommonResponse<List<OrgVO>> findParentsByOrgId(@RequestParam("orgId") Long orgId);

    /**
     * 根据ID查找对应组织信息
     * @param id
     * @return
     */
    @GetMapping("api/org/getOneById")
    CommonResponse<OrgVO> getOneById(@RequestParam("id") Long id);

    /**
     * 根据id列表查找组织信息
     * @param ids
     * @return
     */
    @PostMapping("api/org/findAllByIds")
    CommonResponse<List<OrgVO>> findAllByIds(@RequestBody List<Long> ids);

    /**
     * The OrgVO argument is only serialised into the body and is not updated by the call. Read any
     * result from the OrgVO inside the response.
     */
    @PostMapping("api/org/saveOrgInfo")
    CommonResponse<OrgVO> saveOrgInfo(@RequestBody OrgVO orgVO);

    /**
     * Both name and tenantId are required query parameters, and the result is a single OrgVO
     * rather than a list.
     */
    @GetMapping("api/org/findByNameAndTenantId")
    CommonResponse<OrgVO> findByNameAndTenantId(@RequestParam("name") String name,
                                                @RequestParam("tenantId") Long tenantId);

    /**
     * Saves the whole list in one POST. The reply carries only a String, so no saved objects come
     * back.
     */
    @PostMapping("api/org/saveProOrgList")
    CommonResponse<String> saveProOrgList(@RequestBody List<OrgVO> orgVOS);

    /**
     * Looks up an org by a String sourceId in the query string, instead of by the Long id used
     * elsewhere.
     */
    @RequestMapping(value = "/api/org/findBySourceId",method = RequestMethod.GET)
    CommonResponse<OrgVO> findBySourceId(@RequestParam("sourceId") String sourceId);

    /**
     * Returns one parent OrgVO, whereas findParentsByOrgId returns the list of all parents of the
     * same org.
     */
    @RequestMapping(value = "/api/org/findParentByOrgId",method = RequestMethod.GET)
    CommonResponse<OrgVO> findParentByOrgId(@RequestParam("orgId") Long orgId);

    /**
     * Also looks up by sourceId, but returns a DeptVO rather than an OrgVO.
     */
    @RequestMapping(value = "/api/org/findDeptBySourceId",method = RequestMethod.GET)
    CommonResponse<DeptVO> findDeptBySourceId(@RequestParam("sourceId") String sourceId);

    /**
     * Takes a user id rather than an org id and returns a list of orgs.
     */
    @RequestMapping(value = "/api/org/findProjectOrgsByUserId",method = RequestMethod.GET)
    CommonResponse<List<OrgVO>> findProjectOrgsByUserId(@RequestParam("userId") Long userId);

    /**
     * 组织树/项目树下级懒加载
     * @param parentId
     * @param searchText
     * @return
     */
    @GetMapping("api/org/getDirectChildrenByPid")
    CommonResponse<List<OrgVO>> getDirectChildrenByPid(@RequestParam(value = "parentId", required = false)Long parentId,
                                                       @RequestParam(value = "searchText", required = false)String searchText);

    /**
     * 组织树顶级租户节点
     * @param tenantId
     * @return
     */
    @GetMapping("api/org/findOrgByTenantId")
    CommonResponse<OrgVO> findOrgByTenantId(@RequestParam(value = "tenantId", required = false)Long tenantId);

    /**
     * 查询主组织
     * @param tenantId
     * @return
     */
    @GetMapping("api/org/findMainOrgByTenantId")
    CommonResponse<List<String>> findMainOrgByTenantId(@RequestParam(value = "tenantId", required = false)Long tenantId);

    /**
     * Each entry of typeList becomes a repeated query parameter. For example, types 1 and 2 are
     * sent as typeList=1&typeList=2 alongside tenantId.
     */
    @RequestMapping(value = "/api/org/findDepartmentByTenantId",method = RequestMethod.GET)
    CommonResponse<List<OrgVO>> findDepartmentByTenantId(@RequestParam("tenantId") Long tenantId, @RequestParam("typeList") List<Integer> typeList);

    /**
     * Takes the same single id parameter as getOneById but calls a different endpoint. Which
     * fields are filled is decided by the server.
     */
    @RequestMapping(value = "/api/org/detailById",method = RequestMethod.GET)
    CommonResponse<OrgVO> detailById(@RequestParam("id") Long id);

    /**
     * searchText may be null, and then Feign leaves it out of the query string. tenantId and
     * typeList must still be supplied.
     */
    @GetMapping("/api/org/findOrgByType")
    CommonResponse<List<OrgVO>> findOrgByType(@RequestParam("tenantId") Long tenantId, @RequestParam("typeList") List<Integer> typeList, @RequestParam(value = "searchText", required = false)String searchText);

    /**
     * Has the same parameters as findOrgByType plus a required orgId, so results can be narrowed
     * to one org as well as by type.
     */
    @GetMapping("/api/org/findOrgByTypesAndOrgId")
    CommonResponse<List<OrgVO>> findOrgByTypesAndOrgId(@RequestParam("tenantId") Long tenantId,
                                                       @RequestParam("typeList") List<Integer> typeList,
                                                       @RequestParam(value = "searchText", required = false) String searchText,
                                                       @RequestParam("orgId") Long orgId);

    /**
     * The org id is sent as the raw JSON body. For example, 42 is sent as the body 42, unlike
     * delById, which sends ?id=42 on a GET.
     */
    @PostMapping("api/org/delByOrgId")
    CommonResponse<String> delByOrgId(@RequestBody Long orgId);

    /**
     * 根据ID删除项目部门
     * @param id
     * @return
     */
    @GetMapping("api/org/delById")
    CommonResponse<String> delById(@RequestParam("id")Long id);

    /**
     * Sends the same bare-number body as delByOrgId. Only the endpoint differs.
     */
    @PostMapping("api/org/delSDSJPrjDepartmentByOrgId")
    CommonResponse<String> delSDSJPrjDepartmentByOrgId(@RequestBody Long orgId);

    /**
     * Sends a whole OrgVO as the request body of a lookup and expects at most one OrgVO back.
     */
    @PostMapping("api/org/findOneByOrgVO")
    CommonResponse<OrgVO> findOneByOrgVO(@RequestBody OrgVO vo);

    /**
     * The query parameter is named deptId, not id, so callers that build URLs by hand must match
     * it.
     */
    @RequestMapping(value = "/api/org/findDeptById",method = RequestMethod.GET)
    CommonResponse<DeptVO> findDeptById(@RequestParam("deptId") Long deptId);

    /**
     * Returns a list of departments for one orgId, in contrast to findDeptById, which returns a
     * single DeptVO.
     */
    @GetMapping("/api/org/findDeptListByOrgId")
    CommonResponse<List<DeptVO>> findDeptListByOrgId(@RequestParam("orgId") Long orgId);
}
