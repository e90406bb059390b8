/*
 * Exposes GET endpoints under no_auth/mongotest that exercise MongodbCrudTemplate on the ejc_leave
 * and ejc_employee collections, using only data fixed in the code. No handler reads request input.
 * Each one builds a JSONObject or QueryParam, passes it with a collection name to the injected
 * template, and wraps the result in CommonResponse.success. The handlers share only the template,
 * though /update and /delete act on the same employee id.
 */
package com.lorlalio.foundation.cfs.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.mongodb.template.MongodbCrudTemplate;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("no_auth/mongotest")
public class MongoTestController {

    /**
     * Every handler sends its reads and writes through this template and names the target
     * collection on each call.
     */
    @Autowired
    private MongodbCrudTemplate mongoTemplate;

    @RequestMapping(value = "/create", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> createCollection(){

        // The generated id is concatenated without quotes, so it parses as a JSON number, while
        // the nested id values are quoted and stay strings; a fresh id is drawn on every call.
        String testStr = "{\"id\":"+ IdWorker.getId()+",\"K1631937107654\":{\"id\":\"303581417601122400\",\"name\":\"系统管理员\"},\"K1631937111891\":{\"id\":\"1247777316689256450\",\"name\":\"演示单位\"},\"K1631937114977\":\"2024-03-08\",\"K1672898813051\":\"12322333\",\"attachIds\":[],\"createTime\":\"2024-03-08 09:48:38\",\"orgName\":\"演示单位\",\"creatorName\":\"系统管理员\"}";
        JSONObject jsonObject = JSON.parseObject(testStr);
        mongoTemplate.insertOne(jsonObject, "ejc_leave");

        return CommonResponse.success();
    }

    @RequestMapping(value = "/query", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<JSONObject>> queryCollection(){

        QueryParam queryParam = new QueryParam();
        // Filters ejc_employee on the name field with the operator string "like" and the value
        // "admin11"; the template decides how that operator is applied.
        queryParam.getParams().put("name", new Parameter("like", "admin11"));
        // LinkedHashMap keeps insertion order, so if more sort keys were added, their precedence
        // would follow the order of the put calls.
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        orderMap.put("name","desc");
        queryParam.setOrderMap(orderMap);
        List<JSONObject> resultList = mongoTemplate.selectList(queryParam, "ejc_employee");

        return CommonResponse.success(resultList);
    }

    @RequestMapping(value = "/queryObject", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryObject(){

        // Reads ejc_leave by a fixed Long id and returns whatever the template yields, including
        // the case where nothing matches.
        JSONObject resultObject = mongoTemplate.selectById(1765919691534426113L, "ejc_leave");
        return CommonResponse.success(resultObject);
    }

    @RequestMapping(value = "/update", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> updateCollection(){

        JSONObject jsonObject = new JSONObject();
        // updateById gets no separate id argument, so this key is the only value in the object
        // that names the employee record to update.
        jsonObject.put("id", 1764906894298112002L);
        jsonObject.put("name", "admin2");
        jsonObject.put("remark", "测试内容1");

        JSONObject children = new JSONObject();
        children.put("jobid","123211");
        children.put("jobname","软件工程师4");
        JSONObject children1 = new JSONObject();
        children1.put("jobid","54321");
        children1.put("jobname","测试工程师33");
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(children);
        jsonArray.add(children1);
        // Both job objects go under one key, so the update writes nested data inside a single
        // document.
        jsonObject.put("children", jsonArray);
        mongoTemplate.updateById(jsonObject, "ejc_employee");

        return CommonResponse.success();
    }

    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> deleteCollection(){

        // Deletes the same id that /update writes to.
        mongoTemplate.deleteById(1764906894298112002L, "ejc_employee");

        return CommonResponse.success();
    }

    @RequestMapping(value = "/page", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<JSONObject>> queryPage(){
        QueryParam queryParam = new QueryParam();
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        orderMap.put("name","asc");
        queryParam.setOrderMap(orderMap);
        // Index and size are both 3; whether the index counts from 0 or 1 is left to the
        // template's queryPage.
        queryParam.setPageIndex(3);
        queryParam.setPageSize(3);
        IPage<JSONObject> page = mongoTemplate.queryPage(queryParam, "ejc_employee");

        return CommonResponse.success(page);
    }
}
