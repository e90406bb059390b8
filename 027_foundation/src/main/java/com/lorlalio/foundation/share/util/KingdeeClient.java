/*
 * Calls the Kingdee WebAPI to save, unaudit and delete. A caller first gets a session id from
 * sessionId and then passes it to each operation. Every operation goes through call, which posts
 * the request as JSON with the session in the kdservice-sessionid header and returns
 * Result.ResponseStatus. save then also picks out the first saved entity.
 */
package com.lorlalio.foundation.share.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.kingdee.api.IKingdeeAuthApi;
import com.lorlalio.foundation.share.vo.KingdeeDeleteVO;
import com.lorlalio.foundation.share.vo.PushKingdeeUnAuditVO;
import com.lorlalio.foundation.util.HttpTookit;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 金蝶 WebAPI（DynamicFormService）的保存、反审核、删除，会话取自 IKingdeeAuthApi。
 * 金蝶未返回 Result.ResponseStatus.IsSuccess=true 时一律按失败抛出 BusinessException。
 */
@Component
public class KingdeeClient {

    /**
     * For example, operation Save posts to the kingdee.url value followed by
     * /Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Save.common.kdsvc.
     */
    private static final String SERVICE = "/Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.";

    @Value("${kingdee.url}")
    private String kingdeeUrl;

    @Autowired
    private IKingdeeAuthApi iKingdeeAuthApi;

    /**
     * 取金蝶会话
     */
    public String sessionId() {
        // A null response and a blank token both throw, so callers never receive an empty session
        // id.
        CommonResponse<String> tokenResp = iKingdeeAuthApi.getToken();
        String sessionId = tokenResp == null ? null : tokenResp.getData();
        if (StringUtils.isBlank(sessionId)) {
            throw new BusinessException("获取金蝶 SessionId 失败");
        }
        return sessionId;
    }

    /**
     * 保存（含提交审核），返回金蝶的第一个成功实体：Id 为内码，Number 为编码
     */
    public JSONObject save(Object request, String sessionId) {
        JSONObject responseStatus = call("Save", "保存", request, sessionId);
        // Only the first element of SuccessEntitys is read. A successful status with no entity, or
        // an entity with no Id, still throws, so callers can rely on Id being present.
        JSONArray successEntitys = responseStatus.getJSONArray("SuccessEntitys");
        JSONObject successEntity = successEntitys == null || successEntitys.isEmpty() ? null : successEntitys.getJSONObject(0);
        if (successEntity == null || successEntity.get("Id") == null) {
            throw new BusinessException("推送金蝶成功但未返回 Id，返回：" + responseStatus.toJSONString());
        }
        return successEntity;
    }

    /**
     * 反审核，ids 为逗号分隔的金蝶内码
     */
    public void unAudit(String formId, String ids, String sessionId) {
        PushKingdeeUnAuditVO request = new PushKingdeeUnAuditVO();
        request.setFormId(formId);
        // ids is passed on as one string, so "1001,1002" unaudits two records in one call.
        request.getData().setIds(ids);
        call("UnAudit", "反审核", request, sessionId);
    }

    /**
     * 删除，ids 为逗号分隔的金蝶内码
     */
    public void delete(String formId, String ids, String sessionId) {
        KingdeeDeleteVO request = new KingdeeDeleteVO(formId);
        request.getData().setIds(ids);
        call("Delete", "删除", request, sessionId);
    }

    private JSONObject call(String operation, String operationName, Object request, String sessionId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("kdservice-sessionid", sessionId);
        String resp;
        try {
            // Any exception from the post becomes a BusinessException that names the operation and
            // keeps only the original message.
            resp = HttpTookit.postByJson(kingdeeUrl + SERVICE + operation + ".common.kdsvc", JSON.toJSONString(request), headers);
        } catch (Exception e) {
            throw new BusinessException("调用金蝶" + operationName + "接口失败：" + e.getMessage());
        }
        // An empty body parses to null, and every later null check carries that through, so a
        // missing Result, ResponseStatus or IsSuccess counts as a failure. The raw response text
        // goes into the error message.
        JSONObject respJson = JSONObject.parseObject(resp);
        JSONObject result = respJson == null ? null : respJson.getJSONObject("Result");
        JSONObject responseStatus = result == null ? null : result.getJSONObject("ResponseStatus");
        Boolean success = responseStatus == null ? null : responseStatus.getBoolean("IsSuccess");
        if (success == null || !success) {
            throw new BusinessException("金蝶" + operationName + "失败，返回：" + resp);
        }
        return responseStatus;
    }
}
