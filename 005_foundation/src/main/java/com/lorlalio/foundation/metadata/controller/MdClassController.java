/*
 * Serves HTTP endpoints under "cls" for metadata entity classes: detail lookup, save, tree
 * listing, delete, reference lists, paged lookups, a print tree and a SQL export. Most endpoints
 * read the caller's tenant from InvocationInfoProxy and refuse the call unless it equals the
 * configured operator tenant id; the reference-list, paged-lookup and print endpoints skip that
 * check. Data work goes to IMdClassService, and the export also reads attributes and relations
 * through their services. The export builds delete statements and then insert statements through
 * two private helpers, and streams them back as a downloadable .sql file.
 */
package com.lorlalio.foundation.metadata.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.metadata.bean.MdAttributeEntity;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.bean.MdRelationEntity;
import com.lorlalio.foundation.metadata.service.IMdAttributeService;
import com.lorlalio.foundation.metadata.service.IMdClassService;
import com.lorlalio.foundation.metadata.service.IMdRelationService;
import com.lorlalio.foundation.metadata.util.DataTransferUtil;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.foundation.metadata.vo.MdTreeListVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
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

/**
 * Stateless apart from the injected services and the operator tenant id, so one instance can serve
 * concurrent requests.
 */
@Controller
@RequestMapping(value = "cls")
public class MdClassController implements Serializable {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    private static final long serialVersionUID = 1L;

    /**
     * Operator tenant id from the oms.tenantid property. Guarded endpoints call equals on this
     * value with the caller's tenant, so a caller with no tenant id is always refused.
     */
    @Value("${oms.tenantid}")
    private Long omsTenantId;

    @Autowired
    private IMdClassService mdClassService;

    @Autowired
    private IMdAttributeService mdAttributeService;

    @Autowired
    private IMdRelationService mdRelationService;

