/*
 * Serves HTTP endpoints that store and read print business objects. Each object's JSON content
 * holds a "bo" node with "bo_attrs" and nested "sub_bos". On save, the code is checked for
 * uniqueness. On load, fillAttrDetail merges in custom fields from the metadata service, and for
 * bill-type lookups fillContractClauseMetadata also appends contract clauses fetched over HTTP.
 * detailForDatav flattens the same tree into a list of entity nodes, each with its plain
 * attributes as children. publish and exportSQL turn the selected records into delete-then-insert
 * SQL: publish posts it to a configured target environment, and exportSQL streams it back as a
 * file.
 */
package com.lorlalio.foundation.print.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.metadata.api.IMdClassApi;
import com.lorlalio.foundation.metadata.api.IMdProjectApi;
import com.lorlalio.foundation.metadata.vo.CustomFieldVO;
import com.lorlalio.foundation.metadata.vo.CustomObjVO;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.print.bean.BusinessObjectEntity;
import com.lorlalio.foundation.print.service.IBusinessObjectService;
import com.lorlalio.foundation.print.util.DataTransferUtil;
import com.lorlalio.foundation.print.util.HttpTookit;
import com.lorlalio.foundation.print.vo.BusinessObjectVO;
import com.lorlalio.foundation.print.vo.PublishVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.support.idworker.util.IdWorker;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/bomanage/")
public class BusinessObjectController {

    /**
     * Used only in publish, to serialize the SQL payload and to parse the target environment's
     * responses; fastjson handles the content JSON everywhere else.
     */
    private Gson gson = new Gson();

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Value("${oms.tenantid}")
    private Long BASE_TENANT_ID;

    /** 可发布的目标环境 */
    @Value("${publishTargets}")
    private List<String> publishTargets;
    @Autowired
    private IBusinessObjectService businessObjectService;
    @Autowired
    private IMdClassApi mdClassApi;
    @Autowired
    private IMdProjectApi mdProjectApi;
    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Supplies the base host that the clause lookup URLs are appended to.
     */
    @Autowired
    private EnvironmentTools environmentTools;

    /**
     * Relative path appended to environmentTools.getBaseHost(); it is called only when a contract
     * category id is passed to detailByBillType.
     */
    private final String QUERY_CLAUSE_LIST_BY_CATEGORY_ID_URL = "ejc-contractbase-web/api/clauseSetting/getListByCategoryId";


    /**
     * With an id, updates the stored record in place and copies only content, name, code, qrcode
     * and showPrintNumber, so other stored fields keep their values. Without an id, the whole VO
     * is mapped to a new entity. In both cases the code must not belong to another record.
     * Example: saving id 5 with code "A" while id 7 already owns "A" returns the duplicate-code
     * error before anything is loaded or written.
     */
    @PostMapping(value = "save")
    public CommonResponse<BusinessObjectVO> save(@RequestBody BusinessObjectVO vo) {
        BusinessObjectEntity dbEntity = null;
        if (null != vo.getId()) {
            // A record found by code with the same id is the one being edited, so keeping an
            // unchanged code is allowed.
            BusinessObjectEntity codeEntity = businessObjectService.getByCode(vo.getCode());
            if (null != codeEntity && !vo.getId().equals(codeEntity.getId())) {
                return CommonResponse.error("编码重复，保存失败！");
            }
            dbEntity = businessObjectService.queryDetail(vo.getId());
            if (null == dbEntity) {
                return CommonResponse.error("业务对象不存在！");
            }
            dbEntity.setContent(vo.getContent());
            dbEntity.setName(vo.getName());
            dbEntity.setCode(vo.getCode());
            dbEntity.setQrcode(vo.getQrcode());
            dbEntity.setShowPrintNumber(vo.getShowPrintNumber());
        } else {
            dbEntity = businessObjectService.getByCode(vo.getCode());
            if (null != dbEntity) {
                return CommonResponse.error("编码重复，保存失败！");
            }
            // The whole VO is mapped, so every field the client sent is carried into the new
            // entity.
            dbEntity = BeanMapper.map(vo, BusinessObjectEntity.class);
        }
        businessObjectService.saveOrUpdate(dbEntity, false);
        // The response is mapped from dbEntity after saveOrUpdate, so it shows the entity as it
        // stands after that call.
        return CommonResponse.success("保存业务对象成功！", BeanMapper.map(dbEntity, BusinessObjectVO.class));
    }

