/*
 * Supplies the fallback for IReportApi: instead of throwing, a failed report query returns an
 * error CommonResponse.
 */
package com.lorlalio.foundation.report.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.report.api.IReportApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import org.springframework.stereotype.Component;

@Component
public class IReportHystrix implements IReportApi {
    @Override
    public CommonResponse<Page<JSONObject>> queryPageData(String tableCode, QueryParam param, String selectSql, String groupBySql) {
        // Ignores every argument and always returns the same fixed error message.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
