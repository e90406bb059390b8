/*
 * Declares a Feign client for the project-pool endpoints of ejc-share-web. Spring generates the
 * implementation, and each method becomes an HTTP call whose result is wrapped in CommonResponse.
 * Many queries return a fastjson JSONArray rather than typed VOs, so callers read fields by key
 * with no compile-time check. Others return ProjectVO, ProjectPoolSetVO, ProjectSurveyVO, id lists
 * or a MyBatis-Plus Page. Several filters are optional query parameters, and passing null for one
 * drops that filter from the request.
 */
package com.lorlalio.foundation.share.api;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.share.hystrix.ProjectPoolHystrix;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.share.vo.ProjectSurveyVO;
import com.lorlalio.foundation.share.vo.ProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Uses the same service name, URL property and path prefix as the other share clients in this
 * package, so changing common.env.feign-client-url moves all of them together. If Feign fallbacks
 * are enabled, calls that fail are answered by ProjectPoolHystrix.
 */
@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = ProjectPoolHystrix.class)
public interface IProjectPoolApi {

    /**
     * All four filters are optional, and a null one is left out of the query string. dateIn is
     * passed as text, so its format is whatever the service parses. Returns typed ProjectSurveyVO
     * rows, unlike the JSONArray variant that follows.
     */
    @GetMapping( value = "/api/projectPool/queryProjectList")
    CommonResponse<List<ProjectSurveyVO>> queryProjectList(@RequestParam( value = "projectStatus", required = false) String projectStatus
            , @RequestParam( value = "dateIn", required = false) String dateIn, @RequestParam(value = "orgId", required = false) Long orgId,
                                                                         @RequestParam(value = "currentProvince", required = false) String currentProvince);

    /**
     * Takes the same first three filters as queryProjectList but no province, and returns an
     * untyped JSONArray whose fields are read by key.
     */
    @GetMapping( value = "/api/projectPool/queryProjectPoolList")
    CommonResponse<JSONArray> queryProjectPoolList(@RequestParam( value = "projectStatus", required = false) String projectStatus
            , @RequestParam( value = "dateIn", required = false) String dateIn, @RequestParam(value = "orgId", required = false) Long orgId);

    /**
     * Sends the whole QueryParam object as the JSON body instead of individual query parameters,
     * and gets back an untyped JSONArray.
     */
    @PostMapping( value = "/api/projectPool/getProjectPoolList")
    CommonResponse<JSONArray> getProjectPoolList(@RequestBody QueryParam queryParam);

    /**
     * Returns a JSONArray even though it looks up a single id, so callers index into the array and
     * should not assume it has an element.
     */
    @GetMapping( value = "/api/projectPool/queryProjectPoolById")
    CommonResponse<JSONArray> queryProjectPoolById( @RequestParam("id") Long id);

    /**
     * 根据名称、编号和租户id查询可用项目信息
     * @param name 名称
     * @param code 编号
     * @param tenantId 租户id
     * @return List<ProjectPoolSetVO>
     */
    @GetMapping( value = "/api/projectPool/queryProjectListByNameAndCodeAndTenantId")
    CommonResponse<List<ProjectPoolSetVO>> queryProjectListByNameAndCodeAndTenantId(@RequestParam("name") String name, @RequestParam("code") String code, @RequestParam("tenantId") Long tenantId);

    /**
     * 根据编号和租户id查询可用项目信息
     * @param code 编号
     * @param tenantId 租户id
     * @return List<ProjectPoolSetVO>
     */
    @GetMapping( value = "/api/projectPool/queryProjectListByCodeAndTenantId")
    CommonResponse<List<ProjectPoolSetVO>> queryProjectListByCodeAndTenantId(@RequestParam("code") String code, @RequestParam("tenantId") Long tenantId);

    /**
     * 根据名称和租户id查询可用项目信息
     * @param name 名称
     * @param tenantId 租户id
     * @return List<ProjectPoolSetVO>
     */
    @GetMapping( value = "/api/projectPool/queryProjectListByNameAndTenantId")
    CommonResponse<List<ProjectPoolSetVO>> queryProjectListByNameAndTenantId(@RequestParam("name") String name, @RequestParam("tenantId") Long tenantId);

