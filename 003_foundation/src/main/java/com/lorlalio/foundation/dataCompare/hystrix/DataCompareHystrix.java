/*
 * Gives IDataCompareApi, which names this class as its Feign fallback, a local implementation. Its
 * three methods ignore their arguments, and each returns an error CommonResponse with the same
 * network-failure message. Callers must therefore check the response status rather than expect
 * data.
 */
package com.lorlalio.foundation.dataCompare.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.dataCompare.api.IDataCompareApi;
import com.lorlalio.foundation.dataCompare.vo.DataCompareDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class DataCompareHystrix implements IDataCompareApi {
    @Override
    public CommonResponse<JSONObject> getDataList(
            String systemCode,
            String appCode,
            String selfDataId,
            String selfDataCode) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<DataCompareDetailVO>> getData(Long appId, List<String> selfDataCodeList) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Map<String, String>> getAppDataMap(Map<Long, List<String>> appMap) {
        return CommonResponse.error("网络问题，查询失败。");
    }
}
