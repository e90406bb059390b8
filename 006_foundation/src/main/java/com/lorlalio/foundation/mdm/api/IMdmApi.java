/*
 * Declares a Feign HTTP client for the ejc-mdm-web service. Each method POSTs its param object as
 * a JSON body to a path under ejc-mdm-web, at the base URL taken from the
 * common.env.feign-client-url property, and reads the reply as a CommonResponse. MdmHystrix is
 * registered as the fallback, so a failed call can yield an error response rather than an
 * exception.
 */
package com.lorlalio.foundation.mdm.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.mdm.hystrix.MdmHystrix;
import com.lorlalio.foundation.mdm.param.DeleteParam;
import com.lorlalio.foundation.mdm.param.InsertParam;
import com.lorlalio.foundation.mdm.param.ListByIdsParam;
import com.lorlalio.foundation.mdm.param.ListParam;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(name = "ejc-mdm-web", url = "${common.env.feign-client-url}", path = "ejc-mdm-web", fallback = MdmHystrix.class)
public interface IMdmApi {
    /**
     * Looks up records by mdm id; the ids, the system code and the data model code all travel in
     * one ListByIdsParam.
     */
    @RequestMapping(value = "/api/mdm/queryListByMdmIds", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<JSONObject> queryListByMdmIds(@RequestBody ListByIdsParam param);


    /**
     * Returns only the number of matching records and takes the same ListParam as
     * queryListByConditions, so one filter object can be counted and then fetched.
     */
    @RequestMapping(value = "/api/mdm/countListByConditions", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<Long> countListByConditions(@RequestBody ListParam param);


    /**
     * 根据条件查询主数据
     */
    @RequestMapping(value = "/api/mdm/queryListByConditions", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<JSONObject> queryListByConditions(@RequestBody ListParam param);


    /**
     * 对主数据新增或修改
     */
    @RequestMapping(value = "/api/mdm/insertOrUpdateMdmData", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<JSONObject> insertOrUpdateMdmData(@RequestBody InsertParam param);

    /**
     * Deletes the records whose ids are listed in DeleteParam, scoped by its inherited systemCode
     * and dataModelCode.
     */
    @RequestMapping(value = "/api/mdm/deleteMdmData", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<String> deleteMdmData(@RequestBody DeleteParam param);


}
