/*
 * Serves GET endpoints under /portal that feed dashboard charts. Most handlers pass their request
 * parameters unchanged to IPortalService and wrap the JSONObject it builds in
 * CommonResponse.success with one shared message, so all shaping of the data lives in the service.
 * querySigningQualityData also picks one of three service methods by its type parameter.
 * queryOrgList skips the service: it reads a defdoc list through IDefdocApi and turns each entry
 * into a name/value pair. The controller holds no state beyond its two injected collaborators.
 */
package com.lorlalio.foundation.portal.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.portal.service.IPortalService;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("portal")
public class IndexController implements Serializable {
    /**
     * Builds every chart payload except the org list; handlers only choose which of its methods to
     * call.
     */
    @Autowired
    private IPortalService portalService;

    /**
     * Used only by queryOrgList, to read defdoc entries.
     */
    @Autowired
    private IDefdocApi iDefdocApi;

    /**
     * 经营数据详情
     */
    @RequestMapping(value = "/queryProjectSurveyData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryProjectSurveyData(String section,@RequestParam(value = "year",required = false)String year,@RequestParam(value = "contractType",required = false)String contractType) {
        // section has no @RequestParam, so Spring binds it from a query parameter of the same name
        // and leaves it null when absent, just as with year and contractType; all three go on
        // without checks here.
        JSONObject json = portalService.queryProjectSurveyData(section,year,contractType);
        return CommonResponse.success("查询详情数据成功！", json);
    }

    /**
     * 项目分布地图
     */
    @RequestMapping(value = "/queryProjectMapData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryProjectMapData(String section,String name,@RequestParam(value = "year",required = false)String year,@RequestParam(value = "contractType",required = false)String contractType) {
        // Binds the same way as the survey endpoint, with name as one more filter handed to the
        // map-count query.
        JSONObject json = portalService.queryMapProjectCount(section,name,year,contractType);
        return CommonResponse.success("查询详情数据成功！", json);
    }


    /**
     * 已承类型柱状图
     */
    @RequestMapping(value = "/contractedTypeColumnarData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> contractedTypeData(String section) {
        JSONObject json = portalService.queryContractedTypeColumnar(section);
        return CommonResponse.success("查询详情数据成功！", json);
    }

    /**
     * 项目类型饼状图
     */
    @RequestMapping(value = "/projectTypePieData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> projectTypePieData(String section,String type) {
        // type is not inspected here; the service decides what it means.
        JSONObject json = portalService.queryProjectTypeList(section,type);
        return CommonResponse.success("查询详情数据成功！", json);
    }

    /**
     * 业主类型饼状图
     */
    @RequestMapping(value = "/queryOwnerTypeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryOwnerTypeData(String section,String type) {
        JSONObject json = portalService.queryOwnerTypeList(section,type);
        return CommonResponse.success("查询详情数据成功！", json);
    }

    /**
     * 签约单体指标
     */
    @RequestMapping(value = "/querySigningIndicatorsData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> querySigningIndicatorsData(String section) {
        JSONObject json = portalService.querySigningIndicatorsList(section);
        return CommonResponse.success("查询详情数据成功！", json);
    }

    /**
     * 签约质量
     */
    @RequestMapping(value = "/querySigningQualityData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> querySigningQualityData(String section,String type) {
        // One of the three branches below always replaces this initial object.
        JSONObject json = new JSONObject();
        // Dispatch on type: proportion picks the ratio list, adjustable picks the adjustable
        // query, and every other value lands in the limit-time query; for example, type=limit and
        // type=abc both return limit-time data.
        if(type.equals("proportion")){
            json = portalService.querySigningQualityList(section);
        }else if(type.equals("adjustable")){
            json = portalService.querySigningQualityAdjustable(section);
        }else{
            json = portalService.querySigningQualityLimitTime(section);
        }
        return CommonResponse.success("查询详情数据成功！", json);
    }

    /**
     * 风险分析
     */
    @RequestMapping(value = "/queryRiskAnalysisData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryRiskAnalysisData(String section,String contrast,Long orgId) {
        // contrast and orgId are forwarded as given; orgId binds as a Long from the query string.
        JSONObject json = portalService.queryRiskAnalysisList(section,contrast,orgId);
        return CommonResponse.success("查询详情数据成功！", json);
    }

    /**
     * 获取专业板块
     */
    @RequestMapping(value = "/queryOrgList",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONArray> queryOrgList(){
        JSONArray defJsonArray = new JSONArray();
        // The lookup returns its own CommonResponse, and its success flag decides whether any
        // entries are copied.
        CommonResponse<List<DefdocDetailVO>> defResrones = iDefdocApi.getDefDocByDefCode("zzkj_org");
        // A failed lookup leaves the array empty, yet the endpoint still reports success.
        if (defResrones.isSuccess()) {
            List<DefdocDetailVO> list = defResrones.getData();
            for (DefdocDetailVO defdocDetailVO: list){
                JSONObject defJson = new JSONObject();
                // Each entry becomes {name, value} with its code as the value, in the order the
                // list was returned; for example, an entry named A with code 01 yields
                // {"name":"A","value":"01"}.
                defJson.put("name",defdocDetailVO.getName());
                defJson.put("value",defdocDetailVO.getCode());
                defJsonArray.add(defJson);
            }
        }
        return CommonResponse.success("查询详情数据成功！", defJsonArray);
    }

}
