package com.lorlalio.foundation.report.service;

import com.lorlalio.framework.core.response.CommonResponse;

import javax.servlet.http.HttpServletRequest;

/**
 * 自定义报表：资金使用（ejc_finance_use）。
 */
public interface CustomReportService {

    /**
     * 刷新所有租户的资金使用数据，isUpdAll 为 1 时刷新全部月份，否则只刷新近几个月
     */
    CommonResponse<String> refreshAllTenantData(HttpServletRequest request, Integer isUpdAll);
}
