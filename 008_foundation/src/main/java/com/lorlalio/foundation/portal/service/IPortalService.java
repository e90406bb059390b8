/*
 * Defines the service that IndexController delegates to: each method returns a ready-to-send
 * JSONObject for one dashboard view. Each takes a section filter plus further arguments that the
 * controller forwards unmodified, so null year or contractType values can reach the
 * implementation.
 */
package com.lorlalio.foundation.portal.service;

import com.alibaba.fastjson.JSONObject;

/**
 * 门户服务接口
 */

public interface IPortalService{

    JSONObject queryProjectSurveyData(String section,String year,String contractType);

    JSONObject queryContractedTypeColumnar(String section);

    JSONObject queryProjectTypeList(String section,String type);

    JSONObject queryOwnerTypeList(String section, String type);

    JSONObject querySigningIndicatorsList(String section);

    JSONObject querySigningQualityList(String section);

    JSONObject queryMapProjectCount(String section,String name,String year,String contractType);

    JSONObject querySigningQualityAdjustable(String section);

    JSONObject querySigningQualityLimitTime(String section);

    JSONObject queryRiskAnalysisList(String section,String contrast,Long orgId);

}