    @PostMapping(value = "page")
    public CommonResponse<JSONObject> page(@RequestBody QueryParam param) {
        JSONObject resp = new JSONObject();
        // Wraps the page under a "data" key, whereas pageRefer returns the page object directly.
        resp.put("data", this.pageList(param));
        return CommonResponse.success(resp);
    }

    /**
     * Builds the query for reference pickers: newest first by createTime, with searchText matched
     * fuzzily against name and code, using the pageNumber and pageSize given or 1 and 10 by
     * default.
     */
    @GetMapping(value = "/pageRefer")
    public CommonResponse<IPage<BusinessObjectEntity>> pageRefer(@RequestParam(value = "pageNumber", required = false, defaultValue = "1") int pageNumber,
                                                                 @RequestParam(value = "pageSize", required = false, defaultValue = "10") int pageSize,
                                                                 @RequestParam(value = "relyCondition", required = false) String relyCondition,
                                                                 @RequestParam(value = "condition", required = false) String condition,
                                                                 @RequestParam(value = "searchText", required = false) String searchText) {
        QueryParam queryParam = new QueryParam();
        queryParam.getOrderMap().put("createTime", "desc");
        queryParam.setPageSize(pageSize);
        queryParam.setPageIndex(pageNumber);
        queryParam.setSearchText(searchText);
        queryParam.getFuzzyFields().add("name");
        queryParam.getFuzzyFields().add("code");
        return CommonResponse.success(this.pageList(queryParam));
    }

    /**
     * Shared by both paging endpoints, so both use the same service query with the same false
     * flag.
     */
    private IPage<BusinessObjectEntity> pageList(QueryParam queryParam) {
        IPage<BusinessObjectEntity> iPage = businessObjectService.queryPage(queryParam, false);
        return iPage;
    }

    @PostMapping(value = "delete")
    public CommonResponse<String> del(@RequestBody Long id) {
        businessObjectService.removeById(id, false);
        return CommonResponse.success("删除成功！");
    }

    @GetMapping(value = "detail")
    public CommonResponse<BusinessObjectVO> detail(@RequestParam Long id) {
        BusinessObjectEntity entity = businessObjectService.queryDetail(id);
        if (null == entity) {
            return CommonResponse.error("业务对象不存在！");
        }
        BusinessObjectVO vo = BeanMapper.map(entity, BusinessObjectVO.class);
        // Enrichment works on the VO only; the stored content is not changed.
        this.fillAttrDetail(vo);
        return CommonResponse.success(vo);
    }

