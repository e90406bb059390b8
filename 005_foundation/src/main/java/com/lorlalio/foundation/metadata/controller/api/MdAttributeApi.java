/*
 * Serves attribute metadata for entities in four ways. It lists an entity's attributes together
 * with those of related entities and custom fields, finds one attribute by name, reads field
 * values of a related record from another project's service over HTTP, and caches a map of
 * attributes keyed by full name for each bill type. Bill types resolve to a metadata id through
 * IBillTypeApi, and relations, classes and projects are read through their services. Remote reads
 * post JSON {billId, tableName, metadataId} to base host + project name +
 * "/commonstate/queryBillDetail" and decode the reply with Gson.
 */
package com.lorlalio.foundation.metadata.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.bean.CustomFieldEntity;
import com.lorlalio.foundation.metadata.bean.CustomObjEntity;
import com.lorlalio.foundation.metadata.bean.MdAttributeEntity;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.bean.MdProjectEntity;
import com.lorlalio.foundation.metadata.bean.MdRelationEntity;
import com.lorlalio.foundation.metadata.service.ICustomObjService;
import com.lorlalio.foundation.metadata.service.IMdAttributeService;
import com.lorlalio.foundation.metadata.service.IMdClassService;
import com.lorlalio.foundation.metadata.service.IMdProjectService;
import com.lorlalio.foundation.metadata.service.IMdRelationService;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.foundation.metadata.vo.MdRelationVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api/mdAttribute/")
public class MdAttributeApi {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * One Gson instance is shared by all requests; Gson is thread-safe, so it encodes request
     * parameters and decodes remote replies concurrently.
     */
    private Gson gson = new Gson();

    @Autowired
    private ICustomObjService customObjService;
    @Autowired
    private IMdAttributeService mdAttributeService;

    @Autowired
    private IMdClassService mdClassService;

    @Autowired
    private IMdRelationService mdRelationService;

    @Autowired
    private IMdProjectService mdProjectService;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private EnvironmentTools environmentTools;
    @Autowired
    private CacheManager cacheManager;

