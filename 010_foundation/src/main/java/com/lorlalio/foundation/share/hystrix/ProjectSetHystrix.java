/*
 * Fallback for IProjectSetApi in which each method, whether a push, a status change or a lookup,
 * returns an error response with a retry-later network message and changes nothing.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.share.vo.dto.ProjectPoolDTO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ProjectSetHystrix implements IProjectSetApi {
    @Override
    public CommonResponse<String> pushProjectPoolSet(byte[] supplyByte){
        return CommonResponse.error("网络问题，请稍后重试！");
    }
    @Override
    public CommonResponse<String> callBackProjectPool(Long id){
        return CommonResponse.error("网络问题，请稍后重试！");
    }
    @Override
    public CommonResponse<String> changeProjectBusinessStatus(Long projectId, String businessStatus){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    /**
     * None of the six status values passed here are kept, so after a fallback the caller has to
     * send the whole status change again.
     */
    @Override
    public CommonResponse<String> changeProjectStatus(Long projectId,String projectStatus,String businessStatus,String settleStatus,String archiveStatus,String capitalStatus){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<ProjectPoolSetVO> getProjectId(Long projectId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<List<ProjectPoolDTO>> getProjectListIds(List<Long> projectIds){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    public CommonResponse<ProjectPoolSetVO> saveOrUpd(ProjectPoolSetVO projectPoolSetVO){
        return CommonResponse.error("网络问题，请稍后重试！");
    }
}
