/*
 * Implements the project interface so that each method, covering single lookups, a save, counts,
 * full listings and JSON-array queries, returns an error response with one fixed network-failure
 * message. No argument is read and no state is kept, so every call is independent of the others
 * and of call order. Callers get no project, list, count or array back and must check the response
 * before using its data.
 */
package com.lorlalio.foundation.share.hystrix;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.foundation.share.api.IZjkjProjectApi;
import com.lorlalio.foundation.share.vo.ProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class ZjkjProjectHystrix implements IZjkjProjectApi {

    @Override
    public CommonResponse<ProjectVO> queryDetailById(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<ProjectVO> saveProject(ProjectVO projectVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<ProjectVO> queryDetailByparam(Map<String, Object> param) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Integer> findProjectNum(String section) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<ProjectVO>> findProjectAll() {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<JSONArray> queryProjectArray(@RequestBody List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<ProjectVO>> queryProjects(QueryParam param) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<JSONArray> queryArray(QueryParam param) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<ProjectVO> queryProjectByProjectDepartmentId(Long projectDepartmentId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<ProjectVO>> queryProjectsByOrgId(@RequestParam("orgId")Long orgId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<JSONArray> queryArrayByOrgId(Long orgId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
