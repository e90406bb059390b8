/*
 * Declares the remote calls this module makes to the ejc-share-web service for project archives.
 * Spring Cloud OpenFeign builds the implementation from the mappings. Each method becomes an HTTP
 * GET with query parameters or a POST with a JSON body, and every result comes back wrapped in
 * CommonResponse. The write calls push or update an archive by source id. The read calls fetch one
 * archive by code, id or source id, fetch several by ids, or fetch pages, lists and reports driven
 * by a QueryParam or a customer id. ProjectArchiveHystrix is named as the fallback.
 */
package com.lorlalio.foundation.share.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.share.hystrix.ProjectArchiveHystrix;
import com.lorlalio.foundation.share.vo.CustomerProjectReportVO;
import com.lorlalio.foundation.share.vo.ProjectArchiveVO;
import com.lorlalio.foundation.share.vo.ProjectTypeReportVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the common.env.feign-client-url property, and every mapping below is
 * appended after the ejc-share-web path. For example, pushProjectArchive posts to the configured
 * URL followed by /ejc-share-web/api/projectArchiveApi/pushProjectArchive.
 */
@FeignClient(name="ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = ProjectArchiveHystrix.class)
public interface IProjectArchiveApi {

    @PostMapping("/api/projectArchiveApi/pushProjectArchive")
    CommonResponse<String> pushProjectArchive(@RequestBody ProjectArchiveVO projectArchive);

    /**
     * Both values travel as query parameters under the names given in the annotations, so renaming
     * a Java parameter does not change the request.
     */
    @GetMapping("/api/projectArchiveApi/updateProjectStatus")
    CommonResponse<String> updateProjectStatus(@RequestParam("projectStatus") String projectStatus, @RequestParam("sourceId") Long sourceId);

    @GetMapping("/api/projectArchiveApi/updateBusinessRound")
    CommonResponse<String> updateBusinessRound(@RequestParam("businessRound") Integer businessRound, @RequestParam("sourceId") Long sourceId);

    @GetMapping("/api/projectArchiveApi/updateArchiveProjectStatus")
    CommonResponse<String> updateArchiveProjectStatus(@RequestParam(value = "projectStatus") String projectStatus,
                                             @RequestParam("sourceId") Long sourceId, @RequestParam("billId") Long billId,
                                             @RequestParam("manyFlag") Boolean manyFlag, @RequestParam("updateFlag") Boolean updateFlag);
    @PostMapping("/api/projectArchiveApi/updateProjectData")
    CommonResponse<String> updateProjectData(@RequestBody ProjectArchiveVO projectArchiveVO);

    @GetMapping("/api/projectArchiveApi/getProjectArchiveByCode")
    CommonResponse<ProjectArchiveVO> getProjectArchiveByCode(@RequestParam String code);

    @GetMapping("/api/projectArchiveApi/getProjectArchiveById")
    CommonResponse<ProjectArchiveVO> getProjectArchiveById(@RequestParam Long id);

    @GetMapping("/api/projectArchiveApi/getProjectArchiveBySourceId")
    CommonResponse<ProjectArchiveVO> getProjectArchiveBySourceId(@RequestParam Long sourceId);
    /**
     * The id list is sent as the JSON request body, which keeps long lists out of the URL.
     */
    @PostMapping("/api/projectArchiveApi/getProjectArchiveByIds")
    CommonResponse<List<ProjectArchiveVO>> getProjectArchiveByIds(@RequestBody List<Long> ids);

    /**
     * The paging and filter criteria go in the QueryParam body, and the reply carries a
     * MyBatis-Plus Page of results.
     */
    @PostMapping("/api/projectArchiveApi/queryProjectArchivePage")
    CommonResponse<Page<ProjectArchiveVO>> queryProjectArchivePage(@RequestBody QueryParam param);

    @PostMapping("/api/projectArchiveApi/queryProjectCustomerPage")
    CommonResponse<Page<CustomerProjectReportVO>> queryProjectCustomerPage(@RequestBody QueryParam param);

    @GetMapping("/api/projectArchiveApi/queryProjectTypeReport")
    CommonResponse<List<ProjectTypeReportVO>> queryProjectTypeReport(@RequestParam Long customerId);

    @PostMapping("/api/projectArchiveApi/getProjectArchiveByOrgIds")
    CommonResponse<List<ProjectArchiveVO>> getProjectArchiveByOrgIds(@RequestBody QueryParam param);
}
