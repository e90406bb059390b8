/*
 * Supplies the fallback answers for IProjectArchiveApi. Every method ignores its arguments and
 * returns CommonResponse.error with the same fixed message. As a result, the fallback yields an
 * error response instead of throwing, and none of the read methods carries data. It is a Spring
 * bean so that Feign can obtain it as the fallback named on the client.
 */
package com.lorlalio.foundation.share.hystrix;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.share.api.IProjectArchiveApi;
import com.lorlalio.foundation.share.vo.CustomerProjectReportVO;
import com.lorlalio.foundation.share.vo.ProjectArchiveVO;
import com.lorlalio.foundation.share.vo.ProjectTypeReportVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, which is where Feign looks up the fallback instance.
 */
@Component
public class ProjectArchiveHystrix implements IProjectArchiveApi {
    @Override
    public CommonResponse<String> pushProjectArchive(ProjectArchiveVO projectArchive) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<String> updateProjectStatus(String projectStatus, Long sourceId) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<String> updateBusinessRound(Integer businessRound, Long sourceId) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    /**
     * Even the update calls only report failure here. Nothing is queued or retried, so the caller
     * decides whether to try again.
     */
    @Override
    public CommonResponse<String> updateArchiveProjectStatus(String projectStatus, Long sourceId, Long billId, Boolean manyFlag, Boolean updateFlag) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<String> updateProjectData(ProjectArchiveVO projectArchiveVO) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<ProjectArchiveVO> getProjectArchiveByCode(String code) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<ProjectArchiveVO> getProjectArchiveById(Long id) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<ProjectArchiveVO> getProjectArchiveBySourceId(Long sourceId) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    /**
     * Callers get an error response, not an empty list, so they must check the response status
     * before reading data.
     */
    @Override
    public CommonResponse<List<ProjectArchiveVO>> getProjectArchiveByIds(List<Long> ids) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<Page<ProjectArchiveVO>> queryProjectArchivePage(QueryParam param) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<Page<CustomerProjectReportVO>> queryProjectCustomerPage(QueryParam param) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<List<ProjectTypeReportVO>> queryProjectTypeReport(Long customerId) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }
    /**
     * Any method added to the client interface needs a matching override here, or this class no
     * longer compiles.
     */
    @Override
    public CommonResponse<List<ProjectArchiveVO>> getProjectArchiveByOrgIds(QueryParam param) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }
}
