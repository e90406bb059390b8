/*
 * Sends HTTP requests to the 筑材网 API and returns the raw response body as a string. The four
 * public methods differ only in the HTTP verb and all go through send. send joins the configured
 * base address and the given path and sets a JSON content type. GET and DELETE carry no body; POST
 * and PUT send the fastjson object serialised to text.
 */
package com.lorlalio.foundation.bulidMaterialMdm.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.bulidMaterialMdm.bean.MadOrgEntity;
import com.lorlalio.foundation.bulidMaterialMdm.mapper.SystemRequestMapper;
import com.lorlalio.foundation.bulidMaterialMdm.service.ISystemRequestService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 筑材网接口请求：URL 为接口路径（如 department/add），接在 buildMaterial.url 之后；POST、PUT 以 JSON 提交，返回响应内容
 */
@Service
public class SystemRequestServiceImpl extends BaseServiceImpl<SystemRequestMapper, MadOrgEntity> implements ISystemRequestService {

    /**
     * Built once with default settings and shared by all calls; a RestTemplate can serve
     * concurrent calls once built, and nothing here sets timeouts.
     */
    private final RestTemplate restTemplate = new RestTemplate();

    /** 筑材网接口地址 */
    @Value("${buildMaterial.url}")
    private String baseUrl;

    @Override
    public String sendGetRequest(String URL) {
        return send(URL, HttpMethod.GET, null);
    }

    @Override
    public String sendPostRequest(String URL, JSONObject body) {
        return send(URL, HttpMethod.POST, body);
    }

    @Override
    public String sendPutRequest(String URL, JSONObject body) {
        return send(URL, HttpMethod.PUT, body);
    }

    @Override
    public String sendDeleteRequest(String URL) {
        return send(URL, HttpMethod.DELETE, null);
    }

    private String send(String path, HttpMethod method, JSONObject body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        HttpEntity<String> request = new HttpEntity<>(body == null ? null : body.toJSONString(), headers);
        // The base and path are joined by plain string concatenation, so exactly one of the two
        // parts must hold the separator: a base ending in "/" plus "department/add" joins
        // correctly, a base without it runs the segments together. With the default error handler,
        // a 4xx or 5xx reply throws instead of returning, and an empty reply gives null.
        return restTemplate.exchange(baseUrl + path, method, request, String.class).getBody();
    }
}