    /**
     * 根据实体id查询实体属性
     */
    @RequestMapping(value = "queryMdAttributeList", method = RequestMethod.GET)
    public CommonResponse<List<MdAttributeVO>> queryMdAttributeList(@RequestParam(value = "metadataId", required = true) Long metadataId,
                                                                    @RequestParam(value = "range", required = false) String range) {
        // The entity's own attributes come first in the result, then related-entity blocks, then
        // custom fields.
        QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<>();
        // With range "approve", only attributes whose edit_flag is 1 are kept, both here and for
        // child entities further down.
        if ("approve".equals(range)) {
            queryWrapper.eq("edit_flag", 1);//可编辑属性
        }
        queryWrapper.eq("entity_id", metadataId);
        // Only rows with dr equal to 0 are returned for the main entity.
        queryWrapper.eq("dr", 0);
        List<MdAttributeEntity> mdAttributeList = mdAttributeService.querylist(queryWrapper);
        List<MdAttributeVO> resultVoList = new ArrayList<>();
        if (mdAttributeList != null && mdAttributeList.size() > 0) {
            for (MdAttributeEntity entity : mdAttributeList) {
                MdAttributeVO vo = BeanMapper.map(entity, MdAttributeVO.class);
                // A blank column name marks a field that has no table column, so it is tagged
                // "custom".
                if (StringUtils.isBlank(vo.getColumnName())) {//自定义字段没有表的字段名称
                    vo.setDescription("custom");
                }
                resultVoList.add(vo);
            }
        }
        // range picks which related classes are appended. "children" and "approve" select classes
        // whose parent_id is this entity, while "print", "quote" and "approveField" use relation
        // types 1, 4 and 2. Any other non-blank value appends nothing.
        if (StringUtils.isNotBlank(range)) {
            List<MdClassEntity> mdClassList = new ArrayList<>();
            if ("children".equals(range)) {
                //查询关联子实体
                QueryWrapper<MdClassEntity> wrapper = new QueryWrapper<>();
                wrapper.eq("parent_id", metadataId);
                wrapper.eq("dr", 0);
                mdClassList = mdClassService.queryWrapper(wrapper);
            } else if ("approve".equals(range)) {
                //单据审批字段，只获取子表信息
                QueryWrapper<MdClassEntity> wrapper = new QueryWrapper<>();
                wrapper.eq("parent_id", metadataId);
                wrapper.eq("dr", 0);
                mdClassList = mdClassService.queryWrapper(wrapper);
            } else if ("print".equals(range)) {
                //打印模板配置
                List<MdClassVO> list = mdClassService.queryRelationListByEntityId(metadataId, 1);
                // The related class VOs are mapped back to entities so that the loop below treats
                // every branch the same way.
                mdClassList = BeanMapper.mapList(list, MdClassEntity.class);
            } else if ("quote".equals(range)) {
                //引用配置
                List<MdClassVO> list = mdClassService.queryRelationListByEntityId(metadataId, 4);
                mdClassList = BeanMapper.mapList(list, MdClassEntity.class);
            } else if ("approveField".equals(range)) {
                //单据审批字段，获取数据源实体
                List<MdClassVO> list = mdClassService.queryRelationListByEntityId(metadataId, 2);
                mdClassList = BeanMapper.mapList(list, MdClassEntity.class);
            }
            //根据关联实体id查询关联实体属性列表
            if (mdClassList != null && mdClassList.size() > 0) {
                for (MdClassEntity classVo : mdClassList) {
                    // A header row is built for each related class, with the class id as its id
                    // and a name of the form "DisplayName(EntityName)", for example "Order
                    // line(OrderLine)".
                    MdAttributeVO relationAttributeVo = new MdAttributeVO();
                    relationAttributeVo.setId(classVo.getId());
                    relationAttributeVo.setAttributeName(classVo.getMainAttributeField());
                    relationAttributeVo.setDisplayName(classVo.getDisplayName());
                    relationAttributeVo.setName(classVo.getDisplayName() + "(" + classVo.getEntityName() + ")");
                    QueryWrapper<MdAttributeEntity> relationWrapper = new QueryWrapper<>();
                    if ("approve".equals(range)) {
                        relationWrapper.eq("edit_flag", 1);//可编辑属性
                    }
                    // No dr condition is applied to related attributes here, so rows are kept
                    // whatever their dr value.
                    relationWrapper.eq("entity_id", classVo.getId());
                    List<MdAttributeEntity> relationAttributeList = mdAttributeService.querylist(relationWrapper);
                    // The header is added only when the class has at least one attribute. Its
                    // attributes follow it with parentId set to the class id, which gives a flat
                    // list that a client can fold into a tree.
                    if (relationAttributeList != null && relationAttributeList.size() > 0) {
                        resultVoList.add(relationAttributeVo);
                        for (MdAttributeEntity attributeEntity : relationAttributeList) {
                            MdAttributeVO mdAttributeVo = BeanMapper.map(attributeEntity, MdAttributeVO.class);
                            mdAttributeVo.setParentId(relationAttributeVo.getId());
                            mdAttributeVo.setMainAttributeField(classVo.getMainAttributeField());
                            resultVoList.add(mdAttributeVo);
                        }
                    }
                }
            }
        }
        //自定义字段
        CustomObjEntity objEntity = customObjService.queryByEntityId(metadataId);
        if (objEntity != null && ListUtil.isNotEmpty(objEntity.getCustomFieldList())) {
            for (CustomFieldEntity fieldEntity : objEntity.getCustomFieldList()) {
                MdAttributeVO mdAttributeVO = BeanMapper.map(fieldEntity, MdAttributeVO.class);
                mdAttributeVO.setDescription("custom");
                //处理类型
                setDataType(mdAttributeVO, fieldEntity.getDataType());
                resultVoList.add(mdAttributeVO);
            }
        }
        return CommonResponse.success(resultVoList);

    }

