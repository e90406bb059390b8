/*
 * Serves the print-template REST endpoints under /template/: paged and filtered listing, create,
 * edit and copy, design saves, detail lookups with field formats, and publishing or exporting
 * chosen templates to another environment as SQL. Scoping comes from the per-request context in
 * InvocationInfoProxy (tenant, org, user code), together with the parents of the current org
 * returned by the org API. The base tenant configured as oms.tenantid holds shared templates: code
 * lookups and list queries fall back to it, and saves made under it mark templates as type "1"
 * while other tenants get "2". Publish and export follow one path: resolve a user id for the
 * target, fetch that environment's user context over HTTP, take its orgId, then build
 * delete-then-insert SQL for the selected ids.
 */
package com.lorlalio.foundation.print.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.metadata.api.IMdClassApi;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.print.bean.BusinessObjectEntity;
import com.lorlalio.foundation.print.bean.TemplateEntity;
import com.lorlalio.foundation.print.model.TemplatePageModel;
import com.lorlalio.foundation.print.service.IBusinessObjectService;
import com.lorlalio.foundation.print.service.INumberService;
import com.lorlalio.foundation.print.service.ITemplateService;
import com.lorlalio.foundation.print.util.DataTransferUtil;
import com.lorlalio.foundation.print.util.HttpTookit;
import com.lorlalio.foundation.print.vo.NumberVO;
import com.lorlalio.foundation.print.vo.PublishVO;
import com.lorlalio.foundation.print.vo.TemplateVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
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

/**
 * 打印模板 前端控制器
 */
@RestController
@RequestMapping("/template/")
public class TemplateController {
    /**
     * Parses the remote context and publish responses into a raw CommonResponse, so their data
     * arrives as generic maps, and serializes the SQL payload sent on publish.
     */
    private Gson gson = new Gson();

    /**
     * Tenant whose templates are shared defaults: page adds it as a tenant condition, detailByCode
     * and queryList fall back to it, and save and copyTemplate compare the current tenant with it
     * to choose the template type.
     */
    @Value("${oms.tenantid}")
    private Long BASE_TENANT_ID;

    @Autowired
    private ITemplateService templateService;
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IMdClassApi mdClassApi;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IBusinessObjectService businessObjectService;
    @Autowired
    private INumberService numberService;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Returned unchanged on every detail and detailByCode response, next to the template data.
     */
    @Value("${oms.fileServerPath}")
    private String fileServerPath;

    /** 本程序的地址：也可作为发布、导出的目标环境 */
    @Value("${common.env.feign-client-url}")
    private String selfHost;

    /** 可发布的目标环境 */
    @Value("${publishTargets}")
    private List<String> publishTargets;

