/*
 * Declares a Feign HTTP client with six parameterless GET calls to the ejc-idm-web service. Each
 * call fetches report query conditions as a CommonResponse wrapping a QueryParam. Each Java method
 * maps to one /api/report path, and none takes arguments, so every request carries only its path.
 * The income call is named findChildrenByParentId, but its path ends in getIncomeQueryParam, so
 * trace it on the server by path.
 */
package com.lorlalio.foundation.orgcenter.api;

import com.lorlalio.foundation.orgcenter.hystrix.ReportHystrix;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Uses the same service name, URL property and path prefix as IDataCompareApi, so both clients
 * reach the same base address. ReportHystrix supplies the fallback responses.
 */
@FeignClient(name = "ejc-idm-web",
        url = "${common.env.feign-client-url}",
        path = "ejc-idm-web",
        fallback = ReportHystrix.class
)
public interface IReportApi {

    /**
     *<b>方法名：</b>：findChildrenByParentId<br>
     *<b>功能描述：</b>：获取收款主集合报表查询条件<br>
     *<b></b>
     *<b>@return</b>
     */
    @RequestMapping(value = "/api/report/getIncomeQueryParam", method = RequestMethod.GET)
    public CommonResponse<QueryParam> findChildrenByParentId();

    /**
     *<b>方法名：</b>：getOtherIncomeQueryParam<br>
     *<b>功能描述：</b>：获取非合同收款集合报表查询条件<br>
     *<b></b>
     *<b>@return</b>
     */
    @RequestMapping(value = "/api/report/getOtherIncomeQueryParam", method = RequestMethod.GET)
    public CommonResponse<QueryParam> getOtherIncomeQueryParam();

    /**
     *<b>方法名：</b>：getPayQueryParam<br>
     *<b>功能描述：</b>：获取付款集合报表查询条件<br>
     *<b></b>
     *<b>@return</b>
     */
    @RequestMapping(value = "/api/report/getPayQueryParam", method = RequestMethod.GET)
    public CommonResponse<QueryParam> getPayQueryParam();

    /**
     *<b>方法名：</b>：getOtherPayQueryParam<br>
     *<b>功能描述：</b>：获取非合同付款集合报表查询条件<br>
     *<b></b>
     *<b>@return</b>
     */
    @RequestMapping(value = "/api/report/getOtherPayQueryParam", method = RequestMethod.GET)
    public CommonResponse<QueryParam> getOtherPayQueryParam();

    /**
     *<b>方法名：</b>：getProjectQueryParam<br>
     *<b>功能描述：</b>：获取总包结算查询条件<br>
     *<b></b>
     *<b>@return</b>
     */
    @RequestMapping(value = "/api/report/getProjectQueryParam", method = RequestMethod.GET)
    public CommonResponse<QueryParam> getProjectQueryParam();

    /**
     *<b>方法名：</b>：getBudgetCostQueryParam<br>
     *<b>功能描述：</b>：获取总包成本查询条件<br>
     *<b></b>
     *<b>@return</b>
     */
    @RequestMapping(value = "/api/report/getBudgetCostQueryParam", method = RequestMethod.GET)
    public CommonResponse<QueryParam> getBudgetCostQueryParam();
}
