/*
 * Implements the organization API interface with methods that each return a failed CommonResponse
 * built by CommonResponse.error, never touching their arguments. The messages come in three kinds,
 * reporting a failed query, save or delete caused by a network problem. That lets a caller tell
 * the kind of operation from the text, but not the specific method. @Component registers the class
 * as a Spring bean, and it keeps no state between calls.
 */
package com.lorlalio.foundation.orgcenter.hystrix;

import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.DeptVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * No fields and no dependencies, so each method's result depends only on which method was called.
 */
@Component
public class OrgHystrix implements IOrgApi {


    @Override
    public CommonResponse<List<OrgVO>> findChildrenByParentId(Long orgId) {
        // The first group of messages carries a space after the comma while later ones do not, so
        // callers should not compare the message text exactly.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<OrgVO>> findChildrenByParentIdWithoutProjectDept(Long orgId) {
        // The variant that excludes project departments fails in the same way as the plain child
        // lookup, so the flag-like difference in the name has no effect here.
        return CommonResponse.error("网络问题， 查询失败。");
    }


    @Override
    public CommonResponse<List<OrgVO>> findChildrenByParentIdsWithoutProjectDept(List<Long> orgIds) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<OrgVO>> findChildrenByParentIds(List<Long> orgIds) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<OrgVO>> findParentsByOrgId(Long orgId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<OrgVO> getOneById(Long id) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<OrgVO>> findAllByIds(List<Long> orgIds) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<OrgVO> saveOrgInfo(OrgVO orgVO){
        // Save operations report a save failure rather than a query failure; orgVO is not read, so
        // no partial data is kept.
        return CommonResponse.error("网络问题，保存失败。");
    }

    @Override
    public CommonResponse<OrgVO> findByNameAndTenantId(String name, Long tenantId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> saveProOrgList(List<OrgVO> orgVOS) {
        // An empty or null list of orgVOS gets the same save-failure error as a full one.
        return CommonResponse.error("网络问题，保存失败。");
    }

    @Override
    public CommonResponse<OrgVO> findBySourceId(String sourceId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<OrgVO> findParentByOrgId(Long orgId){
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<DeptVO> findDeptBySourceId(String sourceId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    /**
     * 根据用户id获取项目部门
     *
     * @param userId 用户id
     */
    @Override
    public CommonResponse<List<OrgVO>> findProjectOrgsByUserId(Long userId) {
        // userId is ignored, so no project departments are returned for any user.
        return CommonResponse.error("网络问题，查询失败。");

    }

    @Override
    public CommonResponse<List<OrgVO>> getDirectChildrenByPid(Long parentId, String searchText) {
        // searchText is not applied, and an empty string gets the same error as any other text.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<OrgVO> findOrgByTenantId(Long tenantId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<String>> findMainOrgByTenantId(Long tenantId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<OrgVO>> findDepartmentByTenantId(Long tenantId, List<Integer> typeList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<OrgVO> detailById(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<OrgVO>> findOrgByType(Long tenantId, List<Integer> typeList, String searchText) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<OrgVO>> findOrgByTypesAndOrgId(Long tenantId, List<Integer> typeList, String searchText, Long orgId){
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> delByOrgId(Long orgId) {
        // The three delete methods return a delete-failure message, and nothing is removed.
        return CommonResponse.error("网络问题，删除失败。");
    }

    @Override
    public CommonResponse<String> delById(Long id){
        return CommonResponse.error("网络问题，删除失败。");
    }

    @Override
    public CommonResponse<String> delSDSJPrjDepartmentByOrgId(Long orgId){
        return CommonResponse.error("网络问题，删除失败。");
    }

    @Override
    public CommonResponse<OrgVO> findOneByOrgVO(OrgVO orgVO){
        // From here the messages end in a full-width exclamation mark rather than a full stop.
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<DeptVO> findDeptById(Long deptId){
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<DeptVO>> findDeptListByOrgId(Long orgId){
        return CommonResponse.error("网络问题，查询失败！");
    }


}