    /**
     * 查询类型明细
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MdClassVO> queryDetail(@RequestParam Long id) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        // Operator gate shared by queryDetail, save, queryTreeList and delete; any other tenant
        // gets an error response and the service is not called.
        if (!omsTenantId.equals(tenantId)) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        MdClassVO mdClassVo = mdClassService.queryDetail(id);
        return CommonResponse.success(mdClassVo);
    }

    /**
     * 保存，支持新增或更新
     *
     * @param mdClassVo
     * @return
     */
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> save(@RequestBody MdClassVO mdClassVo) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (!omsTenantId.equals(tenantId)) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        // The false flag is passed through unchanged, and the service's CommonResponse is returned
        // as is.
        return mdClassService.saveOrUpdate(mdClassVo, false);
    }

    /**
     * 查询类型树
     *
     * @param projectId
     * @return
     */
    @RequestMapping(value = "/queryTreeList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryTreeList(@RequestParam Long projectId) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (!omsTenantId.equals(tenantId)) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        // The tree list is wrapped under a "data" key in a JSON object rather than returned as a
        // bare array.
        List<MdTreeListVO> pageData = mdClassService.queryTreeList(projectId, false);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", pageData);
        return CommonResponse.success(jsonObject);
    }


    /**
     * 删除接口
     *
     * @param ids
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<Long> ids) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (!omsTenantId.equals(tenantId)) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        // An empty or duplicate-laden id list is handed to the service without checks here.
        return mdClassService.delete(ids);
    }

    /**
     * Has no tenant gate. condition must be a JSON object whose projectId parses as a long; a
     * missing or non-numeric projectId makes the parse throw.
     */
    @RequestMapping(value = "/queryReferList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<MdClassEntity>> queryReferList(@RequestParam String condition, @RequestParam String searchText, @RequestParam String maxSize) {
        JSONObject conditionJson = JSONObject.parseObject(condition);
        Long projectId = Long.parseLong(conditionJson.getString("projectId"));
        List<MdClassEntity> mdClassList = new ArrayList<>();
        mdClassList = mdClassService.queryReferList(projectId, searchText);
        return CommonResponse.success(mdClassList);
    }

    /**
     * Both filters are optional and default paging is page 1 with 10 rows. With no condition and
     * no searchText, the query carries only the paging settings.
     */
    @GetMapping("/refer/list")
    @ResponseBody
    public CommonResponse<IPage<MdClassEntity>> queryReferPageList(@RequestParam(value = "condition", required = false) String condition,
                                                                   @RequestParam(value = "searchText", required = false) String searchText,
                                                                   @RequestParam(value = "pageNumber", defaultValue = "1") int pageNumber,
                                                                   @RequestParam(value = "pageSize", defaultValue = "10") int pageSize) {
        QueryParam param = new QueryParam();
        param.setPageIndex(pageNumber);
        param.setPageSize(pageSize);
        if (StringUtils.isNotBlank(condition)) {
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
            // toString accepts projectId sent either as a JSON number or a string, e.g. 12 or "12"
            // both give 12L. A condition without projectId makes get return null and this line
            // throws.
            Long projectId = Long.valueOf(conditionMap.get("projectId").toString());
            param.getParams().put("projectId", new Parameter("eq", projectId));
        }
        if (StringUtils.isNotBlank(searchText)) {
            // displayName is matched with a "like" filter on the raw search text.
            param.getParams().put("displayName", new Parameter("like", searchText));
        }
        IPage<MdClassEntity> pageData = mdClassService.queryPage(param, false);
        return CommonResponse.success(pageData);
    }

    /**
     * Unlike queryReferPageList, this lookup always adds a filter on the caller's own tenant, so
     * results never cross tenants even without a project filter.
     */
    @RequestMapping(value = "referClsPage", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MdClassEntity>> referClsPage(@RequestParam(defaultValue = "1") int pageNumber,
                                                             @RequestParam(defaultValue = "10") int pageSize,
                                                             @RequestParam(required = false) String relyCondition,
                                                             @RequestParam(required = false) String searchText,
                                                             @RequestParam(required = false) String condition) {
        QueryParam params = new QueryParam();
        // For relyCondition "projectId=42", split gives ["projectId", "42"] and the project filter
        // becomes 42. A value with no '=' has no element 1 and throws.
        if (StringUtils.isNotBlank(relyCondition)) {
            //relyCondition 形如 key=value，取等号后的值作为项目id
            Long projectId = Long.parseLong(relyCondition.split("=")[1]);
            params.getParams().put("projectId", new Parameter("eq", projectId));
        }
        if (StringUtils.isNotBlank(searchText)) {
            params.getParams().put("displayName", new Parameter("like", searchText));
        }
        params.setPageIndex(pageNumber);
        params.setPageSize(pageSize);
        //增加租户过滤，只能查找租户下的数据
        params.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<MdClassEntity> dataPage = mdClassService.queryPage(params, false);
        // Returns the page together with a success message.
        return CommonResponse.success("查询成功！", dataPage);
    }

    /**
     * 查询元数据实体相关信息用于打印
     *
     * @param entityId
     *            实体标识
     * @return
     */
    @GetMapping(value = "/getEntityDetailTree")
    @ResponseBody
    public CommonResponse<JSONObject> findEntityDetailForPrint(@RequestParam Long projectId, @RequestParam Long entityId) {
        JSONObject resp = new JSONObject();
        // Both ids are required; if either is null the request fails with a parameter error and no
        // lookup runs.
        if (null != projectId && null != entityId) {
            resp = mdClassService.getEntityDetailTree(projectId, entityId);
            // An empty JSON object from the service is taken to mean the entity does not exist.
            if(resp.isEmpty()){
                return CommonResponse.error("打印元数据实体查询失败，实体不存在");
            }
            return CommonResponse.success("打印元数据实体查询成功", resp);
        }
        return CommonResponse.error("打印元数据实体查询失败，参数错误!");
    }

    //删除语句
    private List<String> getDeleteSql(Long classId){
        List<String> sqlList = new ArrayList<String>();
        String classTableName = "ejc_metadata_entity";
        String attributeTableName = "ejc_metadata_attribute";
        String relationTableName = "ejc_metadata_relation";

        // The entity id is written unquoted here, while the attribute and relation filters below
        // wrap it in single quotes.
        String classSql = " delete from " + classTableName + " where id = " + classId + ";";
        sqlList.add(classSql);
        //属性
        String attributeSql = " delete from " + attributeTableName  + " where entity_id = '" + classId + "';";
        //关系
        String relationSql = " delete from " + relationTableName + " where source_entity_id = '" + classId + "';";
        sqlList.add(attributeSql);
        sqlList.add(relationSql);
        return sqlList;
    }

    //创建元数据,属性,关系插入语句
    private List<String> getInsertSql(MdClassEntity mdClassEntity,List<MdAttributeEntity> attributeList,List<MdRelationEntity> mdRelationList) throws Exception{
        List<String> retList = new ArrayList<>();

        // The entity is wrapped in a one-element list because DataTransferUtil.getInsertSql works
        // on lists.
        List<MdClassEntity> mdClassList = new ArrayList<>();
        mdClassList.add(mdClassEntity);
        List<String> mdClassInsertSql = DataTransferUtil.getInsertSql(mdClassList);
        List<String> attributeInsertSql = DataTransferUtil.getInsertSql(attributeList);
        List<String> mdRelationInsertSql = DataTransferUtil.getInsertSql(mdRelationList);


        if(mdClassInsertSql != null && !mdClassInsertSql.isEmpty()){
            retList.addAll(mdClassInsertSql);
        }

        if(attributeInsertSql != null && !attributeInsertSql.isEmpty()){
            retList.addAll(attributeInsertSql);
        }

        if(mdRelationInsertSql != null && !mdRelationInsertSql.isEmpty()){
            retList.addAll(mdRelationInsertSql);
        }
        return retList;
    }

    /**
     * 导出SQL
     */
    @ResponseBody
    @RequestMapping(value = "/exportSQL")
    public void exportSQL(HttpServletRequest req, HttpServletResponse response,@RequestBody MdClassVO classVO) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (!omsTenantId.equals(tenantId)) {
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        try {
            List<MdAttributeEntity> attributeList = null;
            List<MdRelationEntity> mdRelationList = null;
            QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<MdAttributeEntity>();
            Long entityId = classVO.getId();
            // Only live attributes (dr = 0) of this entity are exported, in ascending sequence
            // order, so the inserts keep attribute order.
            queryWrapper.eq("entity_id", entityId);
            queryWrapper.eq("dr", 0);
            queryWrapper.orderByAsc("sequence");
            attributeList = mdAttributeService.querylist(queryWrapper);

            Map<String, Object> entryAttrMap = new HashMap<String, Object>();
            //查询关系
            QueryParam queryRelationParam = new QueryParam();
            Map<String, Parameter> paramRelation = new HashMap<String, Parameter>();
            paramRelation.put("dr", new Parameter("eq", 0));
            // Relations are selected where this entity is the source, matching the
            // source_entity_id filter in the delete statements.
            paramRelation.put("source_entity_id", new Parameter("eq", entityId));
            queryRelationParam.setParams(paramRelation);
            LinkedHashMap<String, String> orderMap = new LinkedHashMap<String, String>();
            // Relations are ordered newest first by createTime.
            orderMap.put("createTime", "desc");
            queryRelationParam.setOrderMap(orderMap);
            mdRelationList = mdRelationService.queryList(queryRelationParam, false);


            List<String> sqls = new ArrayList<String>();
            //删除语句
            List<String> deleteSql = getDeleteSql(entityId);
            //获取mdClassEntity
            MdClassEntity mdClassEntity = mdClassService.getById(entityId);
            List<String> insertSql = getInsertSql(mdClassEntity, attributeList, mdRelationList);
            // Deletes must come before inserts so that rows reinserted with the same ids do not
            // clash with existing ones.
            if (deleteSql != null && !deleteSql.isEmpty()) {
                sqls.addAll(deleteSql);
            }
            if(insertSql != null && !insertSql.isEmpty()){
                sqls.addAll(insertSql);
            }



            StringBuffer fileName = new StringBuffer();
            // The file is named after the entity, e.g. an entity named Order gives "Order.sql".
            fileName.append(mdClassEntity.getEntityName() + ".sql");
            response.setContentType("application/octet-stream; charset=utf-8");
            // The name is URL-encoded so non-ASCII entity names survive in the Content-Disposition
            // header.
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(fileName.toString(), "UTF-8"));

            OutputStream out = response.getOutputStream();
            // Statements are joined with CRLF and written as UTF-8, one statement per line.
            out.write(String.join("\r\n",sqls).getBytes("UTF-8"));
            out.flush();
            out.close();
        } catch (Exception e) {
            // Only the exception message is logged, and the client gets 400 with no detail.
            logger.error(e.getMessage());
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
    }

}