    /**
     * Adds scoping to the client's query, then pages templates newest first. It appends one "and"
     * group that can hold an org "in" condition over the current org and its parents, and, for
     * tenants other than 999999, a base-tenant "eq" condition; each sits in its own "or" group.
     * queryPage decides how these groups combine with the client's own params.
     */
    @PostMapping("page")
    public CommonResponse<JSONObject> page(@RequestBody QueryParam queryParam) {
        JSONObject resp = new JSONObject();
        ComplexParam c1 = new ComplexParam();
        c1.setLogic("and");
        ComplexParam c21 = new ComplexParam();
        List<Long> orgIds = new ArrayList<>();
        // If the org call fails or returns no orgs, orgIds stays empty and no org condition is
        // added.
        CommonResponse<List<OrgVO>> orgList = orgApi.findParentsByOrgId(InvocationInfoProxy.getOrgId());
        if (orgList.isSuccess() && orgList.getData() != null && orgList.getData().size() > 0) {
            orgList.getData().forEach(e -> {orgIds.add(e.getId());});
            c21.setLogic("or");
            c21.getParams().put("orgId", new Parameter("in", orgIds));
        }

        ComplexParam c3 = new ComplexParam();
        c3.setLogic("or");
        c3.getParams().put("tenantId", new Parameter("eq", BASE_TENANT_ID));

        // orgIds is never null here, so the check only keeps an empty org group out of the query.
        if (orgIds != null && orgIds.size() > 0) {
            c1.getComplexParams().add(c21);
        }
        // For tenant 999999 the base-tenant condition is left out and only a console line is
        // printed; every other tenant gets the condition.
        if(InvocationInfoProxy.getTenantid().equals(999999L)) {
            System.out.println("平台");
        }else {
            c1.getComplexParams().add(c3);
        }
        queryParam.getComplexParams().add(c1);
        // Puts createTime descending into the order map, replacing any createTime order the client
        // sent.
        queryParam.getOrderMap().put("createTime", "desc");

        // With no billTypeId filter from the client, "ne null" is added so only templates bound to
        // a bill type are paged.
        if (null == queryParam.getParams().get("billTypeId")) {
            queryParam.getParams().put("billTypeId", new Parameter("ne", null));
        }
        // moduleId is turned into a billTypeId "in" filter over that module's bill types and then
        // removed. Example: moduleId "12" whose bill types are 5 and 7 gives billTypeId in [5, 7].
        // If the lookup fails or is empty, the earlier billTypeId filter stays in force and
        // moduleId is still removed.
        if (queryParam.getParams().get("moduleId") != null) {
            Long moduleId = Long.parseLong(queryParam.getParams().get("moduleId").getValue().toString());
            CommonResponse<List<BillTypeVO>> billTypeResponse = billTypeApi.queryBillTypeByModuleId(moduleId);
            if (billTypeResponse.isSuccess() && billTypeResponse.getData() != null && billTypeResponse.getData().size() > 0) {
                List<Long> billTypeList = new ArrayList<Long>();
                for (BillTypeVO vo : billTypeResponse.getData()) {
                    billTypeList.add(vo.getId());
                }
                queryParam.getParams().put("billTypeId", new Parameter("in", billTypeList));
            }
            queryParam.getParams().remove("moduleId");
        }
        IPage<TemplateEntity> pageData = templateService.queryPage(queryParam, false);
        // The records are mapped to VOs, so a new Page is built and its pages, current, size and
        // total are copied from the entity page.
        IPage<TemplateVO> data = new Page<TemplateVO>();
        data.setRecords(BeanMapper.mapList(pageData.getRecords(), TemplateVO.class));
        data.setPages(pageData.getPages());
        data.setCurrent(pageData.getCurrent());
        data.setSize(pageData.getSize());
        data.setTotal(pageData.getTotal());
        resp.put("data", data);
        return CommonResponse.success(resp);
    }

    /**
     * Has two paths. A new template, or an edit of a template whose tenant differs from the
     * caller's, becomes a fresh row in the current tenant after a code check, and its boCode is
     * resolved through bill type, then metadata class, then business object. An edit of the
     * caller's own template reloads the stored row and copies only name, URLs, code, org and
     * allApprove from the request. Every other field in the request is ignored on that path.
     */
    @PostMapping("save")
    public CommonResponse<TemplateVO> save(@RequestBody TemplateVO templateVO) {
        TemplateVO resp = null;
        TemplateEntity dbEntity = null;

        Long curTenantId = InvocationInfoProxy.getTenantid();
        // Example: current tenant 10 and request tenant 1 gives true, so the edit saves a local
        // copy; a null request tenant, or 10, gives false.
        boolean isEditUniversalTemplate = null != templateVO.getTenantId() && !curTenantId.equals(templateVO.getTenantId());

        // 集团通用模板编辑新增复制本地
        if (isEditUniversalTemplate || null == templateVO.getId()) {
            // Any row with this code in the current tenant rejects the save, including when a
            // universal template is being copied locally.
            TemplateEntity entityByCode = templateService.detailByCode(templateVO.getTemplateCode(), curTenantId);
            if (null != entityByCode) {
                return CommonResponse.error("保存失败，编码重复！");
            }

            CommonResponse<BillTypeVO> billType = billTypeApi.getById(templateVO.getBillTypeId());
            // Only a response code of 1 counts as a failed metadata lookup; the class data is then
            // read for its id and project id.
            CommonResponse<MdClassVO> clsResp = mdClassApi.queryDetail(billType.getData().getMetadataId());
            if (1 == clsResp.getCode()) {
                logger.error("保存模板失败，查询单据对应元数据源失败: " + clsResp.getMsg());
                return CommonResponse.error("保存失败，查询单据对应元数据源失败！");
            }

            // The business object is found by the metadata class id and its project id, and its
            // code becomes the template's boCode.
            BusinessObjectEntity bo = businessObjectService.getByEntityIdAndProjectId(
                clsResp.getData().getId(),
                clsResp.getData().getProjectId());
            if (null == bo) {
                return CommonResponse.error("保存失败，该单据类型下未创建业务对象数据源！");
            }

            // Starts from every field of the request, then overwrites boCode and orgId with the
            // resolved and current-context values.
            dbEntity = BeanMapper.map(templateVO, TemplateEntity.class);
            dbEntity.setBoCode(bo.getCode());
            dbEntity.setOrgId(InvocationInfoProxy.getOrgId());

            // 手工设置模板类型为集团、租户模板
            if (BASE_TENANT_ID.equals(curTenantId) || isEditUniversalTemplate) {
                dbEntity.setTemplateType("1");
            } else {
                dbEntity.setTemplateType("2");
            }

            // 编辑集团模板
            if (isEditUniversalTemplate) {
               // A null id makes saveOrUpdate insert a new row instead of changing the other
               // tenant's row. The timestamps are cleared, and the creator is set to the current
               // user.
               dbEntity.setId(null);
               dbEntity.setCreateTime(null);
               dbEntity.setCreateUserCode(null);
               dbEntity.setUpdateTime(null);
               dbEntity.setCreateUserCode(InvocationInfoProxy.getUsercode());
            }

        } else {
            dbEntity = templateService.detail(templateVO.getId());
            TemplateEntity entityByCode = templateService.detailByCode(templateVO.getTemplateCode(), curTenantId);
            // Another row with the same code is allowed only when it is this same record.
            if (null != entityByCode && !entityByCode.getId().equals(dbEntity.getId())) {
                return CommonResponse.error("保存失败，编码重复！");
            }
            dbEntity.setTemplateName(templateVO.getTemplateName());
            dbEntity.setDetailUrl(templateVO.getDetailUrl());
            dbEntity.setDataHandleUrl(templateVO.getDataHandleUrl());
            dbEntity.setTemplateCode(templateVO.getTemplateCode());
            dbEntity.setOrgId(InvocationInfoProxy.getOrgId());
            dbEntity.setAllApprove(templateVO.getAllApprove());
        }

        templateService.saveOrUpdate(dbEntity, false);
        resp = BeanMapper.map(dbEntity, TemplateVO.class);
        return CommonResponse.success("保存成功！", resp);
    }