    /**
     * Attaches project and class metadata to the VO. Then, for each custom field of the entity, it
     * adds a string attribute to the main "bo" and to every sub-object except the one whose
     * bo_code is "ApproveInfo". An attribute is added only when no existing attribute has the same
     * fieldname. Example: for custom field "ext1" shown as "Remark", a main bo_attrs already
     * holding fieldname "ext1" is left alone, while a sub-object without it gains {code: ext1,
     * fieldname: ext1, name: Remark, fieldtype: string, ...}.
     */
    private void fillAttrDetail(BusinessObjectVO vo) {
        CommonResponse<MdProjectVO> projectResp = mdProjectApi.queryDetail(vo.getProjectId());
        CommonResponse<MdClassVO> clsResp = mdClassApi.queryDetail(vo.getEntityId());
        // Project and entity are set before the early returns, so they are filled even when there
        // are no custom fields or no content.
        vo.setProject(projectResp.getData());
        vo.setEntity(clsResp.getData());

        CommonResponse<CustomObjVO> commonResponse = mdClassApi.queryCustomObjInfoByEntityId(vo.getEntityId());
        logger.info("打印模板，查询扩展字段信息：---{}", JSONObject.toJSONString(commonResponse));
        // Stops when the response has no data or the custom field list is null or empty; content
        // stays unchanged.
        if (commonResponse.getData() == null || !ListUtil.isNotEmpty(commonResponse.getData().getCustomFieldList())) {
            return;
        }
        List<CustomFieldVO> cfl = commonResponse.getData().getCustomFieldList();
        String strContent = vo.getContent();
        if (StringUtils.isEmpty(strContent)) {
            return;
        }
        // The content is parsed into a new tree, changed there and written back as a string at the
        // end; every existing object must have a "bo" node.
        JSONObject content = JSONObject.parseObject(strContent);
        JSONObject bo = content.getJSONObject("bo");
        JSONArray bo_attrs = bo.getJSONArray("bo_attrs");
        for (CustomFieldVO fieldVO : cfl) {
            JSONObject attr = new JSONObject();
            attr.put("code", fieldVO.getAttributeName());
            attr.put("fieldname", fieldVO.getAttributeName());
            attr.put("typename", fieldVO.getAttributeName());
            attr.put("name", fieldVO.getDisplayName());
            attr.put("fieldtype", "string");
            // A new IdWorker id is made on every call, so a custom field gets a different key each
            // time the object is loaded.
            attr.put("key", IdWorker.getId());
            attr.put("type", "attr");
            attr.put("dataFormat", "");
            attr.put("sourceType", "");
            attr.put("isPrimary", 0);
            if (bo_attrs == null) {
                bo_attrs = new JSONArray();
            }
            boolean has = false;
            // Scans every existing attribute by fieldname; each existing attribute is expected to
            // carry a fieldname.
            for (Object bo_attr : bo_attrs) {
                JSONObject existAttr = (JSONObject) bo_attr;
                if (existAttr.getString("fieldname").equals(fieldVO.getAttributeName())) {
                    has = true;
                }
            }
            if (!has) {
                bo_attrs.add(attr);
            }
        }
        bo.put("bo_attrs", bo_attrs);

        // Sub-objects get the same merge so that custom fields can be printed inside them too.
        JSONArray sub_bos = bo.getJSONArray("sub_bos");
        if (sub_bos != null && sub_bos.size() > 0) {
            for (Object sub_bo : sub_bos) {
                JSONObject subBo = (JSONObject) sub_bo;
                // 审批信息不需要该扩展字段
                if (!"ApproveInfo".equals(subBo.getString("bo_code"))) {
                    // bo_attrs is reassigned for each sub-object, so each sub-object is checked
                    // against its own attributes only.
                    bo_attrs = subBo.getJSONArray("bo_attrs");
                    for (CustomFieldVO fieldVO : cfl) {
                        JSONObject attr = new JSONObject();
                        if (bo_attrs == null) {
                            bo_attrs = new JSONArray();
                        }
                        attr.put("code", fieldVO.getAttributeName());
                        attr.put("fieldname", fieldVO.getAttributeName());
                        attr.put("typename", fieldVO.getAttributeName());
                        attr.put("name", fieldVO.getDisplayName());
                        attr.put("fieldtype", "string");
                        attr.put("key", IdWorker.getId());
                        attr.put("type", "attr");
                        attr.put("dataFormat", "");
                        attr.put("sourceType", "");
                        attr.put("isPrimary", 0);
                        boolean has = false;
                        for (Object bo_attr : bo_attrs) {
                            JSONObject existAttr = (JSONObject) bo_attr;
                            if (existAttr.getString("fieldname").equals(fieldVO.getAttributeName())) {
                                has = true;
                            }
                        }
                        if (!has) {
                            bo_attrs.add(attr);
                        }
                    }

                    // Needed when the array was newly created; an existing array was already
                    // changed in place.
                    subBo.put("bo_attrs", bo_attrs);
                }
            }
        }
        bo.put("sub_bos", sub_bos);
        // Replaces only the VO's content with the enriched JSON.
        vo.setContent(content.toJSONString());
    }

