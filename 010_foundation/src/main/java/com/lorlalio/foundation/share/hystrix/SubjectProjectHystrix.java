/*
 * Implements the subject-project list lookup as a Spring component. It returns
 * CommonResponse.error with a fixed network-problem message for any project id and name list, null
 * included.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IShareSubjectProjectApi;
import com.lorlalio.foundation.share.vo.SubjectProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SubjectProjectHystrix implements IShareSubjectProjectApi {
    @Override
    public CommonResponse<List<SubjectProjectVO>> queryListByProjAndCodes(Long projectId, List<String> nameList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