    /**
     * Finds the template by code in the current tenant only, so base-tenant templates cannot be
     * designed from here. It replaces the content, rebuilds the field relation JSON from that
     * content with TemplatePageModel, and sets the current org. All other stored fields are kept.
     */
    @PostMapping("saveDesign")
    public CommonResponse<String> saveDesign(@RequestBody TemplateVO templateVO) {

        TemplateEntity dbEntity = templateService.detailByCode(templateVO.getTemplateCode(), InvocationInfoProxy.getTenantid());
        if (null == dbEntity) {
            return CommonResponse.error("保存失败，模板不存在！");
        }
        dbEntity.setContent(templateVO.getContent());
        TemplatePageModel model = new TemplatePageModel(templateVO.getContent());
        dbEntity.setFieldRelationJson(model.getRelationJson());
        dbEntity.setOrgId(InvocationInfoProxy.getOrgId());
        templateService.saveOrUpdate(dbEntity, false);
        return CommonResponse.success("保存成功！");
    }

    /**
     * Creates a new row in the current tenant from an existing template found by id. Code, name,
     * URLs and allApprove come from the request; content, field relations and boCode come from the
     * source. The code must be unused in the current tenant.
     */
    @PostMapping("copyTemplate")
    public CommonResponse<String> copyTemplate(@RequestBody TemplateVO templateVO) {
        TemplateEntity dbEntity = templateService.detail(templateVO.getId());
        TemplateEntity saveEntity = new TemplateEntity();

        Long curTenantId = InvocationInfoProxy.getTenantid();
        TemplateEntity entityByCode = templateService.detailByCode(templateVO.getTemplateCode(), curTenantId);
        if (null != entityByCode) {
            return CommonResponse.error("保存失败，编码重复！");
        }

        saveEntity.setTemplateCode(templateVO.getTemplateCode());
        saveEntity.setTemplateName(templateVO.getTemplateName());
        saveEntity.setContent(dbEntity.getContent());
        saveEntity.setFieldRelationJson(dbEntity.getFieldRelationJson());
        saveEntity.setDataHandleUrl(templateVO.getDataHandleUrl());
        saveEntity.setDetailUrl(templateVO.getDetailUrl());
        saveEntity.setBoCode(dbEntity.getBoCode());
        // The target bill type overrides the source one when given. Example: source bill type 5
        // with no target gives 5, and the source boCode is kept; target 7 gives 7 and triggers the
        // lookup below.
        saveEntity.setBillTypeId(null != templateVO.getTargetBillTypeId() ? templateVO.getTargetBillTypeId() : dbEntity.getBillTypeId());
        saveEntity.setBillTypeCode(null != templateVO.getTargetBillTypeCode() ? templateVO.getTargetBillTypeCode() : dbEntity.getBillTypeCode());
        saveEntity.setAllApprove(templateVO.getAllApprove());

        // The business object is looked up again only when the bill type changes, because boCode
        // belongs to the bill type's metadata class.
        if (!saveEntity.getBillTypeId().equals(dbEntity.getBillTypeId())) {
            CommonResponse<BillTypeVO> billType = billTypeApi.getById(saveEntity.getBillTypeId());
            CommonResponse<MdClassVO> clsResp = mdClassApi.queryDetail(billType.getData().getMetadataId());
            if (1 == clsResp.getCode()) {
                logger.error("复制模板失败，查询单据对应元数据源失败: " + clsResp.getMsg());
                return CommonResponse.error("保存失败，查询单据对应元数据源失败！");
            }

            BusinessObjectEntity bo = businessObjectService.getByEntityIdAndProjectId(
                clsResp.getData().getId(),
                clsResp.getData().getProjectId());
            if (null == bo) {
                return CommonResponse.error("保存失败，该单据类型下未创建业务对象数据源！");
            }

            saveEntity.setBoCode(bo.getCode());
        }
        saveEntity.setTemplateType(dbEntity.getTemplateType());
        // The copy always belongs to the caller's tenant and current org, whatever tenant the
        // source had.
        saveEntity.setTenantId(curTenantId);
        saveEntity.setOrgId(InvocationInfoProxy.getOrgId());

        // 手工设置模板类型为集团、租户模板
        if (BASE_TENANT_ID.equals(curTenantId)) {
            saveEntity.setTemplateType("1");
        } else {
            saveEntity.setTemplateType("2");
        }

        templateService.saveOrUpdate(saveEntity, false);
        return CommonResponse.success("模板复制成功！");
    }

