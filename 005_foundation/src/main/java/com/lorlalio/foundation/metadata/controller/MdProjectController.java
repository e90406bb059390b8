/*
 * Provides the HTTP endpoints under "project" for reading, saving, listing and deleting metadata
 * projects, and for copying one project's metadata to another environment. Most endpoints first
 * compare the caller's tenant id from InvocationInfoProxy with the configured omsTenantId and
 * reject any mismatch; queryList, findProjectReferList and queryProjectTree run without that
 * comparison. publish and exportSQL load the same data in the same way: the project, its classes,
 * the classes' live attributes in sequence order, and the project's live relations. getDeleteSql
 * and then getInsertSql turn that data into SQL statements, with the deletes placed first. publish
 * posts the statements as JSON to the chosen target, while exportSQL streams them back as a
 * downloadable file.
 */
package com.lorlalio.foundation.metadata.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.metadata.bean.MdAttributeEntity;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.bean.MdProjectEntity;
import com.lorlalio.foundation.metadata.bean.MdRelationEntity;
import com.lorlalio.foundation.metadata.service.IMdAttributeService;
import com.lorlalio.foundation.metadata.service.IMdClassService;
import com.lorlalio.foundation.metadata.service.IMdProjectService;
import com.lorlalio.foundation.metadata.service.IMdRelationService;
import com.lorlalio.foundation.metadata.util.DataTransferUtil;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.foundation.metadata.vo.PublishVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ResultAsTree;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("project")
public class MdProjectController implements Serializable {

    /**
     * Only publish and exportSQL use this logger, to record the target URL, the remote reply and
     * export failures.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Shared Gson instance that serializes the {"sqls": [...]} payload in publish and parses the
     * remote reply back into a CommonResponse.
     */
    private Gson gson = new Gson();

    private static final long serialVersionUID = 1L;

    /**
     * Tenant id of the platform operator; each guarded endpoint calls equals on this value with
     * the caller's tenant id, so a caller with a null or different tenant id is rejected.
     */
    @Value("${oms.tenantid}")
    private Long omsTenantId;

    /** 可发布的目标环境 */
    @Value("${publishTargets}")
    private List<String> publishTargets;

    @Autowired
    private IMdProjectService projectService;

    @Autowired
    private IMdAttributeService mdAttributeService;

    @Autowired
    private IMdClassService mdClassService;

