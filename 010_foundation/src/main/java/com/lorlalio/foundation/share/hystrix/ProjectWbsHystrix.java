/*
 * Fallback named in IShareProjectWbsApi's @FeignClient annotation: each of the four WBS queries
 * returns an error response with the message "network problem, query failed" instead of WBS data.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IShareProjectWbsApi;
import com.lorlalio.foundation.share.vo.ProjectWbsVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ProjectWbsHystrix implements IShareProjectWbsApi {

    @Override
    public CommonResponse<List<ProjectWbsVO>> queryProjectWbsList(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<ProjectWbsVO> queryProjectWbsNodes(Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<ProjectWbsVO>> queryByProjectId(Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * A failed batch lookup gives an error response, not an empty map, so only the status tells a
     * network failure apart from projects that have no WBS.
     */
    @Override
    public CommonResponse<Map<Long, ProjectWbsVO>> queryByProjectIds(List<Long> projectIds) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
