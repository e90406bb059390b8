/*
 * Exposes HTTP GET endpoints under the attr path that look up attribute records for reference
 * pickers and start a table-to-metadata sync. The list endpoints parse a JSON condition string,
 * require an id from it, and turn it into a QueryParam with an equality filter on entityId plus
 * fuzzy matching on displayName and attributeName before calling IMdAttributeService. The tree
 * endpoint instead resolves a bill type through IBillTypeApi, loads its attributes, caches the
 * unfiltered result through CacheManager keyed by bill code, and reshapes the list into a tree.
 * Every response is wrapped in CommonResponse.
 */
package com.lorlalio.foundation.metadata.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.metadata.bean.MdAttributeEntity;
import com.lorlalio.foundation.metadata.service.IMdAttributeService;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ResultAsTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("attr")
public class MdAttributeController {

    /**
     * Field-injected by Spring; the tree endpoint uses all three dependencies, the other endpoints
     * only the attribute service.
     */
    @Autowired
    private IMdAttributeService mdAttributeService;
    @Autowired
    private CacheManager cacheManager;
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * 属性参照列表
     */
    @RequestMapping(value = "/queryReferList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<MdAttributeEntity>> queryReferList(@RequestParam String condition, @RequestParam String searchText, @RequestParam String maxSize) {
        JSONObject conditionJson = JSONObject.parseObject(condition);
        List<MdAttributeEntity> mdClassList = new ArrayList<>();
        // The id must be non-blank and not the literal text null; otherwise a success response
        // with an empty list is returned rather than an error.
        if (StringUtils.isNotBlank(conditionJson.getString("classId")) && !conditionJson.getString("classId").equals("null")) {


            // Parsed from its string form, so a non-numeric classId throws NumberFormatException
            // and the request fails.
            Long classId = Long.parseLong(conditionJson.getString("classId"));
            QueryParam queryParam = new QueryParam();
            queryParam.setSearchText(searchText);

            Map<String, Parameter> param = new HashMap<String, Parameter>();
            param.put("entityId", new Parameter("eq", classId));

            queryParam.setParams(param);
            queryParam.getFuzzyFields().add("displayName");
            queryParam.getFuzzyFields().add("attributeName");
            mdClassList = this.mdAttributeService.queryList(queryParam, false);
        }
        return CommonResponse.success(mdClassList);
    }


    /***
     * 表数据同步至元数据
     * **/
    @RequestMapping(value = "/synDatabaseToMetadata", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> synDatabaseToMetadata(@RequestParam Long metadataId, @RequestParam String tableName, @RequestParam Long projectId, @RequestParam(required = false) String baseUrl) {
        // Pure delegation: baseUrl is optional and reaches the service as null when omitted.
        return this.mdAttributeService.synDatabaseToMetadata(metadataId, tableName, projectId, baseUrl);
    }

    @GetMapping(value = "/referList")
    @ResponseBody
    public CommonResponse<IPage<MdAttributeEntity>> referList(@RequestParam String condition, @RequestParam(value = "searchText", required = false) String searchText,
                                                        @RequestParam(value = "pageNumber", defaultValue = "1") int pageNumber, @RequestParam(value = "pageSize", defaultValue = "10") int pageSize) {
        JSONObject conditionJson = JSONObject.parseObject(condition);
        IPage<MdAttributeEntity> pageData = null;
        JSONObject result = new JSONObject();
        // Unlike queryReferList, a missing or null-text entityId returns an error response instead
        // of an empty result.
        if (StringUtils.isNotBlank(conditionJson.getString("entityId")) && !conditionJson.getString("entityId").equals("null")) {
            Long classId = conditionJson.getLong("entityId");
            String dataType = conditionJson.getString("dataType");
            QueryParam queryParam = new QueryParam();
            queryParam.setSearchText(searchText);
            // Paging defaults to page 1 with 10 rows when the client omits pageNumber or pageSize.
            queryParam.setPageIndex(pageNumber);
            queryParam.setPageSize(pageSize);
            Map<String, Parameter> param = new HashMap<String, Parameter>();
            param.put("entityId", new Parameter("eq", classId));
            // dataType narrows the filter only when supplied; a blank value leaves every data type
            // under that entityId included.
            if (StringUtils.isNotBlank(dataType)) {
                param.put("dataType", new Parameter("eq", dataType));
            }
            queryParam.setParams(param);
            queryParam.getFuzzyFields().add("displayName");
            queryParam.getFuzzyFields().add("attributeName");
            pageData = mdAttributeService.queryPage(queryParam, false);
            return CommonResponse.success(pageData);
        } else {
            return CommonResponse.error("缺少参数entityId");
        }
    }

    /**
     * 参照树查询属性
     */
    @GetMapping(value = "/referAttrTreeList")
    @ResponseBody
    public CommonResponse<List<Map<String, Object>>> referAttrTreeList(@RequestParam String condition, @RequestParam(value = "searchText", required = false) String searchText) {
        JSONObject conditionJson = JSONObject.parseObject(condition);
        if (StringUtils.isBlank(conditionJson.getString("billTypeId"))) {
            return CommonResponse.error("缺少参数billTypeId");
        }

        Long billTypeId = conditionJson.getLong("billTypeId");

        CommonResponse<BillTypeVO> billTypeResponse = billTypeApi.getById(billTypeId);
        List<MdAttributeVO> resultVoList = new ArrayList<>();
        // If the bill type lookup fails the list stays empty, and the endpoint still returns a
        // success response built from that empty list.
        if(billTypeResponse.isSuccess()) {
            BillTypeVO billTypeVO = billTypeResponse.getData();
            Long metadataId = billTypeVO.getMetadataId();

            resultVoList = mdAttributeService.getAttrList(metadataId, searchText);

            // Indexes attributes by full name; the merge function keeps the later entry on a
            // duplicate key (two items named a.b leave only the second), since Collectors.toMap
            // would otherwise throw IllegalStateException.
            HashMap<String, MdAttributeVO> mdAttributeVOMap = resultVoList.stream().collect(Collectors.toMap(MdAttributeVO::getAttributeFullName, Function.identity(), (key1, key2) -> key2,HashMap::new));
            // Only unfiltered results are cached, so the entry under mdattr plus the bill code
            // holds the full attribute set rather than one search subset.
            if (StringUtils.isBlank(searchText)) {
                cacheManager.set("mdattr" + billTypeVO.getBillCode(), mdAttributeVOMap);
            }
        }

        // The VOs are converted to maps before tree building, and the full list is used whether or
        // not a map was cached.
        List<Map> mapList = BeanMapper.mapList(resultVoList,Map.class);
        return CommonResponse.success(ResultAsTree.createTreeData(mapList));
    }
}