    /**
     * Resolves the bill type code to a metadata id and project id, finds the business object
     * stored for that pair, enriches it as detail does, and then adds contract clauses when the
     * content is not blank. If the bill type lookup fails, it logs the message and returns an
     * error.
     */
    @GetMapping(value = "detailByBillType")
    public CommonResponse<BusinessObjectVO> detailByBillType(@RequestParam String billTypeCode, @RequestParam(value = "tenantId", required = false) Long tenantId,
                                                             @RequestParam(value = "contractCategoryId", required = false) String contractCategoryId, HttpServletRequest request) {
        CommonResponse<MdReferVO> mdReferVOResp = billTypeApi.queryMetadataByBillType(billTypeCode);
        if (!mdReferVOResp.isSuccess()) {
            logger.error("根据单据类型编码billTypeCode-{}获取对应元数据失败,原因:{}", billTypeCode, mdReferVOResp.getMsg());
            return CommonResponse.error("根据单据类型获取元数据失败！");
        }
        MdReferVO mdReferVO = mdReferVOResp.getData();
        BusinessObjectEntity entity = businessObjectService.getByEntityIdAndProjectId(mdReferVO.getMetadataId(), mdReferVO.getProjectId());
        if (null == entity) {
            return CommonResponse.error("业务对象不存在！");
        }
        BusinessObjectVO vo = BeanMapper.map(entity, BusinessObjectVO.class);
        this.fillAttrDetail(vo);

        //合同添加合同条款
        if (StringUtils.isNotBlank(vo.getContent())) {
            // The caller's "authority" header is forwarded, so the clause services are queried
            // under the caller's context.
            this.fillContractClauseMetadata(vo, request.getHeader("authority"), billTypeCode, contractCategoryId, mdReferVO);
        }

        return CommonResponse.success(vo);
    }

