/*
 * Fallback for IMdmApi, registered as a Spring bean so Feign can find it. Every method ignores its
 * param and returns an error CommonResponse with a fixed message instead of calling the service.
 */
package com.lorlalio.foundation.mdm.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.mdm.api.IMdmApi;
import com.lorlalio.foundation.mdm.param.DeleteParam;
import com.lorlalio.foundation.mdm.param.InsertParam;
import com.lorlalio.foundation.mdm.param.ListByIdsParam;
import com.lorlalio.foundation.mdm.param.ListParam;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class MdmHystrix implements IMdmApi {
    @Override
    public CommonResponse<JSONObject> queryListByMdmIds(ListByIdsParam param) {
        return CommonResponse.error("网络异常， 查询信息失败");
    }

    @Override
    public CommonResponse<Long> countListByConditions(ListParam param) {
        return CommonResponse.error("网络异常， 查询信息失败");
    }

    @Override
    public CommonResponse<JSONObject> queryListByConditions(ListParam param) {
        return CommonResponse.error("网络异常， 查询信息失败");
    }

    /**
     * The three query fallbacks share one message, while this one and the delete fallback each use
     * their own, so the message shows which kind of call failed.
     */
    @Override
    public CommonResponse<JSONObject> insertOrUpdateMdmData(InsertParam param) {
        return CommonResponse.error("网络异常，修改失败");
    }

    @Override
    public CommonResponse<String> deleteMdmData(DeleteParam param) {
        return CommonResponse.error("网络异常， 删除失败");
    }
}