    //自定义字段数据类型
    private void setDataType(MdAttributeVO mdAttributeVO, String type) {
        // The original custom type is kept in customDataType, and dataType is normalised: "number"
        // becomes integer, "currency" becomes decimal, and any other value becomes string. A null
        // type makes the switch throw NullPointerException.
        mdAttributeVO.setCustomDataType(type);
        switch (type) {
            case "number":
                mdAttributeVO.setDataType("integer");
                break;
            case "currency":
                mdAttributeVO.setDataType("decimal");
                break;
            default:
                mdAttributeVO.setDataType("string");
                break;
        }

    }


    /**
     * 查询主实体属性列表
     * 仅查询主实体，非树型,不包含子表
     */
    @RequestMapping(value = "queryMainListByEntityId", method = RequestMethod.GET)
    public CommonResponse<List<MdAttributeVO>> queryMainAttributeList(@RequestParam(value = "metadataId", required = true) Long metadataId) {
        // Unlike queryMdAttributeList, there is no dr filter and no related-entity rows; only the
        // entity's own attributes and its custom fields are returned.
        QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("entity_id", metadataId);
        List<MdAttributeEntity> mdAttributeList = mdAttributeService.querylist(queryWrapper);
        List<MdAttributeVO> resultVoList = BeanMapper.mapList(mdAttributeList, MdAttributeVO.class);
        //自定义属性字段
        CustomObjEntity objEntity = customObjService.queryByEntityId(metadataId);
        if (objEntity != null && ListUtil.isNotEmpty(objEntity.getCustomFieldList())) {
            for (CustomFieldEntity fieldEntity : objEntity.getCustomFieldList()) {
                MdAttributeVO mdAttributeVO = BeanMapper.map(fieldEntity, MdAttributeVO.class);
                //处理类型
                setDataType(mdAttributeVO, fieldEntity.getDataType());
                mdAttributeVO.setDescription("custom");
                resultVoList.add(mdAttributeVO);
            }
        }
        return CommonResponse.success(resultVoList);
    }

    @GetMapping("queryAttrInfoByAttName")
    public CommonResponse<MdAttributeVO> queryAttrInfoByAttName(@RequestParam("metadataId") Long metadataId,
                                                                @RequestParam("attrName") String attrName) {
        QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("entity_id", metadataId);
        queryWrapper.eq("attribute_name", attrName);
        // MyBatis-Plus getOne throws when more than one row matches, so entity_id plus
        // attribute_name is expected to be unique.
        MdAttributeEntity entity = mdAttributeService.getOne(queryWrapper);
        if(null != entity){
            return CommonResponse.success("查询成功！",BeanMapper.map(entity, MdAttributeVO.class));
        }
        // A missing attribute is still a success response, with a message and null data.
        return CommonResponse.success("查询成功，未找到匹配的属性信息！",null);
    }