    /**
     * Gets clauses from one of two sources. With a category id, it calls the clause-setting API
     * and builds a "ContractClause" sub-object whose attributes are text fields. Without one, it
     * calls an endpoint derived from the metadata's project and entity names, which is expected to
     * return a complete sub-object. Any exception is logged and swallowed, so the caller still
     * returns the content without clauses.
     */
    private void fillContractClauseMetadata(BusinessObjectVO vo, String authority, String billTypeCode, String contractCategoryId, MdReferVO mdReferVO) {
        try {
            // Example: entity name "ContractEntity" becomes "Contract"; replace removes every
            // occurrence of "Entity".
            String entityNameFmt = mdReferVO.getEntityName().replace("Entity", "");
            Map<String, String> header = new HashMap<>();
            header.put("authority", authority);
            Map<String, String> params = new HashMap<>();
            JSONObject clauseListJson = null;
            if (null != contractCategoryId) {
                params.put("categoryId", contractCategoryId);
                String respStr = HttpTookit.get(environmentTools.getBaseHost() + QUERY_CLAUSE_LIST_BY_CATEGORY_ID_URL, params, header);
                logger.error("查询可用合同条款结果：{} ",respStr);
                // Parsed as a raw CommonResponse; each element of data is read as a JSON object
                // with id, code and clauseName.
                CommonResponse<List<JSONObject>> resp = JSONObject.parseObject(respStr, CommonResponse.class);

                // A failed call or an empty list leaves clauseListJson null, and the content is
                // not touched.
                if (resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())) {
                    clauseListJson = new JSONObject();
                    List<JSONObject> attrs = new ArrayList<>();
                    clauseListJson.put("bo_code", "ContractClause");
                    clauseListJson.put("bo_name", "合同条款");
                    clauseListJson.put("bo_attrs", attrs);
                    JSONObject tmp = null;
                    for (JSONObject clause : resp.getData()) {
                        tmp = new JSONObject();
                        tmp.put("id", clause.getLong("id"));
                        // Example: clause id 12 yields code and fieldname
                        // "::clauseNameId$clauseContent$12", so each clause has its own field. The
                        // clause's own code is kept separately as clauseCode.
                        tmp.put("code", "::clauseNameId$clauseContent$" + clause.getLong("id"));
                        tmp.put("fieldname", "::clauseNameId$clauseContent$" + clause.getLong("id"));
                        tmp.put("clauseCode", clause.getString("code"));    // 添加合同条款编码字段
                        tmp.put("name", clause.getString("clauseName"));
                        tmp.put("type", "attr");
                        tmp.put("fieldtype", "text");
                        attrs.add(tmp);
                    }
                }
            } else {
                params.put("billType", billTypeCode);
                // Example: project "ct-web" and entity "ContractEntity" give baseHost +
                // "ct-web/contractClause/getContractClauses", because the first letter is
                // lowercased.
                String respStr = HttpTookit.get(environmentTools.getBaseHost() + mdReferVO.getProjectName() + "/" + entityNameFmt.substring(0, 1).toLowerCase()
                        + entityNameFmt.substring(1) + "Clause/getContractClauses", params, header);
                logger.error("查询可用合同条款结果：{} ",respStr);
                CommonResponse<JSONObject> resp = JSONObject.parseObject(respStr, CommonResponse.class);
                // The returned data is used as-is as the sub-object, so the remote side decides
                // its bo_code and attributes.
                if (resp.isSuccess() && null != resp.getData()) {
                    clauseListJson = resp.getData();
                }
            }
            // The clause sub-object is added after fillAttrDetail has run, so it never receives
            // custom fields. It goes to the end of sub_bos, and sub_bos is created when missing.
            if (null != clauseListJson) {
                JSONObject content = JSONObject.parseObject(vo.getContent());
                JSONObject boJson = content.getJSONObject("bo");
                JSONArray subBos = boJson.getJSONArray("sub_bos");
                if (null == subBos) {
                    subBos = new JSONArray();
                    boJson.put("sub_bos", subBos);
                }
                subBos.add(clauseListJson);
                vo.setContent(JSONObject.toJSONString(content));
            }
        } catch (Exception e) {
            logger.error("查询可用合同条款异常, ", e);
        }
    }

    @GetMapping(value = "detailByCode")
    public CommonResponse<BusinessObjectVO> detailByCode(@RequestParam String code, @RequestParam(value = "tenantId", required = false) Long tenantId) {
        BusinessObjectEntity entity = businessObjectService.getByCode(code);
        if (null == entity) {
            return CommonResponse.error("业务对象不存在！");
        }
        BusinessObjectVO vo = BeanMapper.map(entity, BusinessObjectVO.class);
        fillAttrDetail(vo);
        return CommonResponse.success(vo);
    }

    /**
     * 返回datav所需属性结构数据
     *
     * @param id
     * @return
     */
    @GetMapping(value = "detailForDatav")
    public CommonResponse<JSONArray> detailForDatav(@RequestParam Long id) {
        // Filled by formatBoData as one flat array. "bo" is parsed again from its string form, so
        // the work is done on a separate tree.
        JSONArray resp = new JSONArray();
        BusinessObjectEntity entity = businessObjectService.queryDetail(id);
        if (null == entity) {
            return CommonResponse.error("业务对象不存在！");
        }

        if (StringUtils.isNotBlank(entity.getContent())) {
            JSONObject content = JSONObject.parseObject(entity.getContent());
            JSONObject boJson = JSONObject.parseObject(content.getString("bo"));
            formatBoData(boJson, resp);
        }
        return CommonResponse.success(resp);
    }

    /**
     * Recursive. It adds an entity node for boJson, makes its plain attributes the node's
     * children, and adds attributes that carry their own bo_attrs as separate nodes through
     * parseEntityAttr. Then it recurses into each of sub_bos. The result is a depth-first flat
     * list. Example: a bo with attributes [name, supplier{bo_attrs:[code]}] and sub-object items
     * gives [main{children:[name]}, supplier{children:[code]}, items{...}].
     */
    public void formatBoData(JSONObject boJson, JSONArray boArr) {
        JSONObject mainEntity = this.entityDataTranslate(boJson);
        boArr.add(mainEntity);
        // 实体属性
        List<JSONObject> attrs = JSONArray.parseArray(boJson.getString("bo_attrs"), JSONObject.class);
        List<JSONObject> children = new ArrayList<>();
        for (JSONObject attr : attrs) {
            if (attr.containsKey("bo_attrs")) {
                this.parseEntityAttr(attr, boArr);
            } else {
                // 业务属性
                children.add(this.attrDataTranslate(attr));
            }
        }
        // Children are attached after the loop, and only plain attributes are in them.
        mainEntity.put("children", children);
        // A missing or blank sub_bos ends the recursion for this node.
        if (boJson.containsKey("sub_bos") && StringUtils.isNotBlank(boJson.getString("sub_bos"))) {
            List<JSONObject> subBos = JSONArray.parseArray(boJson.getString("sub_bos"), JSONObject.class);
            for (JSONObject subBo : subBos) {
                this.formatBoData(subBo, boArr);
            }
        }
    }

    /**
     * Builds a datav entity node. Only the segment after the last dot of bo_code is kept; for
     * example "com.x.Order" becomes "Order", and a code without a dot stays as it is. The node's
     * id comes from the bo's "key".
     */
    private JSONObject entityDataTranslate(JSONObject entityJson) {
        JSONObject resp = new JSONObject();
        String code = entityJson.getString("bo_code");
        code = code.indexOf(".") >= 0 ? code.substring(code.lastIndexOf(".") + 1) : code;
        resp.put("id", entityJson.get("key"));
        resp.put("code", code);
        resp.put("title", entityJson.get("bo_name"));
        resp.put("type", 0);
        resp.put("isList", "1");
        resp.put("expand", true);
        resp.put("dataFormat", null);
        resp.put("fieldText", entityJson.get("bo_name"));
        resp.put("fieldtype", entityJson.get("fieldtype"));
        resp.put("sourceType", entityJson.get("sourceType"));
        return resp;
    }

    /**
     * Renames the stored attribute keys to datav names: key becomes id, fieldname becomes code,
     * and name becomes both title and fieldText. type, isList and expand are fixed values.
     */
    private JSONObject attrDataTranslate(JSONObject attr) {
        JSONObject resp = new JSONObject();
        resp.put("id", attr.get("key"));
        resp.put("code", attr.get("fieldname"));
        resp.put("title", attr.get("name"));
        resp.put("type", 0);
        resp.put("isList", "1");
        resp.put("expand", true);
        resp.put("fieldtype", attr.get("fieldtype"));
        resp.put("sourceType", attr.get("sourceType"));
        resp.put("dataFormat", attr.getString("dataFormat"));
        resp.put("fieldText", attr.get("name"));
        return resp;
    }

    /**
     * The node for a nested entity attribute is added to the flat list passed in, not nested under
     * its parent. Deeper entity attributes are also added to that same list, each after its
     * parent. Plain attributes become the node's children.
     */
    private void parseEntityAttr(JSONObject attrJson, JSONArray pChildren) {
        JSONObject resp = this.attrDataTranslate(attrJson);
        // 实体属性
        List<JSONObject> attrs = JSONArray.parseArray(attrJson.getString("bo_attrs"), JSONObject.class);
        List<JSONObject> children = new ArrayList<>();
        // The children list is attached before it is filled; it is the same list object, so the
        // later additions show up in the node.
        resp.put("children", children);
        pChildren.add(resp);
        for (JSONObject attr : attrs) {
            if (attr.containsKey("bo_attrs")) {
                this.parseEntityAttr(attr, pChildren);
            } else {
                // 业务属性
                children.add(this.attrDataTranslate(attr));
            }
        }
    }

    /**
     * Returns success with null data when the code is not found, so callers can test whether a
     * code is free. detailByCode, by contrast, returns an error.
     */
    @GetMapping(value = "boCheck")
    public CommonResponse<BusinessObjectVO> boCheck(@RequestParam String code) {
        BusinessObjectVO vo = null;
        BusinessObjectEntity e = businessObjectService.getByCode(code);
        if (null != e) {
            vo = BeanMapper.map(e, BusinessObjectVO.class);
        }
        return CommonResponse.success(vo);
    }

    /**
     * Checks the target and its user id, loads the selected records and builds delete-by-id and
     * insert statements. It then gets a user context from the target's portal to build an
     * authority header, and posts the statements to the target's transferBySql endpoint. The
     * target's response is returned as parsed. Because deletes come before inserts, publishing
     * again replaces the rows with the same ids.
     */
    @ResponseBody
    @RequestMapping("publish")
    public CommonResponse<String> publish(@RequestBody PublishVO publishVO) {
        try {
            String targetEnv = publishVO.getTarget();
            if (StringUtils.isBlank(targetEnv)) {
                return CommonResponse.error("发布数据失败:目标环境域名不能为空!");
            }
            // The user id is looked up before the target is checked against publishTargets; a
            // target is accepted only if it appears in that configured list.
            Long userId = getUserId(publishVO.getTarget());
            if (userId == null) {
                return CommonResponse.error("发布数据失败:请联系管理员配置该环境的用户id!");
            }
            if (!publishTargets.contains(targetEnv)) {
                return CommonResponse.error("发布数据失败:目标环境未配置!");
            }

            List<Long> ids = null;
            List<String> codes = null;
            List<BusinessObjectEntity> baseEntities = null;

            if (publishVO.getIdList() == null || publishVO.getIdList().size() <= 0) {
                return CommonResponse.error("未选中要发布的数据");
            }
            // Ids that match no stored record simply produce no entity.
            baseEntities = (List<BusinessObjectEntity>) businessObjectService.listByIds(publishVO.getIdList());
            // ids and codes are always null here, so this block runs on every call. It collects
            // the non-null ids and the non-blank codes of the loaded entities.
            if (ids == null || ids.isEmpty() || codes == null || codes.isEmpty()) {
                ids = new ArrayList<>(baseEntities.size());
                codes = new ArrayList<>(baseEntities.size());
                for (BusinessObjectEntity entity : baseEntities) {
                    if (entity.getId() != null) {
                        ids.add(entity.getId());
                    }
                    if (StringUtils.isNotBlank(entity.getCode())) {
                        codes.add(entity.getCode());
                    }
                }
            }
            // Order matters: deletes for the same ids must run before the inserts, so the inserted
            // rows do not collide with the existing ones.
            List<String> sqls = new ArrayList<>();
            List<String> deleteSql = this.getDeleteSql(ids);
            List<String> insertSql = this.getInsertSql(baseEntities);
            if (deleteSql != null && !deleteSql.isEmpty()) {
                sqls.addAll(deleteSql);
            }
            if (insertSql != null && !insertSql.isEmpty()) {
                sqls.addAll(insertSql);
            }
            String url = publishVO.getTarget() + "/ejc-print-web/dataTransfer/transferBySql";
            Map<String, Object> params = new HashMap<>();
            // The target receives a JSON body of the form {"sql": [statement, ...]}.
            params.put("sql", sqls);
            String paramterStr = gson.toJson(params);
            logger.info("发布数据的url：---------------" + url);
            try {
                Map<String, String> headers = new HashMap<>();
                String contextUrl = publishVO.getTarget() + "/portal/usercontext/getcontext";
                Map<String, Object> contextParams = new HashMap<>();
                contextParams.put("userid", userId);
                // The context request carries no headers; only the userid parameter identifies the
                // user.
                String resultContext = HttpTookit.get(contextUrl, contextParams, headers);
                CommonResponse<Map<String, Object>> back = gson.fromJson(resultContext, CommonResponse.class);
                if (back.isSuccess()) {
                    Map<String, Object> context = back.getData();
                    // Builds semicolon-separated key=value pairs from the context map. A missing
                    // key is concatenated as the text "null".
                    String authority = "userType=" + context.get("userType") + ";userCode=" + context.get("userCode") + ";userName=" + context.get("userName") +
                            ";orgId=" + context.get("orgId") + ";orgName=" + context.get("orgName") + ";tenantid=" + context.get("tenantid") +
                            ";token=" + context.get("token") + ";u_logints=" + context.get("u_logints") + ";u_usercode=" + context.get("u_usercode") + ";userId=" + context.get("userId");
                    headers.put("authority", authority);
                    String result = HttpTookit.postByJson(url, paramterStr, headers);
                    logger.info("发布数据返回的结果：---------------" + result);
                    // The target's response is returned as it is; a body that cannot be parsed as
                    // JSON throws an exception, which the catch below turns into an error.
                    return gson.fromJson(result, CommonResponse.class);
                } else {
                    return CommonResponse.error("发布参照数据失败:获取对应环境上下文失败");
                }
            } catch (Exception e) {
                // Remote-call failures return a generic error. Failures in the earlier steps reach
                // the outer catch, which includes the exception message.
                e.printStackTrace();
                return CommonResponse.error("发布参照数据失败");
            }
        } catch (Exception e) {
            return CommonResponse.error("发布参照数据失败:" + e.getMessage());
        }
    }

    /**
     * Builds one IN-list delete. Null or empty ids give null, which callers treat as nothing to
     * add. Example: ids [1, 2] give "'1','2',", then "('1','2')", then " delete from
     * ejc_print_business_object where id in ('1','2')".
     */
    private List<String> getDeleteSql(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return null;
        }
        List<String> sqlList = new ArrayList<>();
        String idStr = "";
        for (Long id : ids) {
            idStr += "'" + id + "',";
        }
        idStr = "(" + idStr.substring(0, idStr.lastIndexOf(",")) + ")";

        String baseTableName = "ejc_print_business_object";
        String deleteBaseSql = " delete from " + baseTableName + " where id in " + idStr;

        sqlList.add(deleteBaseSql);

        return sqlList;
    }

    /**
     * Wraps DataTransferUtil.getInsertSql. It never returns null; the result is empty when the
     * utility returns null or nothing.
     */
    private List<String> getInsertSql(List<BusinessObjectEntity> baseEntityList) throws Exception {
        List<String> retList = new ArrayList<>();
        List<String> baseInsertSql = DataTransferUtil.getInsertSql(baseEntityList);
        if (baseInsertSql != null && !baseInsertSql.isEmpty()) {
            retList.addAll(baseInsertSql);
        }
        return retList;
    }

    /**
     * Maps a target base URL to the user id sent when asking that environment for a context. Every
     * case, the default included, sets the same value, so the result is never null.
     */
    private Long getUserId(String targetEnv) {
        Long userId = null;
        switch (targetEnv) {
            case "https://dev.alpha.example":
                userId = 303581417601122400L;
                break;
            case "https://portal.alpha.example":
                userId = 303581417601122400L;
                break;
            case "http://test.beta.example:8087":
                userId = 303581417601122400L;
                break;
            case "https://beta.example":
                userId = 303581417601122400L;
                break;
            case "http://gamma.example:9082":
                userId = 303581417601122400L;
                break;
            case "http://gamma.example:9080":
                userId = 303581417601122400L;
                break;
            case "http://test.delta.example":
                userId = 303581417601122400L;
                break;
            default:
                userId = 303581417601122400L;
        }

        return userId;
    }

    @ResponseBody
    @RequestMapping("/exportSQL")
    public void exportSQL(HttpServletRequest req, HttpServletResponse response, @RequestBody PublishVO publishVO) {
        try {
            List<Long> ids = null;
            List<String> codes = null;
            List<BusinessObjectEntity> baseEntities = null;

            if (publishVO.getIdList() == null || publishVO.getIdList().size() <= 0) {
                throw new BusinessException("未选中要导出脚本的数据!");
            }
            baseEntities = (List<BusinessObjectEntity>) businessObjectService.listByIds(publishVO.getIdList());
            if (ids == null || ids.isEmpty() || codes == null || codes.isEmpty()) {
                ids = new ArrayList<>(baseEntities.size());
                codes = new ArrayList<>(baseEntities.size());
                for (BusinessObjectEntity entity : baseEntities) {
                    if (entity.getId() != null) {
                        ids.add(entity.getId());
                    }
                    if (StringUtils.isNotBlank(entity.getCode())) {
                        codes.add(entity.getCode());
                    }
                }
            }
            List<String> sqls = new ArrayList<>();
            List<String> deleteSql = this.getDeleteSql(ids);
            List<String> insertSql = this.getInsertSql(baseEntities);
            if (deleteSql != null && !deleteSql.isEmpty()) {
                sqls.addAll(deleteSql);
            }
            if (insertSql != null && !insertSql.isEmpty()) {
                sqls.addAll(insertSql);
            }
            StringBuffer fileName = new StringBuffer();
            // The file name is always "billType.sql", whatever records are exported.
            fileName.append("billType" + ".sql");

            response.setContentType("application/octet-stream; charset=utf-8");
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(fileName.toString(), "UTF-8"));

            OutputStream out = response.getOutputStream();
            // The stream is closed after writing, which ends the response.
            out.write(String.join("\r\n", sqls).getBytes("UTF-8"));
            out.flush();
            out.close();
        } catch (Exception e) {
            logger.error(e.getMessage());
            // Only the status is set, so a client sees an empty 400 response.
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
    }

}
