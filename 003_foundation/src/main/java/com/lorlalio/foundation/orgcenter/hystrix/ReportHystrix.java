/*
 * Spring bean implementing the report API, in which all six methods take no input and return an
 * error response with one fixed network-failure message, so none of them ever yields a QueryParam.
 */
package com.lorlalio.foundation.orgcenter.hystrix;

import com.lorlalio.foundation.orgcenter.api.IReportApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import org.springframework.stereotype.Component;

@Component
public class ReportHystrix implements IReportApi {

    @Override
    public CommonResponse<QueryParam> findChildrenByParentId() {
        // This text differs in punctuation from the organisation API's message, so code that
        // matches on the exact string must allow for both.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<QueryParam> getOtherIncomeQueryParam() {
        return CommonResponse.error("网络问题， 查询失败。");
    }
    @Override
    public CommonResponse<QueryParam> getPayQueryParam() {
        return CommonResponse.error("网络问题， 查询失败。");
    }
    @Override
    public CommonResponse<QueryParam> getOtherPayQueryParam() {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<QueryParam> getProjectQueryParam() {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<QueryParam> getBudgetCostQueryParam() {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
