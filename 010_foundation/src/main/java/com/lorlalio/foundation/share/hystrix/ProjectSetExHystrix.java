/*
 * Fallback for IProjectSetExApi: pushing a list of ProjectSetExPoolVO projects returns an error
 * response with a retry-later network message and does not push them.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IProjectSetExApi;
import com.lorlalio.foundation.share.vo.ProjectSetExPoolVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ProjectSetExHystrix implements IProjectSetExApi {
    @Override
    public CommonResponse<String> pushProject(List<ProjectSetExPoolVO> projects) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }
}
