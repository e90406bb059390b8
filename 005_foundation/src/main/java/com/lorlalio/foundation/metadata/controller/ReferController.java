/*
 * Builds reference descriptors and clears their cached entries under the "refer" path. queryDetail
 * picks a host from the refer.base-host property, or from EnvironmentTools when that property is
 * unset. It then fills a ReferVO for the codes "class" and "attribute", whose data URL points at a
 * query-list endpoint on that host. delCache deletes the Redis entry whose key is the fixed prefix
 * followed by the given reference code.
 */
package com.lorlalio.foundation.metadata.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.metadata.vo.ReferVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "refer")
public class ReferController {

    /**
     * The default is the text "null", not a Java null, so an unset property reaches the code as
     * that four-letter string.
     */
    @Value("${refer.base-host:null}")
    private String baseHost;

    /**
     * Joined with refCode to form the Redis key; "class" gives "refer_project_cache_key:class".
     */
    private static final String REFER_PROJECT_CACHE_KEY = "refer_project_cache_key:";

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    @Autowired
    private EnvironmentTools environmentTools;



    @RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ReferVO> queryDetail(@RequestParam String refCode){
        ReferVO refer = new ReferVO();
        String referBaseHost = "";
        // Both the blank check and the "null" text check are needed, because the property default
        // yields the string "null" when it is not configured.
        if(StringUtils.isNotBlank(baseHost) && !"null".equals(baseHost)){
            referBaseHost = baseHost;
        }else{
            referBaseHost = environmentTools.getBaseHost();
        }
        // Any code other than "class" or "attribute" falls to default, and the response carries a
        // ReferVO with no fields set.
        switch (refCode){
            case "class":
                refer.setRefCode("class");
                refer.setRefName("实体");
                refer.setRefType("autoSelect");
                refer.setDataurl(referBaseHost + "ejc-metadata-web/cls/queryReferList");
                refer.setIdField("id");
                refer.setCodeField("id");
                refer.setNameField("entityName");
                refer.setEnableBaseUrl(true);
                // The id is the current time in epoch milliseconds, so it changes on every call.
                refer.setId(new Date().getTime());
                break;
            case "attribute":
                refer.setRefCode("attribute");
                refer.setRefName("属性");
                refer.setRefType("autoSelect");
                refer.setDataurl(referBaseHost + "ejc-metadata-web/attr/queryReferList");
                refer.setIdField("id");
                refer.setCodeField("id");
                refer.setNameField("attributeName");
                refer.setEnableBaseUrl(true);
                refer.setId(new Date().getTime());
                break;
            default:
                break;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data",refer);
        return CommonResponse.success(refer);
    }

    @GetMapping("delCache")
    @ResponseBody
    public CommonResponse<String> delCache(@RequestParam String refCode) {

        // Deleting a key that does not exist changes nothing, and the call still reports success.
        redisTemplate.delete(REFER_PROJECT_CACHE_KEY + refCode);
        return CommonResponse.success("操作成功");
    }
}
