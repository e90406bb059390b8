/*
 * Registered as a Spring component implementing ISubjectApi, it answers both subject lookups with
 * an error CommonResponse carrying a fixed network-failure message instead of data.
 */
package com.lorlalio.foundation.subject.hystrix;

import com.lorlalio.foundation.subject.api.ISubjectApi;
import com.lorlalio.foundation.subject.vo.SubjectOrgVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SubjectHystrix implements ISubjectApi {
    @Override
    public CommonResponse<List<SubjectOrgVO>> queryListByCode(List<String> codeList) {
        // The code list is never read, so null, empty or valid input all get the same error
        // reporting a network problem and a failed query.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<SubjectOrgVO>> queryListByName(List<String> nameList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