    @Autowired
    private IMdRelationService mdRelationService;

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MdProjectVO> queryDetail(@RequestParam Long id) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        // Rejected callers get an error response, and the service is never called.
        if (!omsTenantId.equals(tenantId)) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        MdProjectVO projectVo = projectService.queryDetail(id);
        return CommonResponse.success(projectVo);
    }

    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> save(@RequestBody MdProjectVO mdProjectVo) {
        if (!omsTenantId.equals(InvocationInfoProxy.getTenantid())) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        MdProjectEntity entity = new MdProjectEntity();
        // An id means an update: the stored record is reloaded and only databaseName, displayName
        // and projectName are copied onto it, so every other field in the request body is ignored
        // and keeps its stored value.
        if (mdProjectVo.getId() != null) {
            MdProjectVO projectVo = projectService.queryDetail(mdProjectVo.getId());
            projectVo.setDatabaseName(mdProjectVo.getDatabaseName());
            projectVo.setDisplayName(mdProjectVo.getDisplayName());
            projectVo.setProjectName(mdProjectVo.getProjectName());
            entity = BeanMapper.map(projectVo, MdProjectEntity.class);
        } else {
            // New projects start with dr = 0, the same value publish and exportSQL filter
            // attributes and relations on.
            mdProjectVo.setDr(0);
            entity = BeanMapper.map(mdProjectVo, MdProjectEntity.class);
        }
        projectService.saveOrUpdate(entity, false);
        return CommonResponse.success("保存成功");
    }

    @RequestMapping(value = "/pageList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (!omsTenantId.equals(tenantId)) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        // Sets newest-first ordering by createTime on the caller's QueryParam, overwriting any
        // direction the client sent for that key.
        queryParam.getOrderMap().put("createTime", "desc");
        IPage<MdProjectEntity> pageData = projectService.queryPage(queryParam, false);
        JSONObject jsonObject = new JSONObject();
        // The page object is wrapped under a "data" key rather than returned directly.
        jsonObject.put("data", pageData);
        return CommonResponse.success(jsonObject);
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam queryParam){
        // Same query and "data" wrapping as pageList, but without the operator tenant comparison.
        queryParam.getOrderMap().put("createTime", "desc");
        IPage<MdProjectEntity> pageData = projectService.queryPage(queryParam, false);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", pageData);
        return CommonResponse.success(jsonObject);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<Long> ids) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (!omsTenantId.equals(tenantId)) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        projectService.delete(ids);
        return CommonResponse.success("删除成功");
    }

    @GetMapping(value = {"/refer/list"})
    @ResponseBody
    public CommonResponse<IPage<MdProjectEntity>> findProjectReferList(@RequestParam(value = "relyCondition",required = false) String relyCondition, @RequestParam(value = "searchObject",required = false) String searchObject, @RequestParam(value = "searchText",required = false) String searchText, @RequestParam(value = "pageNumber",defaultValue = "1") int pageNumber, @RequestParam(value = "pageSize",defaultValue = "10") int pageSize) {
        // Builds the query from request parameters; pageNumber becomes pageIndex, and the defaults
        // are page 1 with 10 rows.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // projectName and displayName are registered as the fuzzy fields that searchText is
        // applied to.
        param.getFuzzyFields().add("projectName");
        param.getFuzzyFields().add("displayName");
        IPage<MdProjectEntity> pageData = this.projectService.queryPage(param, false);
        return CommonResponse.success(pageData);
    }

    @RequestMapping(value = "/queryProjectTree", method = RequestMethod.GET)
    @ResponseBody
    public List<Map<String, Object>> queryProjectTree(@RequestParam(required = false) String searchText) {
        try {
            List<MdProjectVO> dataList = projectService.queryListTree(searchText);
            // The VOs are converted to plain maps because ResultAsTree.createTreeData works on map
            // lists.
            List<Map> map = BeanMapper.mapList(dataList, Map.class);
            return ResultAsTree.createTreeData(map); //构建项目树形结构
        } catch (Exception e) {
            // On any exception the stack trace is printed and null is returned, so the caller gets
            // an empty body rather than a CommonResponse error.
            e.printStackTrace();

            return null;
        }
    }

    @ResponseBody
    @RequestMapping("publish")
    public CommonResponse<String> publish(@RequestBody PublishVO publishVO) {
        if (!omsTenantId.equals(InvocationInfoProxy.getTenantid())) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        try {
            String targetEnv = publishVO.getTarget();
            // The target must be non-blank and must appear in publishTargets under exact string
            // equality, so a URL that differs only by a trailing slash from the configured entry
            // is refused.
            if(StringUtils.isBlank(targetEnv)){
                return CommonResponse.error("发布数据失败:目标环境域名不能为空!");
            }
            if(!publishTargets.contains(targetEnv)){
                return CommonResponse.error("发布数据失败:目标环境未配置!");
            }
            MdProjectEntity project = projectService.getById(publishVO.getProjectId());
            List<MdAttributeEntity> attributeList = null;
            List<MdRelationEntity> mdRelationList = null;
            QueryParam queryParam = new QueryParam();
            Map<String, Parameter> param = new HashMap<>();
            param.put("projectId", new Parameter("eq", publishVO.getProjectId()));
            queryParam.setParams(param);
            // Classes are selected by projectId alone; unlike attributes and relations, no dr
            // filter is applied to them.
            List<MdClassEntity> mdClassList = mdClassService.queryList(queryParam, false);
            List<Long> classIds = new ArrayList<>();
            // With no classes, classIds stays empty and attributeList and mdRelationList stay
            // null, so relations are fetched only when the project has at least one class.
            if(mdClassList != null && mdClassList.size() >0) {
                mdClassList.forEach(e->classIds.add(e.getId()));
                QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<MdAttributeEntity>();
                // Attributes belong to classes through entity_id, so they are selected by the
                // collected class ids, limited to dr = 0 and sorted by sequence ascending.
                queryWrapper.in("entity_id", classIds);
                queryWrapper.eq("dr", 0);
                queryWrapper.orderByAsc("sequence");
                attributeList = mdAttributeService.querylist(queryWrapper);

                //查询关联关系
                QueryParam queryRelationParam = new QueryParam();
                Map<String, Parameter> paramRelation = new HashMap<>();
                paramRelation.put("dr", new Parameter("eq", 0));
                paramRelation.put("projectId", new Parameter("eq", publishVO.getProjectId()));
                queryRelationParam.setParams(paramRelation);
                LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
                orderMap.put("createTime", "desc");
                queryRelationParam.setOrderMap(orderMap);
                // Relations are selected by projectId with dr = 0, newest first.
                mdRelationList = mdRelationService.queryList(queryRelationParam, false);
            }

            List<String> sqls = new ArrayList<>();
            // Deletes go ahead of inserts so that the target's existing rows for this project are
            // removed before the fresh rows arrive; with no classes, only the project delete is
            // produced.
            List<String> deleteSql = getDeleteSql(publishVO.getProjectId(), classIds);
            List<String> insertSql = getInsertSql(project, mdClassList, attributeList, mdRelationList);
            if (deleteSql != null && !deleteSql.isEmpty()) {
                sqls.addAll(deleteSql);
            }
            if (insertSql != null && !insertSql.isEmpty()) {
                sqls.addAll(insertSql);
            }
            // The fixed transfer path is appended directly to target, so target must be a base URL
            // with no path of its own.
            String url = publishVO.getTarget() + "/ejc-metadata-web/dataTransfer/transferBySql";
            Map<String, Object> params = new HashMap<>();
            params.put("sqls", sqls);
            String paramterStr = gson.toJson(params);
            logger.info("发布数据的url：---------------"+url);
            try {
                // The inner catch covers only the HTTP call and reply parsing and returns a
                // generic failure; the outer catch covers loading and SQL generation and adds the
                // exception message.
                String result = ReferHttpClientUtils.postByJson(url, paramterStr);
                logger.info("发布数据返回的结果：---------------"+result);
                // The remote JSON reply is parsed into a CommonResponse and returned to the caller
                // unchanged.
                return gson.fromJson(result, CommonResponse.class);
            }catch (Exception e){
                e.printStackTrace();
                return CommonResponse.error("发布数据失败");
            }
        }catch (Exception e){
            return CommonResponse.error("发布数据失败:"+e.getMessage());
        }
    }

    /**
     * Builds the statements that clear a project on the target. Example: projectId 7 with classIds
     * [3, 4] gives idStr "('3','4')" and four statements: delete project where id = 7, delete
     * entity where project_id = 7, delete attribute where entity_id in ('3','4'), and delete
     * relation where project_id = '7'.
     */
    private List<String> getDeleteSql(Long projectId, List<Long> classIds) {
        List<String> sqlList = new ArrayList<>();
        String idStr = "";
        String projectTableName = "ejc_metadata_project";
        String classTableName = "ejc_metadata_entity";
        String attributeTableName = "ejc_metadata_attribute";
        String relationTableName = "ejc_metadata_relation";
        String projectSql = " delete from " + projectTableName + " where id = " + projectId + ";";
        // The project delete is always emitted, even when the project has no classes.
        sqlList.add(projectSql);

        if(classIds != null && classIds.size() > 0){
            for (Long id : classIds) {
                // Each id is quoted and followed by a comma; the trailing comma is then cut at
                // lastIndexOf, which depends on the size check above guaranteeing at least one id.
                idStr = idStr + "'" + id + "',";
            }
            idStr = "(" + idStr.substring(0, idStr.lastIndexOf(",")) + ")";

            String classSql = " delete from " + classTableName + " where project_id = "+ projectId + ";";
            sqlList.add(classSql);

            String attributeSql = " delete from " + attributeTableName + " where entity_id in "+ idStr + ";";
            String relationSql = " delete from " + relationTableName + " where project_id = '"+ projectId + "';";
            sqlList.add(attributeSql);
            sqlList.add(relationSql);
        }

        return sqlList;
    }

    /**
     * Collects insert statements in the order project, classes, attributes, relations. Each list
     * goes to DataTransferUtil.getInsertSql, the lists may be null when the project has no
     * classes, and null or empty results are skipped. Exceptions from the utility propagate to
     * publish or exportSQL.
     */
    private List<String> getInsertSql(MdProjectEntity project, List<MdClassEntity> mdClassList, List<MdAttributeEntity> attributeList, List<MdRelationEntity> mdRelationList) throws Exception {
        List<String> retList = new ArrayList<>();
        List<String> projectInsertSql = DataTransferUtil.getInsertSql(Arrays.asList(project));
        List<String> mdClassInsertSql = DataTransferUtil.getInsertSql(mdClassList);
        List<String> attributeInsertSql = DataTransferUtil.getInsertSql(attributeList);
        List<String> mdRelationInsertSql = DataTransferUtil.getInsertSql(mdRelationList);

        if (projectInsertSql != null && !projectInsertSql.isEmpty()) {
            retList.addAll(projectInsertSql);
        }
        if (mdClassInsertSql != null && !mdClassInsertSql.isEmpty()) {
            retList.addAll(mdClassInsertSql);
        }
        if (attributeInsertSql != null && !attributeInsertSql.isEmpty()) {
            retList.addAll(attributeInsertSql);
        }
        if (mdRelationInsertSql != null && !mdRelationInsertSql.isEmpty()) {
            retList.addAll(mdRelationInsertSql);
        }
        return retList;
    }


    /**
     * Produces the same delete-then-insert statements as publish and returns them as an attachment
     * named billType.sql instead of sending them to another environment. Non-operator callers get
     * HTTP 403 with no body.
     */
    @ResponseBody
    @RequestMapping("/exportSQL")
    public void exportSQL(HttpServletRequest req, HttpServletResponse response, @RequestBody PublishVO publishVO) {
        if (!omsTenantId.equals(InvocationInfoProxy.getTenantid())) {
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        try {
            // No target check is needed here, since nothing is sent to another environment.
            MdProjectEntity project = projectService.getById(publishVO.getProjectId());
            List<MdAttributeEntity> attributeList = null;
            List<MdRelationEntity> mdRelationList = null;
            QueryParam queryParam = new QueryParam();
            Map<String, Parameter> param = new HashMap<>();
            param.put("projectId", new Parameter("eq", publishVO.getProjectId()));
            queryParam.setParams(param);
            List<MdClassEntity> mdClassList = mdClassService.queryList(queryParam, false);
            List<Long> classIds = new ArrayList<>();
            if(mdClassList != null && mdClassList.size() >0) {
                mdClassList.forEach(e->classIds.add(e.getId()));
                QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.in("entity_id", classIds);
                queryWrapper.eq("dr", 0);
                queryWrapper.orderByAsc("sequence");
                attributeList = mdAttributeService.querylist(queryWrapper);

                //查询关联关系
                QueryParam queryRelationParam = new QueryParam();
                Map<String, Parameter> paramRelation = new HashMap<>();
                paramRelation.put("dr", new Parameter("eq", 0));
                paramRelation.put("projectId", new Parameter("eq", publishVO.getProjectId()));
                queryRelationParam.setParams(paramRelation);
                LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
                orderMap.put("createTime", "desc");
                queryRelationParam.setOrderMap(orderMap);
                mdRelationList = mdRelationService.queryList(queryRelationParam, false);
            }

            List<String> sqls = new ArrayList<>();
            List<String> deleteSql = getDeleteSql(publishVO.getProjectId(), classIds);
            List<String> insertSql = getInsertSql(project, mdClassList,attributeList,mdRelationList);
            if (deleteSql != null && !deleteSql.isEmpty()) {
                sqls.addAll(deleteSql);
            }
            if (insertSql != null && !insertSql.isEmpty()) {
                sqls.addAll(insertSql);
            }
            StringBuffer fileName = new StringBuffer();
            fileName.append("billType.sql");
            response.setContentType("application/octet-stream; charset=utf-8");
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(fileName.toString(), "UTF-8"));
            OutputStream out = response.getOutputStream();
            // Statements are joined with CRLF and written as UTF-8, one per line, with no newline
            // after the last one.
            out.write(String.join("\r\n",sqls).getBytes("UTF-8"));
            // 刷新输出流
            out.flush();
            // 关闭输出流
            out.close();
        } catch (Exception e) {
            // On failure only the message is logged, and the status is set to 400.
            logger.error(e.getMessage());
            response.setStatus(400);
        }
    }
}
