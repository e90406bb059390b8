/*
 * Spring component implementing IFinancialOrgApi in which all three query methods skip any lookup
 * and return the same network-failure error response, so callers get an error result instead of
 * organisation data or ids.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IFinancialOrgApi;
import com.lorlalio.foundation.share.vo.FinancialOrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class FinancialOrgHystrix implements IFinancialOrgApi {

    @Override
    public CommonResponse<List<FinancialOrgVO>> queryFinancialOrgTree() {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<FinancialOrgVO>> queryFinancialOrg(QueryParam param) {
        // The param argument is never read, so a null or empty query gets the same error as any
        // other.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<Long>> queryFinancialOrgIds(String name) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
