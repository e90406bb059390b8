/*
 * Saves smart-receive bills through the inherited CRUD service and fetches an access token for the
 * open interface from the identity service. The token call sends the configured appId and secret,
 * parses the reply into a CommonResponse, and reads accessToken from its data. Every failure path
 * ends in the same BusinessException.
 */
package com.lorlalio.foundation.ai.smart.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlalio.foundation.ai.smart.bean.SmartReceiveEntity;
import com.lorlalio.foundation.ai.smart.mapper.SmartReceiveMapper;
import com.lorlalio.foundation.ai.smart.service.ISmartReceiveService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 智能收单
 */
@Service
public class SmartReceiveServiceImpl extends BaseServiceImpl<SmartReceiveMapper, SmartReceiveEntity> implements ISmartReceiveService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The endpoint path is appended to this value with no separator, so it must end with a slash;
     * unlike appId and secret, it has no default after the colon.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Value("${ejc.ai.open-api.app-id:}")
    private String appId;

    @Value("${ejc.ai.open-api.secret:}")
    private String secret;

    @Override
    public boolean saveOrUpdateNoES(SmartReceiveEntity entity) {
        return saveOrUpdate(entity, false);
    }

    @Override
    public String getAccessToken() {
        JSONObject param = new JSONObject();
        param.put("appId", appId);
        param.put("secret", secret);
        CommonResponse<JSONObject> resp;
        try {
            // A transport error and a reply that is not valid JSON are both caught below; only the
            // exception message is logged, not the stack trace.
            String result = HttpTookit.getAndHeader(baseHost + "ejc-idm-web/auth/getAccessToken", param);
            resp = JSONObject.parseObject(result, new TypeReference<CommonResponse<JSONObject>>() {
            });
        } catch (Exception e) {
            logger.error("获取accessToken失败：" + e.getMessage());
            throw new BusinessException("获取accessToken失败！");
        }
        // A null reply, a reply not marked successful, or one without data all fail the same way;
        // if data lacks accessToken, getString returns null and that null is what the caller gets.
        if (resp == null || !resp.isSuccess() || resp.getData() == null) {
            throw new BusinessException("获取accessToken失败！");
        }
        return resp.getData().getString("accessToken");
    }
}
