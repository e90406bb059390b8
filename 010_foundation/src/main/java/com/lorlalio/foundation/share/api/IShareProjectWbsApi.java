/*
 * Declares an OpenFeign client for project WBS queries on the ejc-share-web service; each method
 * is a GET under /api/shareProjectWbsApi that sends its argument as a query parameter, and
 * ProjectWbsHystrix answers failed calls with error responses.
 */
package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.hystrix.ProjectWbsHystrix;
import com.lorlalio.foundation.share.vo.ProjectWbsVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = ProjectWbsHystrix.class)
public interface IShareProjectWbsApi {

    @GetMapping(value = "/api/shareProjectWbsApi/queryProjectWbsList")
    public CommonResponse<List<ProjectWbsVO>> queryProjectWbsList(@RequestParam("id") Long id);

    @GetMapping(value = "/api/shareProjectWbsApi/queryProjectWbsNodes")
    CommonResponse<ProjectWbsVO> queryProjectWbsNodes(@RequestParam("projectId") Long projectId);

    @GetMapping(value = "/api/shareProjectWbsApi/queryByProjectId")
    CommonResponse<List<ProjectWbsVO>> queryByProjectId(@RequestParam("projectId") Long projectId);

    /**
     * The whole id list goes under the single query parameter name projectIds, so a long list
     * makes the request URL longer.
     */
    @GetMapping(value = "/api/shareProjectWbsApi/queryByProjectIds")
    CommonResponse<Map<Long, ProjectWbsVO>> queryByProjectIds(@RequestParam("projectIds") List<Long> projectIds);
}
