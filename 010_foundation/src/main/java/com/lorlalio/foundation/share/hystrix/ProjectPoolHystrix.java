/*
 * Fallback for IProjectPoolApi, registered as a Spring bean, in which every project-pool query
 * returns an error CommonResponse with a retry-later network message instead of data. Callers get
 * no list, page, JSON array or project object back, so each caller must check the response status
 * before reading the payload. The methods differ only in signature: they mirror the interface so
 * that the bean can stand in for the Feign client when a call fails.
 */
package com.lorlalio.foundation.share.hystrix;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.share.vo.ProjectSurveyVO;
import com.lorlalio.foundation.share.vo.ProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class ProjectPoolHystrix implements IProjectPoolApi {

    @Override
    public CommonResponse<List<ProjectSurveyVO>> queryProjectList(String projectStatus,String dateIn, @RequestParam(value = "orgId", required = false) Long orgId, @RequestParam(value = "currentProvince", required = false) String currentProvince) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    /**
     * This method and the other JSONArray methods return an error response instead of an array,
     * not a successful empty one, so code that iterates the result must check the status first.
     */
    @Override
    public CommonResponse<JSONArray> queryProjectPoolList(String projectStatus, String dateIn, Long orgId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<JSONArray> getProjectPoolList(QueryParam param){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<JSONArray> queryProjectPoolById(Long id){
        return CommonResponse.error("网络问题，请稍后重试！");
    }
    @Override
    public CommonResponse<List<ProjectPoolSetVO>> queryProjectListByNameAndCodeAndTenantId(String name, String code, Long tenantId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<List<ProjectPoolSetVO>> queryProjectListByCodeAndTenantId(String code, Long tenantId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<List<ProjectPoolSetVO>> queryProjectListByNameAndTenantId(String name, Long tenantId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<List<ProjectPoolSetVO>> queryProjectListByProjectDepartmentId(Long projectDepartmentId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    /**
     * The paged query gives no Page object on failure, so page totals and records must not be read
     * from a fallback response.
     */
    @Override
    public CommonResponse<Page<ProjectPoolSetVO>> queryProjectIPage(QueryParam param){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    /**
     * This id-list query and the ones below answer with an error, so no ids are available to
     * filter later queries with.
     */
    @Override
    public CommonResponse<List<Long>> queryProjectIdsByorgId(Long orgId,String projectStatus, String dateIn){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<List<Long>> queryProjectIdsByParentProjectId(Long parentProjectId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<ProjectVO> queryDetailById(@RequestParam("id") Long id){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<JSONArray> queryProjectArray(@RequestBody List<Long> ids){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<JSONArray> queryProjectByIds(List<Long> ids){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<ProjectVO> queryProjectByProjectDepartmentId(@RequestParam("projectDepartmentId") Long projectDepartmentId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<List<ProjectVO>> queryProjects(@RequestBody QueryParam param){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<JSONArray> queryArray(QueryParam param){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<List<ProjectVO>> queryProjectsByOrgId(@RequestParam("orgId") Long orgId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<JSONArray> queryArrayByOrgId(Long orgId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }
}
