/*
 * Declares a Feign client that reads cooperation settings from the ejc-share-web service, by
 * module id or by bill type code, and requests a share link for a bill. ShareCooperateHystrix
 * answers when the fallback is triggered.
 */
package com.lorlalio.foundation.share.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.hystrix.ShareCooperateHystrix;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(
        name = "ejc-share-web", 
        url = "${common.env.feign-client-url}", 
        path = "ejc-share-web",
        fallback = ShareCooperateHystrix.class)
public interface IShareCooperateApi {

    @GetMapping("/api/shareCooperateApi/queryCooperateListByModuleId")
    CommonResponse<List<CooperateVO>> queryCooperateListByModuleId(@RequestParam("moduleId") Long moduleId);

    @GetMapping("/api/shareCooperateApi/queryCooperateBybillTypeCode")
    CommonResponse<CooperateVO> queryCooperateBybillTypeCode(@RequestParam("billTypeCode") String billTypeCode);

    /**
     * Every parameter except wxFrontUrl is required. The reply is an untyped fastjson JSONObject,
     * so its keys are set by the service and are not checked by this interface.
     */
    @GetMapping("/api/shareCooperateApi/getShareLink")
    CommonResponse<JSONObject> getShareLink(@RequestParam("billId") Long billId, @RequestParam("billTypeCode") String billTypeCode,
                                            @RequestParam("supplierId") String supplierId, @RequestParam("h5FrontUrl") String h5FrontUrl,
                                            @RequestParam(value = "wxFrontUrl", required = false) String wxFrontUrl);


}