    /**
     * 根据项目组织查询项目信息
     * @param projectDepartmentId 项目组织id
     * @return List<ProjectPoolSetVO>
     */
    @GetMapping( value = "/api/projectPool/queryProjectListByProjectDepartmentId")
    CommonResponse<List<ProjectPoolSetVO>> queryProjectListByProjectDepartmentId(@RequestParam("projectDepartmentId") Long projectDepartmentId);


    /**
     * 分页查询可用项目信息
     * @param queryParam 查询条件
     * @return Page<ProjectPoolSetVO> 分页信息
     */
    @PostMapping( value = "/api/projectPool/queryProjectIPage")
    CommonResponse<Page<ProjectPoolSetVO>> queryProjectIPage(@RequestBody QueryParam queryParam);

    /**
     * 根据组织id查询项目信息
     * @param orgId 公司id
     * @param projectStatus 项目状态
     * @param dateIn 项目进场日期
     * @return List<Long> 项目id列表
     */
    @GetMapping( value = "/api/projectPool/queryProjectIdsByorgId")
    CommonResponse<List<Long>> queryProjectIdsByorgId(@RequestParam("orgId") Long orgId,@RequestParam( value = "projectStatus", required = false) String projectStatus
            , @RequestParam( value = "dateIn", required = false) String dateIn);

    /**
     * 根据上级项目id查询项目信息
     * @param parentProjectId 上级项目id
     * @return List<Long> 项目id列表
     */
    @GetMapping( value = "/api/projectPool/queryProjectIdsByParentProjectId")
    CommonResponse<List<Long>> queryProjectIdsByParentProjectId(@RequestParam(value="parentProjectId",required = false) Long parentProjectId);

    /**
     * 根据项目id查询项目信息
     * @param id 项目id
     * @return ProjectVO
     */
    @GetMapping( value = "/api/projectPool/queryDetailById")
    CommonResponse<ProjectVO> queryDetailById(@RequestParam("id") Long id);

    /**
     * 根据项目ids查询项目信息
     * @param ids 项目id
     * @return JSONArray
     */
    @GetMapping( value = "/api/projectPool/queryProjectArray")
    CommonResponse<JSONArray> queryProjectArray(@RequestBody List<Long> ids);

    /**
     * 根据项目ids查询项目信息
     * @param ids 项目id
     * @return JSONArray
     */
    @GetMapping( value = "/api/projectPool/queryProjectByIds")
    CommonResponse<JSONArray> queryProjectByIds(@RequestBody List<Long> ids);

    /**
     * 根据项目组织查询项目基础信息
     * @param projectDepartmentId 项目组织id
     * @return ProjectVO
     */
    @GetMapping( value = "/api/projectPool/queryProjectByProjectDepartmentId")
    CommonResponse<ProjectVO> queryProjectByProjectDepartmentId(@RequestParam("projectDepartmentId") Long projectDepartmentId);

    /**
     * 根据条件查询项目基础信息
     * @param queryParam 查询条件
     * @return List<ProjectVO>
     */
    @GetMapping( value = "/api/projectPool/queryProjects")
    CommonResponse<List<ProjectVO>> queryProjects(@RequestBody QueryParam queryParam);

    /**
     * 根据条件查询项目基础信息(返回结果：JSONArray)
     * @param queryParam 查询条件
     * @return JSONArray
     */
    @PostMapping( value = "/api/projectPool/queryArray")
    CommonResponse<JSONArray> queryArray(@RequestBody QueryParam queryParam);

    /**
     * 根据公司查询项目基础信息
     * @param orgId 公司id
     * @return List<ProjectVO>
     */
    @GetMapping( value = "/api/projectPool/queryProjectsByOrgId")
    CommonResponse<List<ProjectVO>> queryProjectsByOrgId(@RequestParam("orgId") Long orgId);

    /**
     * 根据公司查询项目基础信息
     * @param orgId 公司id
     * @return JSONArray
     */
    @GetMapping( value = "/api/projectPool/queryArrayByOrgId")
    CommonResponse<JSONArray> queryArrayByOrgId(@RequestParam("orgId") Long orgId);
}
