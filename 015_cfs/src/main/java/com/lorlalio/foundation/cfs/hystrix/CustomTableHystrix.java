/*
 * Implements ICustomTableApi as a Spring bean whose six methods ignore their arguments, make no
 * call and each return CommonResponse.error with a fixed message. The five query methods report a
 * network problem and a failed query; updateBillState reports a network problem and a failed
 * update. No state is kept, so calls may come in any order.
 */
package com.lorlalio.foundation.cfs.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.cfs.api.ICustomTableApi;
import com.lorlalio.foundation.cfs.vo.ColumnVO;
import com.lorlalio.foundation.cfs.vo.CustomListVO;
import com.lorlalio.foundation.cfs.vo.PageData;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registering the class as a component lets Spring inject it wherever an ICustomTableApi is
 * wanted.
 */
@Component
public class CustomTableHystrix implements ICustomTableApi {

    @Override
    public CommonResponse<String> parse(PageData pageData) {
        return  CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<ColumnVO>> queryColumnList(String appCode,String range) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Boolean> updateBillState(String appCode, Long id, Integer billState) {
        // Only this method says the update failed rather than the query, matching its write
        // operation.
        return CommonResponse.error("网络问题，更新失败。");
    }

    @Override
    public CommonResponse<JSONObject> queryDetail(String appCode,Long id) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<JSONObject> queryPrintDetail(String appCode,Long id) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<CustomListVO>> queryColumnsForBpm(String appCode) {
        return CommonResponse.error("网络问题，查询失败。");
    }
}