    /**
     * 查询数据源实体中属性对应的值
     */
    @RequestMapping(value = "queryApproveFieldValue", method = RequestMethod.GET)
    public CommonResponse<JSONObject> queryApproveFieldValue(@RequestParam(value = "billId", required = true) String billId,
                                                             @RequestParam(value = "targetAttribute",required = false)  String targetAttribute,
                                                             @RequestParam(value = "billtypeId",required = false)  String billtypeId,
                                                             @RequestParam(value = "sourceAttribute",required = false)  String sourceAttribute) {

        JSONObject resultBack = new JSONObject();
        // billtypeId is declared optional, but Long.parseLong throws NumberFormatException on null
        // or non-numeric input before any lookup runs.
        CommonResponse<BillTypeVO> billTypeResponse = billTypeApi.getById(Long.parseLong(billtypeId));
        if (billTypeResponse.isSuccess()) {
            BillTypeVO billTypeVo = billTypeResponse.getData();
            Long metadataId = billTypeVo.getMetadataId();

            // When no relation, target attribute or bill type is found, the method falls through
            // and returns an empty JSON object as a success.
            MdRelationVO relation = mdRelationService.queryApproveFieldRelation(sourceAttribute, metadataId);
            if (relation != null) {
                //查询目标实体的属性数据类型
                QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("entity_id", relation.getTargetEntityId());
                queryWrapper.eq("attribute_name", targetAttribute);
                List<MdAttributeEntity> mdAttributeList = mdAttributeService.querylist(queryWrapper);
                if (mdAttributeList != null && mdAttributeList.size() > 0) {
                    // Only the first matching attribute supplies the data type and refer code that
                    // go into the result.
                    MdAttributeEntity mdAttribute = mdAttributeList.get(0);
                    MdClassEntity mdEntity = mdClassService.getById(relation.getTargetEntityId());
                    MdProjectEntity mdProject = mdProjectService.getById(mdEntity.getProjectId());
                    Map<String, String> paramterMap = new HashMap<String, String>();
                    paramterMap.put("billId", billId);
                    paramterMap.put("tableName", mdEntity.getTableName());
                    paramterMap.put("metadataId", mdEntity.getId().toString());
                    String paramterStr = gson.toJson(paramterMap);
                    String url = environmentTools.getBaseHost() + mdProject.getProjectName() + "/commonstate/queryBillDetail";
                    logger.info("url：---------------" + url);

                    try {
                        String result = ReferHttpClientUtils.postByJson(url, paramterStr);
                        logger.info("返回的结果：---------------" + result);
                        // The remote reply is decoded as a CommonResponse whose data is a
                        // JSONObject holding the record's fields by attribute name.
                        CommonResponse<JSONObject> billData = gson.fromJson(result, new TypeToken<CommonResponse<JSONObject>>() {
                        }.getType());
                        // The result has the shape {key, value, type}, and referCode is added only
                        // when the attribute has a non-blank one.
                        resultBack.put("key", targetAttribute);
                        resultBack.put("value", billData.getData().get(targetAttribute));
                        resultBack.put("type", mdAttribute.getDataType());
                        if (StringUtils.isNotBlank(mdAttribute.getReferCode())) {
                            resultBack.put("referCode", mdAttribute.getReferCode());
                        }
                    } catch (Exception e) {
                        // Any failure is logged and swallowed, so the caller still gets success.
                        // This includes the HTTP call, parsing, or a reply with null data. The
                        // object may be empty, or hold only "key" if the failure happened right
                        // after it was put.
                        e.printStackTrace();
                    }

                }

            }
        }
        return CommonResponse.success(resultBack);
    }

    /**
     * 获取缓存的属性map
     */
    @GetMapping("/getAttrMap")
    public CommonResponse<Map<String,MdAttributeVO>> getAttrMap(@RequestParam("billTypeCode") String billTypeCode){
        // When the bill type lookup fails, the map stays null and the response is a success with
        // null data.
        CommonResponse<BillTypeVO> billTypeResponse = billTypeApi.getByCode(billTypeCode);
        HashMap<String, MdAttributeVO> mdAttributeVOMap = null;
        if (billTypeResponse.isSuccess()) {
            BillTypeVO billTypeVO = billTypeResponse.getData();
            // The cache key is "mdattr" followed by the bill code, for example "mdattrB01" for
            // bill code "B01".
            String cacheKey = "mdattr"+billTypeVO.getBillCode();
            // On a cache hit, the stored map is returned as is; no refresh happens here when
            // attributes change.
            if(cacheManager.exists(cacheKey)){
               mdAttributeVOMap = (HashMap<String, MdAttributeVO>)cacheManager.get(cacheKey);
            }else{
                Long metadataId = billTypeVO.getMetadataId();
                List<MdAttributeVO> resultVoList = mdAttributeService.getAttrList(metadataId,null);
                // Attributes are keyed by full name. When two share a name, the merge function
                // keeps the one that comes later in the list.
                mdAttributeVOMap = (HashMap<String, MdAttributeVO>) resultVoList.stream().collect(Collectors.toMap(MdAttributeVO::getAttributeFullName, Function.identity(), (key1, key2) -> key2));
                // The built map is stored so that later calls with the same bill code skip the
                // service query.
                cacheManager.set(cacheKey,mdAttributeVOMap);
            }
        }
        return CommonResponse.success(mdAttributeVOMap);
    }



