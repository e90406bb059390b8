/*
 * Implements the subject-org query API as a stateless Spring component. Its three methods each
 * return CommonResponse.error with one fixed message about a network problem and a failed query.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.vo.SubjectOrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SubjectOrgHystrix implements IShareSubjectOrgApi {
    @Override
    public CommonResponse<List<SubjectOrgVO>> shareSubjectOrgApi() {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Whatever the QueryParam holds, including null, the result is the same error.
     */
    @Override
    public CommonResponse<List<SubjectOrgVO>> querySubjectOrg(QueryParam param) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Long>> querySubjectOrgIds(String subjectName) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
