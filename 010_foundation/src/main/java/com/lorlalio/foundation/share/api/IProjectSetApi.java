/*
 * Declares a Feign client for the ejc-share-web service that pushes project pool data, updates
 * project statuses and reads project pool records back by id. Each call's URL is the base URL from
 * the common.env.feign-client-url property, then the ejc-share-web path, then the mapping below.
 * ProjectSetHystrix supplies the result when the fallback is triggered.
 */
package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.hystrix.ProjectSetHystrix;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.share.vo.dto.ProjectPoolDTO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}",
        path = "ejc-share-web",
        fallback = ProjectSetHystrix.class)
public interface IProjectSetApi {

    /**
     * The message goes out unchanged as the raw request body, so it must already be in the form
     * the service reads.
     */
    @PostMapping("/api/projectPoolSetApi/pushProjectPoolSet")
    CommonResponse<String> pushProjectPoolSet(@RequestBody byte[] messageBytes);

    @GetMapping("/api/projectPoolSetApi/callBackProjectPool")
    CommonResponse<String> callBackProjectPool(@RequestParam Long id);

    /**
     * changeProjectStatus below also carries a businessStatus value, alongside the other status
     * fields.
     */
    @Deprecated
    @GetMapping("/api/projectPoolSetApi/changeProjectBusinessStatus")
    CommonResponse<String> changeProjectBusinessStatus(@RequestParam("projectId") Long projectId, @RequestParam("businessStatus") String businessStatus);

    /**
     * Only projectId is required. Any status left out is not sent, so one call can change a single
     * field.
     */
    @GetMapping("/api/projectPoolSetApi/changeProjectStatus")
    CommonResponse<String> changeProjectStatus(@RequestParam("projectId") Long projectId,
                                               @RequestParam(value = "projectStatus", required = false) String projectStatus,
                                               @RequestParam(value = "businessStatus", required = false) String businessStatus,
                                               @RequestParam(value = "settleStatus", required = false) String settleStatus,
                                               @RequestParam(value = "archiveStatus", required = false) String archiveStatus,
                                               @RequestParam(value = "capitalStatus", required = false) String capitalStatus);

    /**
     * The argument is named shareId in Java but reaches the server as the projectId query
     * parameter.
     */
    @GetMapping("/api/projectPoolSetApi/getProjectId")
    CommonResponse<ProjectPoolSetVO> getProjectId(@RequestParam("projectId") Long shareId);

    @PostMapping("/api/projectPoolSetApi/getProjectListIds")
    CommonResponse<List<ProjectPoolDTO>> getProjectListIds(@RequestBody List<Long> ids);
}
