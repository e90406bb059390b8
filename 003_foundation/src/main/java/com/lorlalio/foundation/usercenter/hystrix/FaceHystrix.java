/*
 * Acts as the OpenFeign fallback for IFaceAndIdCardService and is registered as a Spring bean so
 * the client can find it. Every method ignores its arguments and returns an error CommonResponse
 * carrying the same fixed message, whatever the declared result type.
 */
package com.lorlalio.foundation.usercenter.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.usercenter.api.IFaceAndIdCardService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class FaceHystrix implements IFaceAndIdCardService {
    @Override
    public CommonResponse<Boolean> checkFaceQuality(String imgUrl) {
        // Callers must check the response status rather than read the Boolean, because this path
        // gives no face-quality verdict.
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Boolean> checkFaceQualityByte(byte[] bytes) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Boolean> liveCheck(String imgUrl) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Boolean> compareFace(JSONObject param) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Boolean> compareFaceWithMask(JSONObject param) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Boolean> createFaceDbUser(Long userId, String userName) {
        // Write operations on the face database also land here, so a failed create, update or
        // delete shows up as the same error as a failed query.
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Boolean> updateFaceDbUser(Long userId, String userName) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Boolean> deleteFaceDbUser(Long userId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Boolean> getFaceDbUser(Long userId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<Long>> getUserByFaceImg(String imgUrl) {
        // Callers expecting a list of user ids get an error response instead, so they should not
        // treat it as an empty match.
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<Long>> getUserByFaceImgByte(byte[] bytes) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Boolean> addFaceToUser(Long userId, String imageUrl) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<Boolean> detectCardScreenshot(String imageUrl) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<JSONObject> recognizeIdentityCardInfo(String imageUrl, String side) {
        // Identity-card and invoice recognition calls fall back the same way, whatever side or
        // type was requested.
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<JSONObject> recognizeInvoiceInfo(String url, String type) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<JSONObject> authInvoiceInfo(Map<String, String> param) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> getRecognizeInvoiceNum() {
        // The usage-count queries take no arguments and fall back to the same error.
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<String> getAuthInvoiceNum() {
        return CommonResponse.error("网络问题，查询失败。");
    }
}
