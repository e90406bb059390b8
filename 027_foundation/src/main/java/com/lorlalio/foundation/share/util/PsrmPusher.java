/*
 * Pushes one record to PSRM and writes a psrm log row for it. push first counts the successful log
 * rows for the bill code to choose between the service's update and save methods. It then posts a
 * JSON object with method and data, turns any error into a failed response, and writes the log row
 * whatever the outcome.
 */
package com.lorlalio.foundation.share.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.foundation.share.bean.PsrmLogEntity;
import com.lorlalio.foundation.share.service.IPSRMDataService;
import com.lorlalio.foundation.share.service.IPsrmLogService;
import com.lorlalio.foundation.util.HttpTookit;

import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 推送档案到 PSRM（地址取自设置 psrm.url）：按单据编码已推送成功过的走修改方法，否则走新增方法；
 * 每次推送都记一条 psrm 日志。
 */
@Component
public class PsrmPusher {

    @Value("${psrm.url}")
    private String psrmUrl;

    @Autowired
    private IPsrmLogService psrmLogService;

    public <T> PSRMResponse push(IPSRMDataService<T> service, String billCode, T data) {
        LambdaQueryWrapper<PsrmLogEntity> wrapper = new LambdaQueryWrapper<>();
        // Only successful log rows count, so after a failed first push the next push still uses
        // the save method.
        wrapper.eq(PsrmLogEntity::getBillCode, billCode).eq(PsrmLogEntity::getSuccess, 1);
        String method = psrmLogService.count(wrapper) > 0 ? service.getUpdateMethodName() : service.getSaveMethodName();
        JSONObject request = new JSONObject();
        request.put("method", method);
        request.put("data", data);
        String requestJson = JSON.toJSONString(request);
        PSRMResponse response;
        String resp;
        try {
            // A post or parse error becomes a failed PSRMResponse, and the exception message is
            // logged in place of the response body.
            resp = HttpTookit.postByJson(psrmUrl, requestJson, new HashMap<>());
            response = JSON.parseObject(resp, PSRMResponse.class);
        } catch (Exception e) {
            resp = e.getMessage();
            response = new PSRMResponse();
            response.setSuccess(false);
            response.setMessage("推送PSRM失败：" + e.getMessage());
        }
        PsrmLogEntity log = new PsrmLogEntity();
        log.setBillCode(billCode);
        log.setMethod(method);
        log.setRequestData(requestJson);
        log.setResponseData(resp);
        // A body that parses to null is logged as failure (0), and that null is also what push
        // returns.
        log.setSuccess(response != null && Boolean.TRUE.equals(response.getSuccess()) ? 1 : 0);
        // One log row is written on every call, after the push has finished.
        psrmLogService.saveOrUpdate(log);
        return response;
    }
}