    @GetMapping("detail")
    public CommonResponse<TemplateVO> detail(@RequestParam Long id) {
        // Loads by id with no tenant or org filter and adds the file server path.
        TemplateEntity dbEntity = templateService.detail(id);
        TemplateVO resp = BeanMapper.map(dbEntity, TemplateVO.class);
        resp.setFileServerPath(fileServerPath);
        return CommonResponse.success(resp);
    }

    @PostMapping("checkCode")
    public CommonResponse<String> checkCode(@RequestBody QueryParam queryParam) {
        // Forces a current-tenant filter onto the client's query; any match means the code is
        // taken. Rows in the base tenant are not checked.
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<TemplateEntity> list = templateService.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(list)) {
            return CommonResponse.error("编码重复！");
        }
        return CommonResponse.success("编码可以使用！");
    }

    /**
     * Looks the code up in the current tenant, then in the base tenant. Unless the code contains
     * "CFS", it copies each metadata attribute's dataFormat into matching print elements and field
     * relations. These changes only shape the response and nothing is saved.
     */
    @GetMapping("detailByCode")
    public CommonResponse<TemplateVO> detailByCode(@RequestParam String code) {
        TemplateVO resp = null;
        TemplateEntity dbEntity = templateService.detailByCode(code, InvocationInfoProxy.getTenantid());
        if(null == dbEntity) {
            dbEntity = templateService.detailByCode(code, BASE_TENANT_ID);
        }
        if(null == dbEntity) {
            return CommonResponse.error("查询模板失败！");
        }
        // Codes containing "CFS" are returned as stored, with no bill type or metadata lookups.
        if(StringUtils.isNotBlank(code) && code.contains("CFS")) {

        } else {
            CommonResponse<BillTypeVO> billType = billTypeApi.getById(dbEntity.getBillTypeId());
            if(!billType.isSuccess()) {
                return CommonResponse.error("查询单据类型失败！");
            }
            CommonResponse<MdClassVO> clsResp = mdClassApi.queryDetail(billType.getData().getMetadataId());
            if(!clsResp.isSuccess()) {
                return CommonResponse.error("查询单据元数据失败！");
            }
            List<MdAttributeVO> attribute = clsResp.getData().getAttributos();
            if(ListUtil.isNotEmpty(attribute)){
                JSONObject content = JSONObject.parseObject(dbEntity.getContent());
                // Missing content or panels become an empty array, so the element loop does
                // nothing.
                JSONArray panels = content != null && content.getJSONArray("panels") != null ? content.getJSONArray("panels") : new JSONArray();
                JSONArray fieldRelationJson = StringUtils.isNotEmpty(dbEntity.getFieldRelationJson())?JSONObject.parseArray(dbEntity.getFieldRelationJson()):null;
                for (MdAttributeVO attributeVO : attribute){
                  if(StringUtils.isNotEmpty(attributeVO.getDataFormat())) {
                      for(Object o: panels){
                          JSONObject panel = (JSONObject)o;
                          JSONArray printElements = panel.getJSONArray("printElements");
                          if(printElements != null && printElements.size() > 0){
                              for(Object e : printElements){
                                  JSONObject printElement = (JSONObject) e;
                                  JSONObject options = printElement.getJSONObject("options");
                                  JSONObject printElementType = printElement.getJSONObject("printElementType");
                                  // Only text elements whose field holds a dot are matched, on the
                                  // part after the first dot. Example: field "head.amount" with
                                  // attribute "amount" of format X sets options.dataFormat to X;
                                  // "a.b.c" compares "b".
                                  if("text".equals(printElementType.getString("type")) && options.get("field") != null && options.get("field").toString().indexOf(".") >= 0){
                                      String[] fieldParts = options.getString("field").split("\\.");
                                      String fieldName = fieldParts.length > 1 ? fieldParts[1] : null;
                                      if(attributeVO.getAttributeName().equals(fieldName)){
                                          options.put("dataFormat", attributeVO.getDataFormat());
                                      }
                                  }
                              }
                          }
                      }
                      // Field relation entries match when their code equals the attribute name,
                      // with no dot splitting.
                      if(fieldRelationJson != null) {
                              for(int i = 0;i < fieldRelationJson.size();i++){
                                  JSONObject f = (JSONObject)fieldRelationJson.getJSONObject(i);
                                  JSONObject options = f.getJSONObject("options");
                                  if(attributeVO.getAttributeName().equals(f.getString("code"))){
                                      options.put("dataFormat", attributeVO.getDataFormat());
                                  }
                              }
                      }
                  }
                }
                // The changed JSON is written back onto the entity only so the mapped response
                // carries it.
                if(fieldRelationJson != null) {
                    dbEntity.setFieldRelationJson(JSONObject.toJSONString(fieldRelationJson));
                }
                if(content != null) {
                    dbEntity.setContent(JSONObject.toJSONString(content));
                }
            }
        }
        resp = BeanMapper.map(dbEntity, TemplateVO.class);
        resp.setFileServerPath(fileServerPath);
        return CommonResponse.success(resp);
    }

    @PostMapping(value = "delete")
    public CommonResponse<String> delete(@RequestBody Long id) {
        // The request body is the bare id value.
        templateService.removeById(id,false);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Has two modes. A bill type code containing "CFS" lists templates with content in the current
     * tenant, with no org filter and no fallback. Otherwise it filters by bill type and by the
     * current org and its parents. If that finds nothing, it queries the base tenant without the
     * org filter, except for tenant 999999.
     */
    @PostMapping(value = "queryList")
    public CommonResponse<List<TemplateVO>> queryList(@RequestBody TemplateVO templateVO) {
        List<TemplateVO> voList = new ArrayList<>();
        QueryParam queryParam = new QueryParam();
        boolean notcfs = true;
        if(StringUtils.isNotBlank(templateVO.getBillTypeCode()) && templateVO.getBillTypeCode().contains("CFS")) {
            notcfs = false;
            // Only templates whose content is not null count in the "CFS" mode.
            queryParam.getParams().put("content", new Parameter("ne", null));
            queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        }
        if (null != templateVO.getBillTypeId()) {
            queryParam.getParams().put("billTypeId", new Parameter("eq", templateVO.getBillTypeId()));
        }
        if (StringUtils.isNotBlank(templateVO.getBillTypeCode())) {
            queryParam.getParams().put("billTypeCode", new Parameter("eq", templateVO.getBillTypeCode()));
        }
        List<TemplateEntity> list = new ArrayList<>();
        if(notcfs) {
            List<Long> orgIds = new ArrayList<>();
            CommonResponse<List<OrgVO>> orgList = orgApi.findParentsByOrgId(InvocationInfoProxy.getOrgId());
            if (orgList.isSuccess() && orgList.getData() != null && orgList.getData().size() > 0) {
                orgList.getData().forEach(e -> {orgIds.add(e.getId());});
                queryParam.getParams().put("orgId", new Parameter("in", orgIds));
            }
        }
        list = templateService.queryList(queryParam, false);
        // Example: a tenant other than 999999 with no templates in its org chain for bill type 5
        // gets the base tenant's templates for bill type 5.
        if (CollectionUtils.isEmpty(list) && notcfs) {
            if(InvocationInfoProxy.getTenantid().equals(999999L)) {
                System.out.println("平台");
            }else {
                queryParam.getParams().remove("orgId");
                queryParam.getParams().put("tenantId", new Parameter("eq", BASE_TENANT_ID));
                list  = templateService.queryList(queryParam, false);
            }
        }
        if (CollectionUtils.isNotEmpty(list)) {
            voList = BeanMapper.mapList(list, TemplateVO.class);
        }
        return CommonResponse.success(voList);
    }

    /**
     * Sends the selected templates to another environment. The checks run in order (blank target,
     * known user id, configured target), then the target's user context is fetched with that user
     * id. Its fields build the authority header, and its orgId is passed to the insert SQL.
     * Failures return error responses rather than throwing.
     */
    @ResponseBody
    @RequestMapping(value = "publish")
    public CommonResponse<String> publish(@RequestBody PublishVO publishVO) {
        try {
            String targetEnv = publishVO.getTarget();
            if (StringUtils.isBlank(targetEnv)) {
                return CommonResponse.error("发布数据失败:目标环境域名不能为空!");
            }
            Long userId = getUserId(publishVO.getTarget());
            if (userId == null) {
                return CommonResponse.error("发布数据失败:请联系管理员配置该环境的用户id!");
            }
            if (!publishTargets.contains(targetEnv)) {
                return CommonResponse.error("发布数据失败:目标环境未配置!");
            }
            Long orgId = null;
            Map<String, String> headers = new HashMap<>();
            String contextUrl = publishVO.getTarget() +  "/portal/usercontext/getcontext";
            Map<String, Object> contextParams = new HashMap<>();
            contextParams.put("userid", userId);
            String resultContext = HttpTookit.get(contextUrl, contextParams, headers);
            // Because the response is parsed into a raw CommonResponse, getData yields a generic
            // map keyed by the remote context fields.
            CommonResponse<Map<String, Object>> back = gson.fromJson(resultContext, CommonResponse.class);
            if (!back.isSuccess()) {
                return CommonResponse.error("发布数据失败:获取对应环境上下文失败！");
            }
            Map<String, Object> context = back.getData();
            // A semicolon-separated key=value string built from the remote context; absent keys
            // appear as the text "null".
            String authority = "userType="+context.get("userType") +
                ";userCode=" + context.get("userCode") +
                ";userName="+context.get("userName") +
                ";orgId="+context.get("orgId") +
                ";orgName="+context.get("orgName") +
                ";tenantid="+context.get("tenantid") +
                ";token="+context.get("token") +
                ";u_logints="+context.get("u_logints") +
                ";u_usercode="+context.get("u_usercode") +
                ";userId="+context.get("userId") ;
            // orgId is parsed from its string form; text that is not a whole number throws, and
            // the outer catch returns that message.
            orgId = Long.parseLong(context.get("orgId").toString());
            headers.put("authority",authority);
            List<Long> ids = null;
            List<TemplateEntity> baseEntities = null;
            if(CollectionUtils.isNotEmpty(publishVO.getIdList())) {
                //批量发版
                baseEntities = (List<TemplateEntity>) templateService.listByIds(publishVO.getIdList());
            }else {
                return CommonResponse.error("未选中要发布的数据");
            }
            // ids starts as null, so it is always rebuilt from the loaded entities, skipping any
            // without an id.
            if (ids == null || ids.isEmpty()) {
                ids = new ArrayList<>(baseEntities.size());
                for (TemplateEntity entity : baseEntities) {
                    if (entity.getId() == null) {
                        continue;
                    }
                    ids.add(entity.getId());
                }
            }

            // Deletes come before inserts, so publishing again replaces rows with the same ids on
            // the target.
            List<String> sqls = new ArrayList<>();
            List<String> deleteSql = getDeleteSql(ids);
            List<String> insertSql = getInsertSql(baseEntities, orgId);
            if (deleteSql != null && !deleteSql.isEmpty()) {
                sqls.addAll(deleteSql);
            }
            if (insertSql != null && !insertSql.isEmpty()) {
                sqls.addAll(insertSql);
            }

            // Posts {"sql": [...]} to the target's transfer endpoint and returns its parsed
            // response as is.
            String url = publishVO.getTarget() +  "/ejc-print-web/dataTransfer/transferBySql";
            Map<String, Object> params = new HashMap<>();
            params.put("sql", sqls);
            String paramterStr = gson.toJson(params);
            logger.info("发布数据的url："+"---------------" + url);
            // HTTP or parse failures of this call return a fixed message; earlier failures reach
            // the outer catch, which adds the exception message.
            try {
                String result = HttpTookit.postByJson(url, paramterStr, headers);
                logger.info("发布数据返回的结果："+"---------------" + result);
                return gson.fromJson(result, CommonResponse.class);
            }catch (Exception e){
                e.printStackTrace();
                return CommonResponse.error("发布参照数据失败");
            }
        }catch (Exception e){
            return CommonResponse.error("发布参照数据失败:"+e.getMessage());
        }

    }

    /**
     * Builds one delete statement covering all ids, each quoted. Example: [3, 8] gives " delete
     * from ejc_print_template where id in ('3','8')". Null or empty input gives null, and callers
     * then add no delete.
     */
    private List<String> getDeleteSql(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return null;
        }
        String idStr = "";
        List<String> sqlList = new ArrayList<>();
        for (Long id : ids) {
            idStr+="'" + id + "',";
        }
        idStr = "(" + idStr.substring(0, idStr.lastIndexOf(",")) + ")";
        String baseTableName = "ejc_print_template";
        String deleteBaseSql = " delete from " + baseTableName + " where id in " + idStr;
        sqlList.add(deleteBaseSql);
        return sqlList;
    }

    /**
     * Delegates to DataTransferUtil.getInsertSql2 with the target org id; a null or empty result
     * gives an empty list.
     */
    private List<String> getInsertSql(List<TemplateEntity> baseEntityList, Long orgId) throws Exception {
        List<String> retList = new ArrayList<>();
        //生成主表的sql
        List<String> baseInsertSql = DataTransferUtil.getInsertSql2(baseEntityList,orgId);
        if (baseInsertSql != null && !baseInsertSql.isEmpty()) {
            retList.addAll(baseInsertSql);
        }


        return retList;
    }

    /**
     * Maps each listed target to one fixed user id. Any other target gets that id only when it
     * equals selfHost, and null otherwise, which makes publish and export stop.
     */
    private Long getUserId(String targetEnv) {
        Long userId = null;
        switch (targetEnv) {
            case "https://alpha.example" :
                userId = 303581417601122400L;
                break;
            case "https://beta.example" :
                userId = 303581417601122400L;
                break;
            case "http://gamma.example:8087" :
                userId = 303581417601122400L;
                break;
            case "https://delta.example" :
                userId = 303581417601122400L;
                break;
            case "http://epsilon.example:9082" :
                userId = 303581417601122400L;
                break;
            case "http://epsilon.example:9080" :
                userId = 303581417601122400L;
                break;
            default:
                userId = targetEnv.equals(selfHost) ? 303581417601122400L : null;
        }
        return userId;
    }

    /**
     * Follows the same steps as publish, including the remote context call that supplies orgId. It
     * then writes the statements, joined by CRLF, to the response as a billType.sql attachment
     * instead of posting them.
     */
    @ResponseBody
    @RequestMapping(value = "/exportSQL")
    public void exportSQL(HttpServletRequest req, HttpServletResponse response, @RequestBody PublishVO publishVO) {
        try {
            String targetEnv = publishVO.getTarget();
            if (StringUtils.isBlank(targetEnv)) {
                throw new BusinessException("导出脚本失败:目标环境域名不能为空!");
            }
            Long userId = getUserId(publishVO.getTarget());
            if (userId == null) {
                throw new BusinessException("导出脚本失败:请联系管理员配置该环境的用户id!");
            }
            if (!publishTargets.contains(targetEnv)) {
                throw new BusinessException("导出脚本失败:目标环境未配置!");
            }
            Long orgId = null;
            Map<String, String> headers = new HashMap<>();
            String contextUrl = publishVO.getTarget() + "/portal/usercontext/getcontext";
            Map<String, Object> contextParams = new HashMap<>();
            contextParams.put("userid", userId);
            String resultContext = HttpTookit.get(contextUrl, contextParams, headers);
            CommonResponse<Map<String, Object>> back = gson.fromJson(resultContext, CommonResponse.class);
            if (!back.isSuccess()) {
                throw new BusinessException("导出脚本失败:获取对应环境上下文失败！");
            }
            Map<String, Object> context = back.getData();
            String authority = "userType=" + context.get("userType") +
                    ";userCode=" + context.get("userCode") +
                    ";userName=" + context.get("userName") +
                    ";orgId=" + context.get("orgId") +
                    ";orgName=" + context.get("orgName") +
                    ";tenantid=" + context.get("tenantid") +
                    ";token=" + context.get("token") +
                    ";u_logints=" + context.get("u_logints") +
                    ";u_usercode=" + context.get("u_usercode") +
                    ";userId=" + context.get("userId");
            orgId = Long.parseLong(context.get("orgId").toString());
            headers.put("authority", authority);
            List<Long> ids = null;
            List<TemplateEntity> baseEntities = null;
            if (CollectionUtils.isNotEmpty(publishVO.getIdList())) {
                //批量导出
                baseEntities = (List<TemplateEntity>) templateService.listByIds(publishVO.getIdList());
            } else {
                // Throwing here sends control to the catch, which ends the request with status 400
                // and no body.
                throw new BusinessException("未选中要导出脚本的数据!");
            }
            if (ids == null || ids.isEmpty()) {
                ids = new ArrayList<>(baseEntities.size());
                for (TemplateEntity entity : baseEntities) {
                    if (entity.getId() == null) {
                        continue;
                    }
                    ids.add(entity.getId());
                }
            }

            List<String> sqls = new ArrayList<>();
            List<String> deleteSql = getDeleteSql(ids);
            List<String> insertSql = getInsertSql(baseEntities, orgId);
            if (deleteSql != null && !deleteSql.isEmpty()) {
                sqls.addAll(deleteSql);
            }
            if (insertSql != null && !insertSql.isEmpty()) {
                sqls.addAll(insertSql);
            }

            StringBuffer fileName = new StringBuffer();
            fileName.append("billType").append(".").append("sql");
            response.setContentType("application/octet-stream; charset=utf-8");
            response.setHeader("Content-Disposition", "attachment; filename=" +
                    URLEncoder.encode(fileName.toString(), "UTF-8"));
            OutputStream out = response.getOutputStream();
            // The whole script is encoded as UTF-8 and written in one call.
            out.write(String.join("\r\n", sqls).getBytes("UTF-8"));
            out.flush();
            out.close();
        } catch (Exception e) {
            logger.error(e.getMessage());
            // Every failure, including validation, is only logged and returned as status 400.
            response.setStatus(400);
        }
    }

    @PostMapping("initCFSData")
    public CommonResponse<TemplateVO> initCFSData(@RequestBody TemplateVO templateVO) {
        // Upserts by code in the current tenant. An existing template gets only the new name; a
        // new one is mapped from the request with the current org.
        TemplateEntity dbEntity = templateService.detailByCode(templateVO.getTemplateCode(), InvocationInfoProxy.getTenantid());
        if(dbEntity != null) {
            dbEntity.setTemplateName(templateVO.getTemplateName());
        }else {
            templateVO.setOrgId(InvocationInfoProxy.getOrgId());
            dbEntity = BeanMapper.map(templateVO, TemplateEntity.class);
        }
        templateService.saveOrUpdate(dbEntity, false);
        return CommonResponse.success(BeanMapper.map(dbEntity, TemplateVO.class));
    }

    /**
     * @description 套打获取流水号
     */
    @GetMapping("printNumer")
    public CommonResponse<NumberVO> printNumer(@RequestParam Long templateId, @RequestParam String templateCode,
        @RequestParam Long billId) {
        // Delegates fully to the number service and returns its response unchanged.
        return numberService.printNumer(templateId, templateCode, billId);
    }
}
