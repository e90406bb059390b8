/*
 * Builds a correlation graph around one bill. It resolves a bill type code to a metadata class and
 * fetches the bill's row over HTTP from that class's project service. It then walks type-7
 * relations in two directions, downstream from source to target and upstream from target to
 * source. At each level it queries the related class for rows whose linked attribute equals values
 * read from the previous level's rows. Class and project lookups are cached in two maps that are
 * passed through the recursion. The remaining methods are a detail lookup, a bulk delete and an
 * approve-field relation query that delegates to the mapper.
 */
package com.lorlalio.foundation.metadata.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.bean.MdAttributeEntity;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.bean.MdRelationEntity;
import com.lorlalio.foundation.metadata.mapper.MdRelationMapper;
import com.lorlalio.foundation.metadata.service.IMdAttributeService;
import com.lorlalio.foundation.metadata.service.IMdClassService;
import com.lorlalio.foundation.metadata.service.IMdProjectService;
import com.lorlalio.foundation.metadata.service.IMdRelationService;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.foundation.metadata.vo.MdRelationVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Metadata relation service; its relation queries go through the inherited list method and the
 * mapper, and related bills are fetched from each project's service by HTTP.
 */
@Service
public class MdRelationServiceImpl extends BaseServiceImpl<MdRelationMapper, MdRelationEntity> implements IMdRelationService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Serializes request parameter maps to JSON and parses remote CommonResponse bodies.
     */
    private Gson gson = new Gson();

    @Autowired
    private IMdAttributeService mdAttributeService;

    @Autowired
    private MdRelationMapper mdRelationMapper;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private EnvironmentTools environmentTools;

    @Autowired
    private IMdClassService mdClassService;

    @Autowired
    private IMdProjectService projectService;

    /**
     * Never returns null: a missing row raises BusinessException instead.
     */
    @Override
    public MdRelationVO queryDetail(Long id) {
        MdRelationEntity entity = this.selectById(id);
        if (entity != null) {
            MdRelationVO vo = BeanMapper.map(entity, MdRelationVO.class);
            return vo;
        } else {
            throw new BusinessException("未查询到该主键对应的详情");
        }
    }

    @Override
    public void delete(List<Long> ids){
        super.removeByIds(ids);
    }

    /**
     * Returns the mapper's result as is, with no check for absence.
     */
    @Override
    public MdRelationVO queryApproveFieldRelation(String sourceAttribute, Long entityId) {
        MdRelationVO vo = mdRelationMapper.queryApproveFieldRelation(sourceAttribute, entityId);
        return vo;
    }

    /**
     * The result holds "nextData", the root with downstream children, and holds "upData" only when
     * at least one type-7 relation targets the bill's class, even if none of those relations
     * matched rows.
     */
    @Override
    public JSONObject queryCorrelation(String billTypeCode, Long billId) {
        CommonResponse<BillTypeVO> billTypeResponse = billTypeApi.getByCode(billTypeCode);
        Long metadataId = null;
        // A failed or empty response leaves metadataId null, which ends in the BusinessException
        // below.
        if (billTypeResponse.isSuccess() && billTypeResponse.getData() != null) {
            BillTypeVO billTypeVo = billTypeResponse.getData();
            metadataId = billTypeVo.getMetadataId();
        } 
        // Caches keyed by class id and project id, shared by both walks, so each class and project
        // is loaded at most once per call.
        Map<Long, MdClassEntity> classMap = new HashMap<>();
        Map<Long, MdProjectVO> proMap = new HashMap<>();
        MdClassEntity mdEntity = metadataId == null ? null : mdClassService.getById(metadataId);
        if (mdEntity == null) {
            throw new BusinessException("未查询到该单据类型对应的元数据");
        }
        // Seeding the root class lets relations that point back to it reuse this instance.
        classMap.put(metadataId, mdEntity);
        if (mdEntity.getProjectId() == null) {
            throw new BusinessException("未查询到该参照编码对应的工程详情");
        }
        MdProjectVO projectVO = projectService.queryDetail(mdEntity.getProjectId());
        proMap.put(mdEntity.getProjectId(), projectVO);
        // Null when the remote call fails; then the seed list stays empty and neither walk finds
        // rows.
        JSONObject billData = getbillDataById(billId, mdEntity, proMap.get(mdEntity.getProjectId()));
        JSONObject data = new JSONObject();
        // Both roots use id 1, while child nodes carry relation ids.
        data.put("id", 1);
        data.put("name", mdEntity.getDisplayName());
        data.put("correlationUrl", mdEntity.getCorrelationUrl());
        data.put("correlationCode", mdEntity.getCorrelationCode());
        data.put("correlationName", mdEntity.getCorrelationName());
        data.put("isThis", true);
        data.put("data", billData);
        // The seed level for both walks, holding just the root row; the walks read it and never
        // change it.
        JSONArray d = new JSONArray();
        if (billData != null) {
            d.add(billData);
        }
        getNextRelationData(data, mdEntity.getId(), classMap, proMap, d);
        JSONObject dataup = new JSONObject();
        dataup.put("id", 1);
        dataup.put("name", mdEntity.getDisplayName());
        dataup.put("correlationUrl", mdEntity.getCorrelationUrl());
        dataup.put("correlationCode", mdEntity.getCorrelationCode());
        dataup.put("correlationName", mdEntity.getCorrelationName());
        dataup.put("isThis", true);
        dataup.put("data", billData);
        // The return value is ignored; whether upstream relations exist is read from "children"
        // instead.
        getUpRelationData(dataup, mdEntity.getId(), classMap, proMap, d);
        JSONObject re = new JSONObject();
        re.put("nextData", data);
        if (dataup.get("children") != null) {
            re.put("upData", dataup);
        }
        return re;
    }

    /**
     * Downstream walk. For each type-7 relation whose source is metadataId, it reads the source
     * attribute from every row in dataDetailList and fetches target-class rows whose target
     * attribute equals that value. It then recurses with those rows. The walk stops on a class
     * with no outgoing relations or on a level that yields no rows.
     */
    private void getNextRelationData(JSONObject data, Long metadataId, Map<Long, MdClassEntity> classMap, Map<Long,MdProjectVO> proMap,JSONArray dataDetailList){
        QueryWrapper<MdRelationEntity> mdRelationWrapper = new QueryWrapper();
        mdRelationWrapper.eq("source_entity_id", metadataId);
        mdRelationWrapper.eq("type", 7);
        List<MdRelationEntity> relationList = this.list(mdRelationWrapper);
        if(relationList != null && relationList.size()>0){
            JSONArray nextRe = new JSONArray();
            for(MdRelationEntity mdRelationEntity:relationList){
                JSONObject re = new JSONObject();
                re.put("id",mdRelationEntity.getId());
                // Source-side attribute; its value in the parent rows is the key used to look up
                // rows of the target class.
                MdAttributeEntity mda = mdAttributeService.getById(mdRelationEntity.getSourceAttributeId());
                MdClassEntity md = classMap.get(mdRelationEntity.getTargetEntityId());
                // Stays null when the class has no project, and getbillDataByProperty then returns
                // no rows, so that relation adds no child.
                MdProjectVO pVO = null;
                if (md == null) {
                    md = mdClassService.getById(mdRelationEntity.getTargetEntityId());
                    classMap.put(md.getId(), md);
                    if(md.getProjectId() != null){
                        if(proMap.get(md.getProjectId()) == null) {
                            pVO = projectService.queryDetail(md.getProjectId());
                            proMap.put(md.getProjectId(), pVO);
                        } else {
                            pVO = proMap.get(md.getProjectId());
                        }
                    }
                } else if(md.getProjectId() != null){
                    if(proMap.get(md.getProjectId()) == null) {
                        pVO = projectService.queryDetail(md.getProjectId());
                        proMap.put(md.getProjectId(), pVO);
                    } else {
                        pVO = proMap.get(md.getProjectId());
                    }
                }
                re.put("name",md.getDisplayName());
                re.put("correlationUrl",md.getCorrelationUrl());
                re.put("correlationCode",md.getCorrelationCode());
                re.put("correlationName",md.getCorrelationName());
                JSONArray dataList = new JSONArray();
                if(dataDetailList != null && dataDetailList.size()>0) {
                    for(Object detail:dataDetailList) {
                        // Rows that are not JSONObject are treated as maps and wrapped so
                        // attributes can be read by name.
                        JSONObject billData = detail instanceof JSONObject ? (JSONObject) detail : new JSONObject((Map<String, Object>) detail);
                        // Rows are keyed by attribute name because getbillDataByProperty aliases
                        // each column to its attribute name.
                        Object value = billData.get(mda.getAttributeName());
                        if (value == null) {
                            continue;
                        }
                        // One remote query per parent row, with results concatenated. For example,
                        // three parent rows carrying values A, B and A make three calls, and rows
                        // found for A appear twice.
                        JSONArray dList = getbillDataByProperty(md, pVO, value.toString(), mdRelationEntity.getTargetAttributeId());
                        dataList.addAll(dList);
                    }
                }
                re.put("dataList", dataList);
               // Only relations that matched rows become children, so empty branches are pruned
               // while "children" may still be an empty array.
               if(dataList != null && dataList.size()>0){
                   getNextRelationData(re, md.getId(), classMap, proMap, dataList);
                   nextRe.add(re);
               }
            }
            data.put("children",nextRe);
        }
    }

    /**
     * Upstream mirror of getNextRelationData. It follows relations whose target is metadataId,
     * reads the target attribute from the current rows and fetches source-class rows by the source
     * attribute. It returns data when any such relation exists and null otherwise.
     */
    private JSONObject getUpRelationData(JSONObject data, Long metadataId, Map<Long,MdClassEntity> classMap, Map<Long,MdProjectVO> proMap,JSONArray dataDetailList){
        QueryWrapper<MdRelationEntity> mdRelationWrapper = new QueryWrapper();
        mdRelationWrapper.eq("target_entity_id", metadataId);
        mdRelationWrapper.eq("type", 7);
        List<MdRelationEntity> relationList = this.list(mdRelationWrapper);
        if(relationList != null && relationList.size()>0){
            JSONArray nextRe = new JSONArray();
            for(MdRelationEntity mdRelationEntity:relationList){
                JSONObject re = new JSONObject();
                re.put("id",mdRelationEntity.getId());
                // The target-side attribute is read here, because the current rows belong to the
                // relation's target class.
                MdAttributeEntity mda = mdAttributeService.getById(mdRelationEntity.getTargetAttributeId());
                MdClassEntity md = classMap.get(mdRelationEntity.getSourceEntityId());
                MdProjectVO pVO = null;
                if (md == null) {
                    md = mdClassService.getById(mdRelationEntity.getSourceEntityId());
                    classMap.put(md.getId(), md);
                    if(md.getProjectId() != null){
                        if(proMap.get(md.getProjectId()) == null) {
                            pVO = projectService.queryDetail(md.getProjectId());
                            proMap.put(md.getProjectId(), pVO);
                        } else{
                            pVO = proMap.get(md.getProjectId());
                        }
                    }
                } else if (md.getProjectId() != null) {
                    if (proMap.get(md.getProjectId()) == null) {
                        pVO = projectService.queryDetail(md.getProjectId());
                        proMap.put(md.getProjectId(), pVO);
                    } else {
                        pVO = proMap.get(md.getProjectId());
                    }
                }
                re.put("name",md.getDisplayName());
                re.put("correlationUrl",md.getCorrelationUrl());
                re.put("correlationCode",md.getCorrelationCode());
                re.put("correlationName",md.getCorrelationName());
                JSONArray dataList = new JSONArray();
                if(dataDetailList != null && dataDetailList.size()>0){
                    for(Object detail:dataDetailList){
                        JSONObject billData = detail instanceof JSONObject ? (JSONObject) detail : new JSONObject((Map<String, Object>) detail);
                        Object value = billData.get(mda.getAttributeName());
                        if (value == null) {
                            continue;
                        }
                        JSONArray dList = getbillDataByProperty(md,pVO,value.toString(), mdRelationEntity.getSourceAttributeId());
                        dataList.addAll(dList);
                    }
                }
                re.put("dataList",dataList);
                if(dataList != null && dataList.size()>0){
                    // Recursion fills re's "children" in place; the returned value is not used.
                    getUpRelationData(re, md.getId(), classMap, proMap, dataList);
                    nextRe.add(re);
                }
            }
            data.put("children", nextRe);
            return data;
        }
        return null;
    }

    /**
     * Posts billId, tableName and metadataId as JSON to the project's queryBillDetail endpoint,
     * and returns the response data on success. It returns null on an unsuccessful response or any
     * exception, which is logged and not rethrown. The project's name is part of the URL, so
     * projectVO is dereferenced.
     */
    private JSONObject getbillDataById(Long billId, MdClassEntity mdEntity, MdProjectVO projectVO) {
        JSONObject billData = null;
        Map<String, String> paramterMap = new HashMap<>();
        paramterMap.put("billId", String.valueOf(billId));
        paramterMap.put("tableName", mdEntity.getTableName());
        paramterMap.put("metadataId", mdEntity.getId().toString());
        String paramterStr = gson.toJson(paramterMap);
        String url = environmentTools.getBaseHost() + projectVO.getProjectName() + "/commonstate/queryBillDetail";
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            CommonResponse<JSONObject> billDetailResponse = gson.fromJson(result, new TypeToken<CommonResponse<JSONObject>>() {}.getType());
            if (billDetailResponse.isSuccess()) {
                billData = billDetailResponse.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("调用接口异常：{}",e);
        }
        return billData;
    }

    /**
     * Queries the project's service for rows of mdEntity's table where the given attribute's
     * column equals value. Only rows with dr = 0 are matched. Returns an empty array when there is
     * no project, or on a failed response or exception.
     */
    private JSONArray getbillDataByProperty(MdClassEntity mdEntity,MdProjectVO projectVO,String value,Long attributeId) {
        JSONArray billData = new JSONArray();
        if (projectVO == null) {
            return billData;
        }
        // Sent as JSON strings: the database and table to query, the select list and the WHERE
        // condition.
        Map<String, String> paramterMap = new HashMap<>();
        paramterMap.put("databaseName", projectVO.getDatabaseName().toString());
        paramterMap.put("tableName", mdEntity.getTableName());
        // Every attribute of the class is loaded to build the select list, not just the matched
        // one.
        QueryWrapper<MdAttributeEntity> wrp = new QueryWrapper();
        wrp.eq("entity_id",mdEntity.getId());
        List<MdAttributeEntity> mdAttributeVos = mdAttributeService.list(wrp);
        StringBuffer paramBuffer = new StringBuffer("");
        for(MdAttributeEntity mdAttributeVo:mdAttributeVos){
            if(StringUtils.isNotBlank(mdAttributeVo.getColumnName())){
                // Example: column bill_no with attribute billNo becomes "`bill_no` as `billNo`,",
                // so returned rows are keyed by attribute names.
                paramBuffer.append("`" + mdAttributeVo.getColumnName() + "`").append(" as ").append("`" + mdAttributeVo.getAttributeName() + "`").append(",");
            }
        }
        // Drops the trailing comma left by the last appended column.
        String columns = paramBuffer.substring(0, paramBuffer.length()-1);
        paramterMap.put("columns", columns);
        // The matched column comes from attributeId, which is the other side of the relation from
        // the attribute whose value was read.
        MdAttributeEntity mda = mdAttributeService.getById(attributeId);
        // Example: column code and value O'Neil give "code='O''Neil' and dr = 0".
        String parameter = mda.getColumnName() + "=" + toSqlStringLiteral(value) + " and dr = 0";
        paramterMap.put("parameter", parameter);
        String paramterStr = gson.toJson(paramterMap);
        String url = environmentTools.getBaseHost() + projectVO.getProjectName() + "/commonQuery/queryBillInfoByProperty";
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            CommonResponse<JSONArray> billDetailResponse = gson.fromJson(result, new TypeToken<CommonResponse<JSONArray>>() {}.getType());
            // A missing data field leaves the empty array, so callers can always iterate the
            // result.
            if (billDetailResponse.isSuccess() && billDetailResponse.getData() != null) {
                billData = billDetailResponse.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.info("调用接口异常：{}",e);
        }
        return billData;
    }

    /**
     * Renders a value as a single-quoted SQL string literal: backslashes are escaped and
     * single quotes are doubled, which keeps the value inside the literal regardless of
     * the ANSI_QUOTES / NO_BACKSLASH_ESCAPES modes or a multi-byte connection charset.
     */
    private static String toSqlStringLiteral(String value) {
        // Initial capacity is the length plus the two quotes; escapes grow the buffer as needed.
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('\'');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                // Example: a\b becomes 'a\\b'.
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("''");
            } else if (c == '\0') {
                // A NUL character is written as the two-character escape backslash-zero.
                sb.append("\\0");
            } else {
                sb.append(c);
            }
        }
        sb.append('\'');
        return sb.toString();
    }

 }
