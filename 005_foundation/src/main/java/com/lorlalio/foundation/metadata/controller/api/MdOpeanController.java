/*
 * Exposes HTTP endpoints under "api/" that run batched bill queries, describe references and
 * metadata, and assemble the data a print template fills in. Each print endpoint reads the main
 * entity's description, fetches its row, resolves type-1 relations through loadAttrRefData, then
 * loads every class whose parentId equals metaId as child rows, and finally attaches approval
 * history and comments. loadClsData builds the column list, filter and sort order for one class,
 * and may merge extension field values when extFieldsModeOpen reports them enabled. Every row read
 * goes through reqResult, which posts a JSON request to the owning project's commonQuery endpoint.
 * The only state shared between steps is per request: the relation map and the cache map handed to
 * loadAttrRefData.
 */
package com.lorlalio.foundation.metadata.controller.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
import com.lorlalio.foundation.comment.api.ICommentApi;
import com.lorlalio.foundation.comment.vo.CommentVO;
import com.lorlalio.foundation.metadata.bean.CustomFieldEntity;
import com.lorlalio.foundation.metadata.bean.CustomObjEntity;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.service.ICustomObjService;
import com.lorlalio.foundation.metadata.service.IMdClassService;
import com.lorlalio.foundation.metadata.service.IMdOpenService;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.metadata.vo.MdRelationVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Holds no per-request state in fields; everything mutable is created inside each call, and every
 * endpoint answers with a CommonResponse.
 */
