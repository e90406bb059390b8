/*
 * Declares a second OpenFeign client for the same ejc-idm-web service, covering face checks, a
 * face database keyed by user id, identity-card and invoice recognition, and invoice usage counts.
 * Image inputs arrive either as a URL query parameter on GET calls or as raw bytes in a POST body.
 * Every result comes back wrapped in CommonResponse, and when a call fails FaceHystrix supplies
 * the response.
 */
package com.lorlalio.foundation.usercenter.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.usercenter.hystrix.FaceHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares its base URL and path prefix with ISyncBaseApi, so checkFaceQuality calls that URL
 * followed by /ejc-idm-web/api/aliyun/checkFaceQuality?imgUrl=... with the URL as a query
 * parameter.
 */
@FeignClient(name = "ejc-idm-web", url="${common.env.feign-client-url}",path = "ejc-idm-web",fallback = FaceHystrix.class)
public interface IFaceAndIdCardService {
    @GetMapping("/api/aliyun/checkFaceQuality")
    CommonResponse<Boolean> checkFaceQuality(@RequestParam("imgUrl") String imgUrl);

    /**
     * The byte variants post the image data itself as the request body rather than a link to it.
     */
    @PostMapping("/api/aliyun/checkFaceQualityByte")
    CommonResponse<Boolean> checkFaceQualityByte(@RequestBody byte[] bytes);

    @GetMapping("/api/aliyun/liveCheck")
    CommonResponse<Boolean> liveCheck(@RequestParam("imgUrl") String imgUrl);

    /**
     * The JSON keys this param needs are defined by the remote endpoint, not by this interface.
     */
    @PostMapping("/api/aliyun/compareFace")
    CommonResponse<Boolean> compareFace(@RequestBody JSONObject param);

    @PostMapping("/api/aliyun/compareFaceWithMask")
    CommonResponse<Boolean> compareFaceWithMask(@RequestBody JSONObject param);

    @GetMapping("/api/aliyun/createFaceDbUser")
    CommonResponse<Boolean> createFaceDbUser(@RequestParam("userId") Long userId,@RequestParam("userName")String userName);

    @GetMapping("/api/aliyun/updateFaceDbUser")
    CommonResponse<Boolean> updateFaceDbUser(@RequestParam("userId") Long userId,@RequestParam("userName")String userName);

    @GetMapping("/api/aliyun/deleteFaceDbUser")
    CommonResponse<Boolean> deleteFaceDbUser(@RequestParam("userId") Long userId);

    @GetMapping("/api/aliyun/getFaceDbUser")
    CommonResponse<Boolean> getFaceDbUser(@RequestParam("userId") Long userId);

    /**
     * A face lookup returns a list of user ids rather than a single id.
     */
    @GetMapping("/api/aliyun/getUserByFaceImg")
    CommonResponse<List<Long>> getUserByFaceImg(@RequestParam("imgUrl") String imgUrl);

    @PostMapping("/api/aliyun/getUserByFaceImgByte")
    CommonResponse<List<Long>> getUserByFaceImgByte(@RequestBody byte[] bytes);

    @GetMapping("/api/aliyun/addFaceToUser")
    CommonResponse<Boolean> addFaceToUser(@RequestParam("userId") Long userId,@RequestParam("imageUrl") String imageUrl);

    @GetMapping("/api/aliyun/detectCardScreenshot")
    CommonResponse<Boolean> detectCardScreenshot(@RequestParam("imageUrl") String imageUrl);

    /**
     * side is sent as a plain string query parameter, and its allowed values are decided by the
     * remote service.
     */
    @GetMapping("/api/aliyun/recognizeIdentityCardInfo")
    CommonResponse<JSONObject> recognizeIdentityCardInfo(@RequestParam("imageUrl") String imageUrl, @RequestParam("side") String side);

    @GetMapping("/api/aliyun/recognizeInvoiceInfo")
    CommonResponse<JSONObject> recognizeInvoiceInfo(@RequestParam("url") String url,@RequestParam("type") String type);

    /**
     * Invoice check parameters travel as a string-to-string map in the JSON body.
     */
    @PostMapping("/api/aliyun/authInvoiceInfo")
    CommonResponse<JSONObject> authInvoiceInfo(@RequestBody Map<String, String> param);

    @GetMapping("/api/aliyun/getRecognizeInvoiceNum")
    CommonResponse<String> getRecognizeInvoiceNum();

    @GetMapping("/api/aliyun/getAuthInvoiceNum")
    CommonResponse<String> getAuthInvoiceNum();
}
