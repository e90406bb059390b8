/*
 * Implements the employee API interface so that its methods each return a failed CommonResponse
 * from CommonResponse.error with a fixed Chinese message, without reading any argument. @Component
 * makes Spring register it as a bean, so it can be injected wherever that interface is required.
 * The class holds no fields, so calls share no state and their order does not matter. Callers
 * should check the response for failure before reading any data from it.
 */
package com.lorlalio.foundation.orgcenter.hystrix;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class EmployeeHystrix implements IEmployeeApi {

    @Override
    public CommonResponse<EmployeeVO> queryEmployeByUserId(Long userId) {
        // userId is never read, so a null or unknown id gets this same error; the message says
        // that querying employee information failed because of a network problem.
        return CommonResponse.error("网络异常， 查询员工信息失败");
    }

    @Override
    public CommonResponse<String> manageProjectMembers(Map<String,Object> memberInfo){
        // Both member-management methods return one identical save-failure message, so the caller
        // cannot tell from the text which of the two writes failed.
        return CommonResponse.error("网络问题，保存项目成员失败。");
    }

    @Override
    public CommonResponse<String> manageUpdateProjectMembers(Map<String,Object> memberInfo){
        return CommonResponse.error("网络问题，保存项目成员失败。");
    }

    @Override   
    public CommonResponse<List<Long>> getJobOrgIdsByUserId(Long userId, Long tenantId){
        return CommonResponse.error("网络问题，查询任职组织失败。");
    }

    @Override
    public CommonResponse<EmployeeVO> getById(Long id) {
        return CommonResponse.error("网络问题，查询成员信息失败。");
    }

    @Override
    public CommonResponse<List<EmployeeVO>> getByIds(List<Long> ids) {
        // From here on most methods share one generic query-failure message, so the error text
        // alone does not identify the lookup that was attempted.
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<EmployeeVO>> getJustByIds(List<Long> ids) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<EmployeeVO> getByEmpmloyeeCode(String employeeCode){
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<String> updateJobType(Map<String, Object> memberInfo){
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<EmployeeVO>> queryEmployeeByPostAndOrg(List<Long> postIds, List<Long> orgIds) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<EmployeeVO>> queryByPostAndOrg(Map<String,List<Long>> postInfo){
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<EmployeeVO>> getByCodeOrIdcard(List<String> codeOrIdcard){
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<EmployeeVO>> queryEmployeeByDeptCode(String deptCode) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<EmployeeVO> getOneBySourceId(String sourceId) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<String> partJobBeachForZd4(JSONArray array){
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<Map<String, EmployeeVO>> getEmployeeMapByNames(List<String> names){
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<Map<String, EmployeeVO>> getEmployeeMapByCodes(List<String> codes) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
