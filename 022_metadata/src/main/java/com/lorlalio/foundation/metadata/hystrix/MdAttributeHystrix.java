/*
 * Provides the fallback for IMdAttributeApi. When a remote attribute query fails, the matching
 * method here runs instead and returns an error CommonResponse with a fixed message rather than
 * throwing. No method reads its arguments or keeps state, so one instance can serve every caller.
 */
package com.lorlalio.foundation.metadata.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.metadata.api.IMdAttributeApi;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class MdAttributeHystrix implements IMdAttributeApi {

    @Override
    public CommonResponse<List<MdAttributeVO>> queryMdAttributeList(Long metadataId, String range) {
        return CommonResponse.error("网络异常，查询数据失败！");
    }

    @Override
    public CommonResponse<List<MdAttributeVO>> queryMainAttributeList(Long metadataId) {
        return CommonResponse.error("网络异常，查询数据失败！");
    }

    @Override
    public CommonResponse<MdAttributeVO> queryAttrInfoByAttName(Long metadataId, String attrName) {
        return CommonResponse.error("网络问题，查询数据失败！");
    }

    @Override
    public CommonResponse<JSONObject> queryApproveFieldValue(String billId, String targetAttribute, String billtypeId, String sourceAttribute) {
    	return CommonResponse.error("网络异常，查询数据失败！");
    }

    @Override
    public CommonResponse<Map<String, MdAttributeVO>> getAttrMap(String billTypeCode) {
        return CommonResponse.error("网络异常，查询数据失败！");
    }

    @Override
    public CommonResponse<Map<String, Object>> queryRelationEntityValue(String billTypeCode, Long metadataId, Long sourceAttributeId, String sourceAttributeValue, List<String> targetAttributeList) {
        // Only an error response is given here, so callers must check for failure before reading
        // the map.
        return CommonResponse.error("网络异常，查询数据失败！");
    }
}