@Controller
@RequestMapping("api/")
public class MdOpeanController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Used only while merging extension data, to read the custom field definitions of a class.
     */
    @Autowired
    private ICustomObjService customObjService;

    /**
     * Runs the batched data queries, and resolves a metadata id into the project and database
     * names that every remote row query needs.
     */
    @Autowired
    private IMdOpenService mdOpenService;

    /**
     * Gives the attribute, relation and table description of a class, and lists the child classes
     * of a main class.
     */
    @Autowired
    private IMdClassService mdClassService;

    /**
     * Source of the approval history attached to printed bills.
     */
    @Autowired
    private IBpmApi bpmApi;

    /**
     * Source of the comments attached to printed bills as CommentInfo.
     */
    @Autowired
    private ICommentApi commentApi;

    /**
     * Supplies the base host that prefixes every remote query URL built here.
     */
    @Autowired
    private EnvironmentTools environmentTools;

    //通过物理表名查询数据接口
    private final String COMMON_REQ_URL = "/commonQuery/queryBillInfoByProperty";

    //非法字符
    private final String REGX = "INSERT\\s|DELETE\\s|UPDATE\\s|TRUNCATE\\s|DROP\\s";

    /**
     * 通过单据类型和查询条件批量查询数据列表
     * @return 返回值
     */
    @PostMapping("queryDataList")
    @ResponseBody
    public CommonResponse<Map<String, List<JSONObject>>> queryDataList(@RequestBody Map<String, String> billTypeAndSql) {
        // Each key of the request is a bill type and each value is its filter; the results of all
        // queries are merged into this one map.
        Map<String, List<JSONObject>> resp = new HashMap<>();
        // A null or empty body is rejected before any query is submitted.
        if (MapUtils.isEmpty(billTypeAndSql)) {
            return CommonResponse.error("查询参数为空！");
        }
        //validate 数据库操作是非法字符
        Pattern compile = Pattern.compile(REGX, Pattern.CASE_INSENSITIVE);
        // Every value is checked before any query starts, so one bad filter rejects the whole
        // batch. A match needs the keyword followed by whitespace: "DELETE FROM t" is rejected,
        // while a column such as update_time passes because the underscore is not whitespace.
        for (String sql : billTypeAndSql.values()) {
            if (compile.matcher(sql.toUpperCase()).find()) {
                return CommonResponse.error("查询语句含有非法参数");
            }
        }
        // All queries are submitted before any result is awaited, so waiting on one future does
        // not hold back the submission of the others.
        List<Future<Map<String, List<JSONObject>>>> futures = new ArrayList<>();
        for (String billType : billTypeAndSql.keySet()) {
            futures.add(this.mdOpenService.executorDataQuery(billType, billTypeAndSql.get(billType)));
        }
        // Results are awaited in submission order, and later maps overwrite earlier keys through
        // putAll. The first failed future returns an error, discards what was merged so far, and
        // leaves the remaining futures running uncancelled.
        for (Future<Map<String, List<JSONObject>>> future : futures) {
            try {
                resp.putAll(future.get());
            } catch(Exception e) {
                logger.error("异步获取匹配数据列表异常：", e);
                return CommonResponse.error("查询数据列表失败");
            }
        }
        return CommonResponse.success(resp);
    }



    /**
     * 查询参照描述
     *
     * @param refCode 参照编码
     */
    @RequestMapping(value="queryByRefCode",method= RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MdReferVO> queryByRefCode(@RequestParam(value="refCode", required=true) String refCode) {
        // A null result still counts as success here. Any exception is logged with its message
        // only and is reported as a generic query failure.
        try{
            MdReferVO refVO = mdOpenService.queryByRefCode(refCode);
            return CommonResponse.success(refVO);
        }catch (Exception e){
            logger.error("系统异常："+e.getMessage());
            e.printStackTrace();
            return CommonResponse.error("查询失败");
        }
    }

    /**
     * 查询元数据
     *
     * @param id 元数据id
     */
    @RequestMapping(value="queryMetadataById",method= RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MdReferVO> queryMetadataById(@RequestParam(value="id", required=true) Long id) {
        try{
            MdReferVO refVO = mdOpenService.queryMetadataById(id);
            // Unlike queryByRefCode, a missing metadata record is reported as an error rather than
            // as a success with null data.
            if(refVO!=null){
                logger.info("元数据id对应的元数据信息:"+refVO);
                return CommonResponse.success(refVO);
            }else{
                logger.error("未查询到该元数据id对应的元数据信息，元数据id:"+id);
                return CommonResponse.error("未查询到该元数据id对应的元数据信息");
            }

        }catch (Exception e){
            logger.error("系统异常："+e.getMessage());
            e.printStackTrace();
            return CommonResponse.error("查询失败");
        }
    }


    // 通用 打印模板的数据查询接口
    @RequestMapping(value="queryCommonPrintData",method= RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryCommonPrintData(@RequestParam("metaId") Long metaId, @RequestParam("dataId") Long dataId)
        throws JsonProcessingException {

        JSONObject resp = new JSONObject();
        JSONObject data = new JSONObject();
        JSONObject mainClsData = null;

        // refVO supplies the project and database names used by every later query; mainCls
        // supplies the columns, relations and table name of the main entity.
        MdReferVO refVO = this.mdOpenService.queryMetadataById(metaId);
        MdClassVO mainCls = this.mdClassService.queryDetail(metaId);
        // Fetches the main row by its id; the extension fields of the main entity are merged into
        // this row when enabled.
        JSONArray queryData = loadClsData(refVO, mainCls, dataId.toString(), true);
        // A missing main row yields a success response with null data, not an error, so the caller
        // prints nothing.
        if (null == queryData || queryData.isEmpty()) {
            logger.info("主实体【{},表：{}】查询Id【{}】对应记录为空，则打印数据为空！", mainCls.getEntityFullName(), mainCls.getTableName(), dataId);
            return CommonResponse.success(null);
        }

        // Only type-1 relations are resolved. Each is keyed by its source attribute name cut
        // before "(", so "vendorId(x)" becomes "vendorId". The name must contain "(": with no "(",
        // indexOf gives -1 and substring throws.
        Map<String, MdRelationVO> printRelationMap = new HashMap<>();
        mainCls.getRelations().stream().filter(r -> r.getType().intValue() == 1).forEach(r -> printRelationMap.put(
            r.getSourceAttributeName().substring(0, r.getSourceAttributeName().indexOf("(")), r));

        //存储关联实体
        Map<String, MdClassVO> cache = new HashMap<>();
        // Replaces each relation id in the main rows with the referenced row itself.
        if (!printRelationMap.isEmpty()) {
            loadAttrRefData(queryData, printRelationMap, cache);
        }

        // The query filters on a single id, so the first element is taken as the one main record.
        mainClsData = (JSONObject) queryData.get(0);
        QueryParam queryParam = new QueryParam();
        // Child classes are those whose parentId is the main metadata id.
        queryParam.getParams().put("parentId", new Parameter("eq", metaId));
        List<MdClassEntity> clsList = this.mdClassService.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(clsList)) {
            for (MdClassEntity cls : clsList) {
                // The same relation map is reused for each child, so it is cleared first to stop
                // the previous class's relations from being resolved against these rows.
                printRelationMap.clear();
                MdClassVO clsVo = this.mdClassService.queryDetail(cls.getId());

                clsVo.getRelations().stream().filter(r -> r.getType().intValue() == 1).forEach(r -> printRelationMap
                    .put(r.getSourceAttributeName().substring(0, r.getSourceAttributeName().indexOf("(")), r));

                // Child rows are selected by their foreign key column equal to dataId; a child
                // class without a foreign key column gives an empty array.
                JSONArray resultArr = loadClsData(refVO, clsVo, dataId.toString(), false);
                loadAttrRefData(resultArr, printRelationMap, cache);
                // Child rows are nested in the main row under the entity name with every "Entity"
                // removed, e.g. "OrderItemEntity" becomes "OrderItem".
                mainClsData.put(clsVo.getEntityName().replace("Entity", ""), resultArr);
            }
        }

        // For a missing billState, or a billState of 0, 1 or 4, the approval service is not called
        // and ApproveInfo is an empty list.
        if (mainClsData.get("billState")==null || mainClsData.getInteger("billState") == 0 || mainClsData.getInteger("billState") == 1 || mainClsData.getInteger("billState") == 4) {
            mainClsData.put("ApproveInfo",new ArrayList());
        } else {
            // Whatever data the approval call returns is stored as it is.
            CommonResponse<List<BpmApproveHistoryInfo>> approveList = this.bpmApi.queryHistoryById(dataId);
            mainClsData.put("ApproveInfo", approveList.getData());

        }
        // CommentInfo is set only when the comment call succeeds; on a failed call the key is left
        // out of the main row.
        CommonResponse<List<CommentVO>> commentData = this.commentApi.queryListByBillId(dataId);
        if (commentData.isSuccess()) {
            if (null == commentData.getData()||commentData.getData().size() <= 0 ) {
                mainClsData.put("CommentInfo", new ArrayList());
            }else{
                List<JSONObject> commentList = new ArrayList<>();
                commentData.getData().forEach(comment -> {
                    JSONObject json = new JSONObject();
                    json.put("commentUserName", comment.getUserName());
                    json.put("commentContent", comment.getContent());
                    // A fresh formatter is made for each comment, so no SimpleDateFormat instance
                    // is shared between threads.
                    json.put("commentCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(comment.getCreateTime()));
                    commentList.add(json);
                });
                mainClsData.put("CommentInfo", commentList);
            }
        }




        // The main row, now holding its nested children, approvals and comments, becomes the only
        // top-level entry, under the main entity name without "Entity".
        data.put(mainCls.getEntityName().replace("Entity", ""), mainClsData);

        return CommonResponse.success("查询详情成功！", data);
    }


    // 通用 打印模板的数据查询接口
    @RequestMapping(value="queryCommonPrintDataAllApprove",method= RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryCommonPrintDataAllApprove(@RequestParam("metaId") Long metaId, @RequestParam("dataId") Long dataId)
        throws JsonProcessingException {

        // Builds the same structure as queryCommonPrintData; the only difference is the call that
        // supplies the approval history.
        JSONObject resp = new JSONObject();
        JSONObject data = new JSONObject();
        JSONObject mainClsData = null;

        // refVO supplies the project and database names for every remote query; mainCls describes
        // the main entity.
        MdReferVO refVO = this.mdOpenService.queryMetadataById(metaId);
        MdClassVO mainCls = this.mdClassService.queryDetail(metaId);
        // Fetches the main row by id; the same empty-result rule as the other print endpoints
        // follows.
        JSONArray queryData = loadClsData(refVO, mainCls, dataId.toString(), true);
        if (null == queryData || queryData.isEmpty()) {
            logger.info("主实体【{},表：{}】查询Id【{}】对应记录为空，则打印数据为空！", mainCls.getEntityFullName(), mainCls.getTableName(), dataId);
            return CommonResponse.success(null);
        }

        // Keys type-1 relations by their source attribute name cut before "("; that name must
        // contain "(".
        Map<String, MdRelationVO> printRelationMap = new HashMap<>();
        mainCls.getRelations().stream().filter(r -> r.getType().intValue() == 1).forEach(r -> printRelationMap.put(
            r.getSourceAttributeName().substring(0, r.getSourceAttributeName().indexOf("(")), r));

        //存储关联实体
        Map<String, MdClassVO> cache = new HashMap<>();
        // Nests the referenced rows into the main rows in place of their ids.
        if (!printRelationMap.isEmpty()) {
            loadAttrRefData(queryData, printRelationMap, cache);
        }

        mainClsData = (JSONObject) queryData.get(0);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("parentId", new Parameter("eq", metaId));
        List<MdClassEntity> clsList = this.mdClassService.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(clsList)) {
            for (MdClassEntity cls : clsList) {
                // The relation map is cleared so that only this child class's relations are
                // resolved.
                printRelationMap.clear();
                MdClassVO clsVo = this.mdClassService.queryDetail(cls.getId());

                clsVo.getRelations().stream().filter(r -> r.getType().intValue() == 1).forEach(r -> printRelationMap
                    .put(r.getSourceAttributeName().substring(0, r.getSourceAttributeName().indexOf("(")), r));

                JSONArray resultArr = loadClsData(refVO, clsVo, dataId.toString(), false);
                loadAttrRefData(resultArr, printRelationMap, cache);
                mainClsData.put(clsVo.getEntityName().replace("Entity", ""), resultArr);
            }
        }

        // Unfinished states (null, 0, 1 or 4) get an empty approval list without calling the
        // approval service.
        if (mainClsData.get("billState")==null || mainClsData.getInteger("billState") == 0 || mainClsData.getInteger("billState") == 1 || mainClsData.getInteger("billState") == 4) {
            mainClsData.put("ApproveInfo",new ArrayList());
        } else {
            // Uses queryAllHistoryByBillId, whereas queryCommonPrintData uses queryHistoryById.
            CommonResponse<List<BpmApproveHistoryInfo>> approveList = this.bpmApi.queryAllHistoryByBillId(dataId);
            mainClsData.put("ApproveInfo", approveList.getData());

        }

        // As in the other print endpoints, CommentInfo is left out when the comment call fails.
        CommonResponse<List<CommentVO>> commentData = this.commentApi.queryListByBillId(dataId);
        if (commentData.isSuccess()) {
            if (null == commentData.getData()||commentData.getData().size() <= 0 ) {
                mainClsData.put("CommentInfo", new ArrayList());
            }else{
                List<JSONObject> commentList = new ArrayList<>();
                commentData.getData().forEach(comment -> {
                    JSONObject json = new JSONObject();
                    json.put("commentUserName", comment.getUserName());
                    json.put("commentContent", comment.getContent());
                    json.put("commentCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(comment.getCreateTime()));
                    commentList.add(json);
                });
                mainClsData.put("CommentInfo", commentList);
            }
        }


        // The main row is the only top-level entry, keyed by the entity name without "Entity".
        data.put(mainCls.getEntityName().replace("Entity", ""), mainClsData);

        return CommonResponse.success("查询详情成功！", data);
    }










    /**
     * 通用 打印模板的数据查询接口（detail详情节点）
     * @param metaId 元数据id
     * @param dataId 数据Id
     * @return 返回值
     * @throws JsonProcessingException 解析异常
     */
    @RequestMapping(value="queryCommonPrintDetail",method= RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryCommonPrintDetail(@RequestParam("metaId") Long metaId, @RequestParam("dataId") Long dataId)
        throws JsonProcessingException {

        JSONObject resp = new JSONObject();
        JSONObject data = new JSONObject();
        JSONObject mainClsData = null;

        // refVO and mainCls play the same roles as in queryCommonPrintData, but this endpoint
        // returns a flat structure: every node sits at the top level of data, wrapped by
        // formatJsonData.
        MdReferVO refVO = this.mdOpenService.queryMetadataById(metaId);
        MdClassVO mainCls = this.mdClassService.queryDetail(metaId);
        JSONArray queryData = loadClsData(refVO, mainCls, dataId.toString(), true);
        if (null == queryData || queryData.isEmpty()) {
            logger.info("主实体【{},表：{}】查询Id【{}】对应记录为空，则打印数据为空！", mainCls.getEntityFullName(), mainCls.getTableName(), dataId);
            return CommonResponse.success(null);
        }


        // Keys type-1 relations by the source attribute name cut before "("; that name must
        // contain "(".
        Map<String, MdRelationVO> printRelationMap = new HashMap<>();
        mainCls.getRelations().stream().filter(r -> r.getType().intValue() == 1).forEach(r -> printRelationMap.put(
            r.getSourceAttributeName().substring(0, r.getSourceAttributeName().indexOf("(")), r));

        //存储关联实体
        Map<String, MdClassVO> cache = new HashMap<>();
        if (!printRelationMap.isEmpty()) {
            // This overload leaves the main rows unchanged and writes each relation's referenced
            // rows into data under the relation key.
            loadAttrRefData(queryData, printRelationMap, cache, data);
        }

        mainClsData = (JSONObject) queryData.get(0);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("parentId", new Parameter("eq", metaId));
        List<MdClassEntity> clsList = this.mdClassService.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(clsList)) {
            for (MdClassEntity cls : clsList) {
                // Clears the shared relation map so that only this child class's relations are
                // resolved.
                printRelationMap.clear();
                MdClassVO clsVo = this.mdClassService.queryDetail(cls.getId());
                clsVo.getRelations().stream().filter(r -> r.getType().intValue() == 1).forEach(r -> printRelationMap
                    .put(r.getSourceAttributeName().substring(0, r.getSourceAttributeName().indexOf("(")), r));

                JSONArray resultArr = loadClsData(refVO, clsVo, dataId.toString(), false);
                // The referenced rows of child relations are also written to top-level keys in
                // data. A child relation key that equals a main relation key overwrites the
                // earlier entry.
                loadAttrRefData(resultArr, printRelationMap, cache, data);
                // Child rows become their own top-level node rather than being nested in the main
                // row.
                data.put(clsVo.getEntityName().replace("Entity", ""), formatJsonData(resultArr));
            }
        }

        // Approval history is stored at the top level of data here, not on the main row.
        // Unfinished states (null, 0, 1 or 4) give an empty list.
        if (mainClsData.get("billState")==null ||
                mainClsData.getInteger("billState") == 0 || mainClsData.getInteger("billState") == 1 || mainClsData.getInteger("billState") == 4) {
            data.put("ApproveInfo", new ArrayList());
        } else {
            CommonResponse<List<BpmApproveHistoryInfo>> approveList = this.bpmApi.queryHistoryById(dataId);
            data.put("ApproveInfo", approveList.getData());

        }

        // Comments still go onto the main row, which is then wrapped as a one-element list below.
        CommonResponse<List<CommentVO>> commentData = this.commentApi.queryListByBillId(dataId);
        if (commentData.isSuccess()) {
            if (null == commentData.getData()||commentData.getData().size() <= 0 ) {
                mainClsData.put("CommentInfo", new ArrayList());
            }else{
                List<JSONObject> commentList = new ArrayList<>();
                commentData.getData().forEach(comment -> {
                    JSONObject json = new JSONObject();
                    json.put("commentUserName", comment.getUserName());
                    json.put("commentContent", comment.getContent());
                    json.put("commentCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(comment.getCreateTime()));
                    commentList.add(json);
                });
                mainClsData.put("CommentInfo", commentList);
            }
        }

        // The single main row is wrapped in an array so that formatJsonData can give it the same
        // list envelope as the child nodes.
        JSONArray mainClsArr = new JSONArray();
        mainClsArr.add(mainClsData);
        data.put(mainCls.getEntityName().replace("Entity", ""), formatJsonData(mainClsArr));

        return CommonResponse.success("查询详情成功！", data);
    }

    /**
     * Wraps rows in a fixed list-page envelope. count is the row count, while total is always 1;
     * for example, 3 rows give count 3 and total 1. The flags are the string "0" and linkList is
     * null.
     */
    private JSONObject formatJsonData(JSONArray data) {
        JSONObject resp = new JSONObject();
        resp.put("count", data.size());
        resp.put("dbType", "0");
        resp.put("isList", "0");
        resp.put("isPage", "0");
        resp.put("linkList", null);
        resp.put("expData", new JSONObject());
        resp.put("list", data);
        resp.put("total", 1);
        return resp;
    }

    /**
     * For each relation key, collects the ids found in the rows, fetches those rows from the
     * target entity's table, and stores them in data under the key as a page envelope. The source
     * rows are not changed.
     */
    private void loadAttrRefData(JSONArray jsonArray, Map<String, MdRelationVO> printRelationMap,
        Map<String, MdClassVO> cache, JSONObject data) {
        JSONArray attrRefList = null;
        MdClassVO vo = null;
        MdReferVO ref = null;
        JSONArray queryJsonArray = null;
        List<Long> ids = new ArrayList<>();
        Map<Long, JSONObject> dataCache = null;
        JSONObject curRow = null;
        String targetColumn = null;
        for (String key : printRelationMap.keySet()) {
            dataCache = new HashMap<>();
            attrRefList = new JSONArray();
            // The id list is reused across keys, so it is cleared before each relation is
            // gathered.
            ids.clear();
            for(Object obj : jsonArray) {
                curRow = (JSONObject) obj;
                if (null != curRow.get(key)) {
                    // The value's string form must parse as a Long; a non-numeric value throws
                    // NumberFormatException.
                    Long id = Long.valueOf(curRow.get(key).toString());
                    ids.add(id);
                    dataCache.put(id, curRow);
                }
            }
            // Reads the target entity's description from the per-request cache. On a miss, its
            // metadata is fetched and the database name is copied onto the class description.
            vo = cache.get(printRelationMap.get(key).getTargetEntityId());
            if (null == vo) {
                ref = this.mdOpenService.queryMetadataById(printRelationMap.get(key).getTargetEntityId());
                vo = this.mdClassService.queryDetail(printRelationMap.get(key).getTargetEntityId());
                vo.setDataBaseName(ref.getDatabaseName());
                cache.put(key, vo);
            }
            // When no row holds this relation, the query is skipped, so no "id in ()" filter is
            // sent and no entry is written to data for this key.
            if (ids.isEmpty()) {
                continue;
            }
            // Rows are filtered by id and dr = 0, and ${tenantId} in the table name becomes the
            // current tenant. For example, ids 5 and 7 give "id in (5,7 ) and dr = 0".
            queryJsonArray = this
                .reqResult(ref.getProjectName(), ref.getDatabaseName(), vo.getTableName()
                        .replace("${tenantId}", InvocationInfoProxy.getTenantid().toString()),
                    this.generateQueryFieldsSql(vo.getAttributos()),
                    "id in (" + StringUtils.join(ids, ",") + " ) and dr = 0");
            if (null != queryJsonArray && !queryJsonArray.isEmpty()) {
                for (Object obj : queryJsonArray) {
                    attrRefList.add(obj);
                }
            }
            // Even an empty result is written as a page envelope with count 0.
            data.put(key, formatJsonData(attrRefList));
        }
    }

    /**
     * For each relation key, replaces the id in every row with the row it points to, fetched in
     * one query per relation from the target entity's table.
     */
    private void loadAttrRefData(JSONArray jsonArray, Map<String, MdRelationVO> printRelationMap,
        Map<String, MdClassVO> cache) {
        MdClassVO vo = null;
        MdReferVO ref = null;
        JSONArray queryJsonArray = null;
        List<Long> ids = new ArrayList<>();
        // Maps each referenced id to every row that holds it, because several rows can point to
        // the same target row.
        Map<Long, List<JSONObject>> dataCache = null;
        JSONObject curRow = null;
        String targetColumn = null;
        for (String key : printRelationMap.keySet()) {
            dataCache = new HashMap<>();
            // The id list is shared across relation keys, so it is cleared before each one is
            // gathered.
            ids.clear();
            for(Object obj : jsonArray) {
                curRow = (JSONObject) obj;
                if (null != curRow.get(key)) {
                    // The relation value's string form must parse as a Long; otherwise
                    // NumberFormatException is thrown.
                    Long id = Long.valueOf(curRow.get(key).toString());
                    ids.add(id);
                    dataCache.computeIfAbsent(id, k -> new ArrayList<>()).add(curRow);
                }
            }
            // The target entity's description comes from the per-request cache or, on a miss, from
            // the metadata and class services, with the database name copied onto it.
            vo = cache.get(printRelationMap.get(key).getTargetEntityId());
            if (null == vo) {
                ref = this.mdOpenService.queryMetadataById(printRelationMap.get(key).getTargetEntityId());
                vo = this.mdClassService.queryDetail(printRelationMap.get(key).getTargetEntityId());
                vo.setDataBaseName(ref.getDatabaseName());
                cache.put(key, vo);
            }
            // When no row holds a value for this relation, no query is sent and the rows keep
            // their current values.
            if (ids.isEmpty()) {
                continue;
            }
            // Fetches only the referenced ids with dr = 0, after substituting the current tenant
            // into ${tenantId} in the table name.
            queryJsonArray = this
                .reqResult(ref.getProjectName(), ref.getDatabaseName(), vo.getTableName()
                        .replace("${tenantId}", InvocationInfoProxy.getTenantid().toString()),
                    this.generateQueryFieldsSql(vo.getAttributos()),
                    "id in (" + StringUtils.join(ids, ",") + " ) and dr = 0");
            if (null != queryJsonArray && !queryJsonArray.isEmpty()) {
                for (Object obj : queryJsonArray) {
                    // The target attribute name cut before "(" gives the field in each fetched row
                    // that holds the value the source rows matched, e.g. "id(x)" gives "id".
                    targetColumn = printRelationMap.get(key).getTargetAttributeName();
                    for (JSONObject row : dataCache.get(Long.valueOf(((JSONObject)obj).get(targetColumn.substring(0, targetColumn.indexOf("(")))
                        .toString()))) {
                        // Each source row sharing that id gets the fetched row under the relation
                        // key, replacing the raw id value.
                        row.put(key, new JSONObject((JSONObject) obj));
                    }
                }
            }
        }
    }

    /**
     * Builds a select list of "column as attribute" pairs for every attribute that has a column,
     * e.g. "bill_code as billCode, id as id". At least one attribute must have a column, or the
     * trailing-comma trim throws on the empty builder.
     */
    private String generateQueryFieldsSql(List<MdAttributeVO> fields) {
        StringBuilder sb = new StringBuilder();
        for (MdAttributeVO field : fields) {
            if (StringUtils.isBlank(field.getColumnName())) {
                continue;
            }
            sb.append(field.getColumnName()).append(" as ").append(field.getAttributeName()).append(", ");
        }
        return sb.substring(0, sb.length() - 2);
    }

    /**
     * Builds the select list, sort order and foreign key column of one class, then fetches either
     * the main row by id or the child rows by foreign key. Extension field values are merged in
     * when the project reports them enabled.
     */
    private JSONArray loadClsData(MdReferVO ref, MdClassVO clsVo, String mainClsDataId, boolean isMainCls) {
        StringBuilder sb = new StringBuilder();
        JSONArray dataArr = null;
        List<MdAttributeVO> fields = clsVo.getAttributos();
        String forignColumn = null;
        List<MdAttributeVO> sortFields = new ArrayList<>();
        MdAttributeVO idField = null;
        for (MdAttributeVO field : fields) {
            if (StringUtils.isBlank(field.getColumnName())) {
                continue;
            }
            // Only attributes with an order type take part in sorting, and an id column is
            // recognized only among them.
            if (StringUtils.isNotBlank(field.getOrderType())) {
                sortFields.add(field);
                if ("id".equals(field.getColumnName().toLowerCase())) {
                    idField = field;
                }
            }
            // A missing sequence is set to 0 on the shared attribute object, so that the sort
            // comparator can unbox every sequence.
            if (null == field.getOrderSequence()) {
                field.setOrderSequence(0);
            }
            sb.append(field.getColumnName()).append(" as ").append(field.getAttributeName()).append(", ");
            // When several attributes carry the foreign key flag, the last one read is used.
            if (field.getForeignKeyFlag()) {
                forignColumn = field.getColumnName();
            }
        }
        // When id is not already a sort field, it is appended with sequence 999999, so it sorts
        // after the configured fields and gives a stable final tie-break.
        if (null == idField) {
            idField = new MdAttributeVO();
            idField.setColumnName("id");
            idField.setOrderType("asc");
            idField.setOrderSequence(999999);
            sortFields.add(idField);
        }
        // Sorts ascending by sequence. For example, fields with sequences 2 and 0 plus the added
        // id give "b desc, a asc, id asc" when b has sequence 0.
        sortFields.sort((f1, f2) -> f1.getOrderSequence() - f2.getOrderSequence());
        StringBuilder orderStr = new StringBuilder();
        sortFields.forEach(f -> orderStr.append(f.getColumnName()).append(" ").append(f.getOrderType()).append(", "));
        // Drops the trailing ", "; at least one attribute must have a column, or this substring
        // throws.
        String queryFields = sb.substring(0, sb.length() - 2);

        // The main row is fetched by its id with no order clause.
        if (isMainCls) {
            dataArr = this
                .reqResult(ref.getProjectName(), ref.getDatabaseName(), clsVo.getTableName()
                        .replace("${tenantId}", InvocationInfoProxy.getTenantid().toString()),
                    queryFields, "id in ( " + mainClsDataId + " ) and dr = 0");
            // 返回主表数据 是扩展字段，则查询业务数据并设置值
            if(this.extFieldsModeOpen(ref.getProjectName())) {
                try {
                    // Extension values for a bill are stored as one JSON object keyed by the bill
                    // id in ejc_custom_businessdata.
                    JSONArray dataCustom = this
                            .reqResult(ref.getProjectName(), ref.getDatabaseName(), "ejc_custom_businessdata",
                                    " business_id businessId, business_data businessData ",
                                    " business_id  = " + mainClsDataId + " and dr = 0 ");
                    if(dataCustom != null && dataCustom.size() > 0) {
                        // Only the first matching row's businessData is used.
                        JSONObject map= dataCustom.getJSONObject(0).getJSONObject("businessData");
                        CustomObjEntity objEntity = customObjService.queryByEntityId(clsVo.getId());
                        if (objEntity != null && ListUtil.isNotEmpty(objEntity.getCustomFieldList())) {
                            for (CustomFieldEntity fieldEntity : objEntity.getCustomFieldList()) {
                                if (Objects.nonNull(map.get(fieldEntity.getAttributeName()))) {
                                    // Display values replace raw ones: select and radiogroup
                                    // values are parsed as JSON and replaced by their "text",
                                    // enumselect and inputrefer values by their "name", and switch
                                    // gives 开 only for the exact string "true", otherwise 关. All
                                    // other types are kept as they are.
                                    switch (fieldEntity.getDataType()) {
                                        case "select":
                                        case "radiogroup":
                                            map.put(fieldEntity.getAttributeName(),
                                                    JSONObject.parseObject(map.get(fieldEntity.getAttributeName()).toString())
                                                            .getString("text"));
                                            break;
                                        case "switch":
                                            map.put(fieldEntity.getAttributeName(),
                                                    "true".equals(map.get(fieldEntity.getAttributeName())) ? "开" : "关");
                                            break;
                                        case "enumselect":
                                        case "inputrefer":
                                            map.put(fieldEntity.getAttributeName(),
                                                    JSONObject.parseObject(map.get(fieldEntity.getAttributeName()).toString())
                                                            .getString("name"));
                                            break;
                                        case "input":
                                        case "date":
                                        case "number":
                                        case "currency":
                                        case "textarea":
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                        // Merges the converted values into the main row; an extension key with the
                        // same name as a column overwrites that column's value.
                        dataArr.getJSONObject(0).putAll(map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.error("查询单据打印数据的扩展主数据 异常：", e);
                }
            }
        } else {
            // Without a foreign key column there is no way to link child rows to the main row, so
            // the child is skipped with an empty result instead of a query.
            if (StringUtils.isBlank(forignColumn)) {
                logger.info("******【打印单据查询】****** 子实体【{}】没有配置外键项，不进行其打印数据查询！******【打印单据查询】****** ",
                    clsVo.getEntityFullName());
                dataArr = new JSONArray();
            } else {
                // Filters children by their foreign key and sorts them by the built order. For
                // example, bill_id and 42 give "bill_id = 42 AND dr = 0 order by ... , id asc".
                dataArr = this.reqResult(ref.getProjectName(), ref.getDatabaseName(), clsVo.getTableName()
                        .replace("${tenantId}", InvocationInfoProxy.getTenantid().toString()), queryFields,
                    forignColumn + " = " + mainClsDataId + " AND dr = 0 order by " + orderStr.substring(0, orderStr.length() - 2));
                // 返回子表数据 是扩展字段，则查询业务数据并设置值
                if(this.extFieldsModeOpen(ref.getProjectName())) {
                    try {
                        if(dataArr != null && dataArr.size() > 0) {
                            // Field definitions are loaded once for the class and reused for every
                            // child row.
                            CustomObjEntity objEntity = customObjService.queryByEntityId(clsVo.getId());
                            for (int i = 0; i < dataArr.size(); i++) {
                                JSONObject row = dataArr.getJSONObject(i);
                                // Sends one extension-data request for each child row, keyed by
                                // that row's id.
                                JSONArray dataCustom = this
                                        .reqResult(ref.getProjectName(), ref.getDatabaseName(),
                                                "ejc_custom_businessdata",
                                                " business_id businessId, business_data businessData ",
                                                " business_id  = " + row.getString("id") + " and dr = 0 ");
                                if(dataCustom != null && dataCustom.size() > 0) {
                                    JSONObject map = dataCustom.getJSONObject(0).getJSONObject("businessData");
                                    if (objEntity != null && ListUtil.isNotEmpty(objEntity.getCustomFieldList())) {
                                        for (CustomFieldEntity fieldEntity : objEntity.getCustomFieldList()) {
                                            if (Objects.nonNull(map.get(fieldEntity.getAttributeName()))) {
                                                switch (fieldEntity.getDataType()) {
                                                    // Same display conversion as for the main row:
                                                    // select and radiogroup give "text", enumselect and
                                                    // inputrefer give "name", and switch gives 开 or 关.
                                                    case "select":
                                                    case "radiogroup":
                                                        map.put(fieldEntity.getAttributeName(),
                                                                JSONObject.parseObject(map.get(fieldEntity.getAttributeName()).toString())
                                                                        .getString("text"));
                                                        break;
                                                    case "switch":
                                                        map.put(fieldEntity.getAttributeName(),
                                                                "true".equals(map.get(fieldEntity.getAttributeName())) ? "开" : "关");
                                                        break;
                                                    case "enumselect":
                                                    case "inputrefer":
                                                        map.put(fieldEntity.getAttributeName(),
                                                                JSONObject.parseObject(map.get(fieldEntity.getAttributeName()).toString())
                                                                        .getString("name"));
                                                        break;
                                                    case "input":
                                                    case "date":
                                                    case "number":
                                                    case "currency":
                                                    case "textarea":
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                    // Extension values overwrite same-named columns of this child
                                    // row.
                                    row.putAll(map);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        logger.error("查询单据打印数据的扩展子表数据 异常：", e);
                    }
                }
            }
        }
        return dataArr;
    }

    //通过物理表名查询数据接口
    private JSONArray reqResult(String projectName, String dataBaseName, String tableName, String column,
        String parameter) {
        // The body carries the database, table, columns and raw filter as four string keys; the
        // filter is sent exactly as built by the caller.
        Gson gson = new Gson();
        Map<String, String> paramterMap = new HashMap<>();
        paramterMap.put("databaseName", dataBaseName);
        paramterMap.put("tableName", tableName);
        paramterMap.put("columns", column);
        paramterMap.put("parameter", parameter);
        String paramterStr = gson.toJson(paramterMap);
        // Joined without added separators: base host, then the project name, then the fixed path.
        String url = environmentTools.getBaseHost() + projectName + COMMON_REQ_URL;
        logger.info("查询单据打印数据：【url-{}】, 【param-{}】", url, paramterStr);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            logger.info("查询单据打印数据返回的结果：---------------" + result);
            Map resultMap = com.alibaba.fastjson.JSONObject.parseObject(result, Map.class);
            // A body without a "code" field counts as a failed query.
            if (null == resultMap.get("code")) {
                throw new BusinessException("查询单据打印数据异常：" + result);
            }
            // The body is parsed a second time as a CommonResponse to read its success flag and
            // data.
            CommonResponse resp = com.alibaba.fastjson.JSONObject.parseObject(result, CommonResponse.class);
            if (!resp.isSuccess()) {
                throw new BusinessException("查询单据打印数据异常：" + resp.getMsg());
            } else {
                // A successful response's data is cast to a JSONArray, which may be null when the
                // response carries no data.
                return (JSONArray) resp.getData();
            }
        } catch (Exception e) {
            // Every failure, including the two thrown above, is logged and wrapped again in a
            // BusinessException, which the print endpoints do not catch.
            logger.error("查询单据打印数据异常：", e);
            throw new BusinessException("查询单据打印数据异常：", e);
        }
    }

    // 查询是否 开启扩展字段
    private Boolean extFieldsModeOpen(String projectName) {
        // Posts an empty JSON object to the project's extFieldsModeOpen query; the result decides
        // whether loadClsData merges extension data.
        Gson gson = new Gson();
        Map<String, String> paramterMap = new HashMap<>();
        String paramterStr = gson.toJson(paramterMap);
        String url = environmentTools.getBaseHost() + projectName + "/commonQuery/extFieldsModeOpen";
        logger.info("查询单据是否开启扩展字段：【url-{}】", url);
        try {
            String result = ReferHttpClientUtils.postByJson(url, paramterStr);
            logger.info("查询单据是否开启扩展字段：---------------" + result);
            Map resultMap = com.alibaba.fastjson.JSONObject.parseObject(result, Map.class);
            // A body without "code" is treated as a failure and, like every other failure here,
            // ends as false.
            if (null == resultMap.get("code")) {
                throw new BusinessException("查询单据是否开启扩展字段异常：" + result);
            }
            CommonResponse resp = com.alibaba.fastjson.JSONObject.parseObject(result, CommonResponse.class);
            if (!resp.isSuccess()) {
                throw new BusinessException(resp.getMsg());
            } else {
                // The data of a successful response is returned as the Boolean flag.
                return (Boolean) resp.getData();
            }
        } catch (Exception e) {
            // Any failure, including an unreachable project, is logged and read as disabled, so
            // printing continues without extension fields.
            logger.error("查询单据是否开启扩展字段：", e);
            return false;
        }
    }


}