    @RequestMapping(value = "queryRelationEntityValue",method = RequestMethod.GET)
    CommonResponse<Map<String,Object>> queryRelationEntityValue(
            @RequestParam(value = "billTypeCode", required = false) String billTypeCode,
            @RequestParam(value = "metadataId", required = false) Long metadataId,
            @RequestParam("sourceAttributeId")  Long sourceAttributeId,
            @RequestParam("sourceAttributeValue")  String sourceAttributeValue,
            @RequestParam(value = "targetAttributeList", required = false) List<String> targetAttributeList
            ) {
        Map<String, Object> data = new HashMap<>();
        // metadataId takes precedence; billTypeCode is used only when it is absent. A bill type
        // that cannot be found returns an error response.
        if(metadataId == null){
            CommonResponse<BillTypeVO> billTypeResponse = billTypeApi.getByCode(billTypeCode);
            BillTypeVO billTypeVo = billTypeResponse.getData();
            if (billTypeVo == null) {
                return CommonResponse.error("未查询到该单据类型");
            }
            metadataId = billTypeVo.getMetadataId();
        }

        // 查询关联关系
        LambdaQueryWrapper<MdRelationEntity> mdRelationEntityLambdaQueryWrapper = new LambdaQueryWrapper<>();
        mdRelationEntityLambdaQueryWrapper.eq(MdRelationEntity::getSourceEntityId, metadataId);
        mdRelationEntityLambdaQueryWrapper.eq(MdRelationEntity::getSourceAttributeId, sourceAttributeId);
        // Only relations of type 6 that start from this entity and this source attribute are
        // considered. getOne throws if more than one matches.
        mdRelationEntityLambdaQueryWrapper.eq(MdRelationEntity::getType, 6);
        MdRelationEntity relation = mdRelationService.getOne(mdRelationEntityLambdaQueryWrapper);
        // With no such relation, the response is a success with an empty map.
        if (relation != null) {
            MdClassEntity mdEntity = mdClassService.getById(relation.getTargetEntityId());
            MdProjectEntity mdProject = mdProjectService.getById(mdEntity.getProjectId());
            Map<String, String> paramterMap = new HashMap<String, String>();
            // The source attribute's value is sent as billId, so it identifies the related record
            // to fetch.
            paramterMap.put("billId", sourceAttributeValue);
            // The ${tenantId} placeholder in the table name is replaced with the current tenant;
            // "t_${tenantId}_x" with tenant 42 becomes "t_42_x".
            paramterMap.put("tableName", mdEntity.getTableName().replace("${tenantId}", InvocationInfoProxy.getTenantid().toString()));
            paramterMap.put("metadataId", mdEntity.getId().toString());
            String paramterStr = gson.toJson(paramterMap);
            String url = environmentTools.getBaseHost() + mdProject.getProjectName() + "/commonstate/queryBillDetail";
            logger.info("queryRelationEntityValue-url：{}, paramterStr:{}", url, paramterStr);

            try {
                String result = ReferHttpClientUtils.postByJson(url, paramterStr);
                logger.info("queryRelationEntityValue返回的结果：{}", result);
                // Gson decodes JSON numbers in an Object map as Double, so a numeric field of 12
                // comes back as 12.0.
                CommonResponse<Map<String, Object>> billDataRes = gson.fromJson(result, new TypeToken<CommonResponse<Map<String, Object>>>() {
                }.getType());
                Map<String, Object> billData = billDataRes.getData();
                if (billData == null) {
                    return CommonResponse.error("查询关联实体数据失败");
                }
                // A null or empty target list returns the whole record. Otherwise only the listed
                // keys are copied, and a key missing from the record maps to null.
                if (CollectionUtils.isEmpty(targetAttributeList)) {
                    data = billData;
                } else {
                    for (String s : targetAttributeList) {
                        data.put(s, billData.get(s));
                    }
                }
            } catch (Exception e) {
                // Unlike queryApproveFieldValue, any failure here returns an error response
                // instead of a partial result.
                e.printStackTrace();
                return CommonResponse.error("查询关联实体数据失败");
            }

        }

        return CommonResponse.success(data);
    }

}
