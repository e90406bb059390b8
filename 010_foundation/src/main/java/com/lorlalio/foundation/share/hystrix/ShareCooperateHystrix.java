/*
 * Fallback for IShareCooperateApi: both cooperate queries answer "network problem, query failed"
 * and the share-link request answers "network problem, failed to get share link", each as an error
 * response.
 */
package com.lorlalio.foundation.share.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ShareCooperateHystrix implements IShareCooperateApi {
    @Override
    public CommonResponse<List<CooperateVO>> queryCooperateListByModuleId(Long moduleId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<CooperateVO> queryCooperateBybillTypeCode(String billTypeCode){
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * No share-link JSON is built here, so the bill, supplier and front-end URLs passed in go
     * unused.
     */
    @Override
    public CommonResponse<JSONObject> getShareLink(Long billId, String billTypeCode, String supplierId, String h5FrontUrl, String wxFrontUrl){
        return CommonResponse.error("网络问题， 获取分享连接失败。");
    }

}
