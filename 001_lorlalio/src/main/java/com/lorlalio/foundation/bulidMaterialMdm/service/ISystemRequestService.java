/*
 * Declares GET, POST, PUT and DELETE calls by URL, with a JSONObject body for POST and PUT, each
 * returning a String.
 */
package com.lorlalio.foundation.bulidMaterialMdm.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.bulidMaterialMdm.bean.MadOrgEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description: 建材主数据请求服务
 */
public interface ISystemRequestService extends IBaseService<MadOrgEntity> {

    String sendGetRequest(String URL);

    String sendPostRequest(String URL, JSONObject body);

    String sendPutRequest(String URL, JSONObject body);

    String sendDeleteRequest(String URL);
}
