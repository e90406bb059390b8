package com.lorlalio.foundation.cfs.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.cfs.bean.CustomAppEntity;
import com.lorlalio.foundation.cfs.bean.CustomColumnEntity;
import com.lorlalio.foundation.cfs.bean.CustomDataEntity;
import com.lorlalio.foundation.cfs.bean.CustomListEntity;
import com.lorlalio.foundation.cfs.bean.CustomTableEntity;
import com.lorlalio.foundation.cfs.service.ICustomAppService;
import com.lorlalio.foundation.cfs.service.ICustomColumnService;
import com.lorlalio.foundation.cfs.service.ICustomDataService;
import com.lorlalio.foundation.cfs.service.ICustomListService;
import com.lorlalio.foundation.cfs.service.ICustomTableService;
import com.lorlalio.foundation.cfs.util.ExcelExportSubData;
import com.lorlalio.foundation.cfs.util.ExcelExportUtil;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.mongodb.template.MongodbCrudTemplate;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.delete.DeleteRequest;
import org.elasticsearch.action.get.GetRequest;
import org.elasticsearch.action.get.GetResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.index.IndexResponse;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.search.SearchScrollRequest;
import org.elasticsearch.action.support.IndicesOptions;
import org.elasticsearch.action.update.UpdateRequest;
import org.elasticsearch.action.update.UpdateResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.text.Text;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.TermQueryBuilder;
import org.elasticsearch.index.reindex.DeleteByQueryRequest;
import org.elasticsearch.rest.RestStatus;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightField;
import org.elasticsearch.search.sort.FieldSortBuilder;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every endpoint first resolves the app, by code or by id, and then its main table through the
 * table service; index names are taken from each table entity's tableName.
 */
@RestController
@RequestMapping("custom/esTable")
public class CustomTableController implements Serializable {

    private static final long serialVersionUID = 8717661796833595475L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    // 主键id
    private final static String ID = "id";

    /**
     * rowState value that marks a submitted child row for deletion.
     */
    private final static String DEL = "del";

    //弱关联
    private final static String PID = "pid";

    /**
     * Organization field; getPageListData replaces any caller filter on it with an "in" list of
     * child organizations.
     */
    private final static String ORG_ID = "orgId";

    /**
     * Creator field; the creator is stamped on new main and child rows, and the field is left out
     * of export headers.
     */
    private final static String CREATE_USER = "createUser";

    /**
     * Creation time field; main-table queries sort on it in descending order, and new child rows
     * get it as a yyyy-MM-dd HH:mm:ss string.
     */
    private final static String CREATE_TIME = "createTime";

    // 单据状态
    private final static String BILL_STATE = "billState";

    // 查询超时时间（秒）
    private final static Integer QUERY_TIMEOUT = 60;

    @Autowired
    private ICustomAppService customAppService;

    @Autowired
    private ICustomTableService customTableService;

    @Autowired
    private ICustomColumnService customColumnService;

    /**
     * Elasticsearch client used for every index, get, update, delete, search and scroll call in
     * this controller.
     */
    @Autowired
    private RestHighLevelClient client;

    /**
     * Holds one JSON snapshot per main record, keyed by mainId; save writes it, syncToEs reads it
     * back and syncEsToDb rebuilds it.
     */
    @Autowired
    private ICustomDataService iCustomDataService;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Supplies the list configuration entries whose main-table columns are copied onto child rows
     * during export.
     */
    @Autowired
    private ICustomListService customListService;

    /**
     * Receives a copy of each saved record in a collection named after the main index; delete
     * removes it by id.
     */
    @Autowired
    private MongodbCrudTemplate mongoTemplate;

    /**
     * Upserts one main record and its child rows. A present id means update and a missing id means
     * create; the response carries the saved data, including generated ids.
     */
    @RequestMapping(value = "/{pageCode}/save", method = RequestMethod.POST)
    public CommonResponse<JSONObject> save(@PathVariable String pageCode, @RequestBody JSONObject saveData) throws IOException {
        // A blank code is rejected before any service lookup runs.
        if (StringUtils.isBlank(pageCode)) {
            logger.error("应用编号不能为空！");
            return CommonResponse.error("应用编号不能为空！");
        }
        // The app, its main table and the main columns fetched here drive every later step,
        // including the uniqueness check and the field mapping.
        CustomAppEntity app = customAppService.queryCustomAppByCode(pageCode);
        CustomTableEntity mainTableEntity = customTableService.queryMainTableByAppId(app.getId());
        List<CustomColumnEntity> mainColumnEntities = customColumnService.queryColumnsByTableId(mainTableEntity.getId());
        // A null body skips all writes, and the method still returns success with null data.
        if (saveData != null) {

            Map<String, Object> saveMap = new HashMap<>();
            if (mainColumnEntities != null && mainColumnEntities.size() > 0) {
                for (CustomColumnEntity col : mainColumnEntities) {
                    // Uniqueness pass for columns flagged uniqued. An empty value is not checked,
                    // so several records may leave a unique field empty.
                    if (col.getUniqued() != null && col.getUniqued()) {
                        String v = saveData.getString(col.getProperty());
                        if (StringUtils.isNotEmpty(v)) {
                            QueryParam queryParam = new QueryParam();
                            // Text-like column types are matched on their .keyword subfield so
                            // that setParam's term query compares the whole value exactly rather
                            // than analyzed tokens.
                            String field = Arrays.asList("string", "refer", "select").contains(col.getType()) ? col.getProperty() + ".keyword" : col.getProperty();
                            queryParam.getParams().put(field, new Parameter("eq", v));
                            // The lookup goes through getPageListData, so it is limited to the
                            // same organizations a listing would show when the app's query range
                            // restricts by org.
                            IPage<JSONObject> pages = getPageListData(app, queryParam, InvocationInfoProxy.getOrgId());
                            // New record: any existing hit is a duplicate. For an update, more
                            // than one hit, or one hit carrying a different id, is a duplicate; a
                            // single hit with the record's own id is allowed.
                            if (StringUtils.isBlank(saveData.getString(ID))) {
                                if (pages.getTotal() > 0) {
                                    return CommonResponse.error(col.getColumnName() + "重复，请重新输入！");
                                }
                            } else {
                                // Checked before the id comparison so that records.get(0) is only
                                // read when exactly one match exists.
                                if (pages.getTotal() > 1) {
                                    return CommonResponse.error(col.getColumnName() + "重复，请重新输入！");
                                }
                                if (pages.getTotal() == 1 && !saveData.getString(ID).equals(pages.getRecords().get(0).getString(ID))) {
                                    return CommonResponse.error(col.getColumnName() + "重复，请重新输入！");
                                }
                            }
                        }

                    }
                }
                // Builds the main document from column metadata, so submitted keys that match no
                // column are not indexed. They do stay in saveData and reach the snapshot.
                for (CustomColumnEntity customColumnEntity : mainColumnEntities) {
                    // A blank id is left out, which sends the record down the create path further
                    // on.
                    if (ID.equals(customColumnEntity.getProperty())) {
                        String value = saveData.getString(customColumnEntity.getProperty());
                        if (StringUtils.isNotBlank(value)) {
                            saveMap.put(customColumnEntity.getProperty(), saveData.getString(customColumnEntity.getProperty()));
                        }
                    } else if ("refer".equals(customColumnEntity.getType())) {
                        // Refer values are stored as JSON text; saveDataFromESToDb parses them
                        // back into objects.
                        if (saveData.getJSONObject(customColumnEntity.getProperty()) != null) {
                            saveMap.put(customColumnEntity.getProperty(), saveData.getJSONObject(customColumnEntity.getProperty()).toJSONString());
                        }
                    } else if ("date".equals(customColumnEntity.getType())) {
                        if (StringUtils.isNotEmpty(saveData.getString(customColumnEntity.getProperty()))) {
                            String dateString = saveData.getString(customColumnEntity.getProperty());
                            String val = customColumnEntity.getVal();
                            // The column's val is JSON whose "format" string decides whether a
                            // date is widened or narrowed. Lengths other than 10 and 19 pass
                            // through unchanged.
                            if (StringUtils.isNotEmpty(val)) {
                                JSONObject col = JSONObject.parseObject(val);
                                if (StringUtils.isNotEmpty(col.getString("format"))) {
                                    if (col.getString("format").length() != dateString.length()) {
                                        // Example: input of 10 characters and a 19-character
                                        // format such as yyyy-MM-dd HH:mm:ss gives the input
                                        // followed by " 00:00:00".
                                        if (dateString.length() == 10 && col.getString("format").length() == 19) {

                                            dateString += " 00:00:00";

                                        }
                                        // The reverse case: a 19-character date-time sent to a
                                        // 10-character format keeps only the first 10 characters,
                                        // the date part.
                                        if (dateString.length() == 19 && col.getString("format").length() == 10) {
                                            dateString = dateString.substring(0, 10);
                                        }
                                    }

                                }

                            }
                            saveMap.put(customColumnEntity.getProperty(), dateString);
                        }
                    } else if (StringUtils.isNotEmpty(saveData.getString(customColumnEntity.getProperty()))) {
                        // Any other column type is stored as its string form, and only when it is
                        // non-empty. A field sent empty is therefore absent from saveMap, and a
                        // partial update keeps its stored value.
                        saveMap.put(customColumnEntity.getProperty(), saveData.getString(customColumnEntity.getProperty()));
                    }
                }
            }
            // Stays 0 only until one of the branches below assigns it; it then becomes the pid for
            // new child rows, the attachment owner and the snapshot key.
            Long mainPkId = 0l;
            if (saveMap.containsKey(ID)) {
                mainPkId = Long.parseLong(saveMap.get(ID).toString());
                // An update request with a doc is a partial merge: fields absent from saveMap keep
                // their indexed values, and orgId, billState and createUser are not rewritten.
                UpdateRequest updateRequest = new UpdateRequest(mainTableEntity.getTableName(), mainPkId.toString());
                updateRequest.doc(saveMap, XContentType.JSON);
                UpdateResponse response = client.update(updateRequest, RequestOptions.DEFAULT);
                // Updates must answer 200 OK; any other status is logged and ends the save before
                // children, attachments or the snapshot are touched.
                if (response.status().getStatus() != RestStatus.OK.getStatus()) {
                    logger.error(response.toString());
                    return CommonResponse.error("保存失败");
                }
            } else {
                // Create path: the id comes from IdWorker and is also used as the document id, so
                // the stored id field and _id match.
                IndexRequest indexRequest = new IndexRequest(mainTableEntity.getTableName());
                mainPkId = IdWorker.getId();
                saveMap.put(ID, mainPkId + "");
                indexRequest.id(mainPkId + "");
                // New main records are stamped with the caller's org and user and with billState
                // 0. No createTime is added to the main document here.
                saveMap.put("orgId", InvocationInfoProxy.getOrgId() + "");
                saveMap.put("billState", 0);
                saveMap.put("createUser", InvocationInfoProxy.getUserid() + "");
                indexRequest.source(saveMap, XContentType.JSON);
                IndexResponse response = client.index(indexRequest, RequestOptions.DEFAULT);
                // Indexing must answer 201 Created, otherwise the save stops with an error.
                if (response.status().getStatus() != RestStatus.CREATED.getStatus()) {
                    logger.error(response.toString());
                    return CommonResponse.error("保存失败");
                }
                // Generated fields are copied back into saveData so that the response, the
                // snapshot and the Mongo copy all carry them.
                saveData.put(ID, saveMap.get(ID));
                saveData.put("orgId", saveMap.get("orgId"));
                saveData.put("billState", 0);
                saveData.put("createUser", saveMap.get("createUser"));
            }
            // Child tables are handled one after another; the rows of each table are found in
            // saveData under that table's uiKey.
            List<CustomTableEntity> childTableEntities =
                    customTableService.queryChildTablesByMainTableId(mainTableEntity.getId());
            if (ListUtil.isNotEmpty(childTableEntities)) {
                //子表
                for (CustomTableEntity childTableEntity : childTableEntities) {
                    List<CustomColumnEntity> childColumnEntities =
                            customColumnService.queryColumnsByTableId(childTableEntity.getId());
                    if (ListUtil.isNotEmpty(childColumnEntities)) {
                        JSONArray childDatas = saveData.getJSONArray(childTableEntity.getUiKey());//子表数据
                        JSONArray saveChildData = new JSONArray();//保存子表数据
                        if (ListUtil.isNotEmpty(childDatas)) {
                            // Row position i becomes rowIndex, which syncEsToDb later sorts on to
                            // restore the submitted order.
                            for (int i = 0; i < childDatas.size(); i++) {
                                JSONObject childData = childDatas.getJSONObject(i);
                                // rowIndex is also written into the incoming row, so the returned
                                // data and the snapshot keep the same order.
                                childData.put("rowIndex", i);
                                String rowState = childData.getString("rowState");
                                // Rows marked del that carry an id are removed from the child
                                // index and not added to saveChildData, so they disappear from the
                                // response and the snapshot. A del row without an id goes to the
                                // else branch like any other row.
                                if (DEL.equals(rowState) && StringUtils.isNotEmpty(childData.getString(ID))) {
                                    //删除之前保存到es数据(表行)
                                    DeleteRequest deleteRequest = new DeleteRequest(childTableEntity.getTableName(),
                                            childData.getString(ID));
                                    client.delete(deleteRequest, RequestOptions.DEFAULT);
                                } else {
                                    // Child fields come only from child column metadata, mapped
                                    // per row.
                                    Map<String, Object> childSaveMap = new HashMap<>();
                                    for (CustomColumnEntity childColumnEntity : childColumnEntities) {
                                        if (ID.equals(childColumnEntity.getProperty())) {
                                            String value = childData.getString(childColumnEntity.getProperty());
                                            if (StringUtils.isNotBlank(value)) {
                                                childSaveMap.put(childColumnEntity.getProperty(),
                                                        childData.getString(childColumnEntity.getProperty()));
                                            }
                                        } else {
                                            // Unlike the main loop, every non-id column is put
                                            // even when the row lacks it, so the map may hold null
                                            // values.
                                            childSaveMap.put(childColumnEntity.getProperty(),
                                                    childData.getString(childColumnEntity.getProperty()));

                                        }

                                    }

                                    // Set again after the column loop so that a column named
                                    // rowIndex cannot override the position.
                                    childSaveMap.put("rowIndex", i);

                                    logger.info("childSaveMap i={},数据：{}", i, JSONObject.toJSONString(childSaveMap));
                                    logger.info("childData i={},数据：{}", i, JSONObject.toJSONString(childData));
                                    // A row with an id is a partial update; its pid, createUser
                                    // and createTime stay as they were indexed. The update
                                    // response is not inspected.
                                    if (childSaveMap.containsKey(ID)) {

                                        Long childPkId = Long.parseLong(childSaveMap.get(ID).toString());
                                        UpdateRequest updateRequest = new UpdateRequest(childTableEntity.getTableName(),
                                                childPkId.toString());
                                        updateRequest.doc(childSaveMap, XContentType.JSON);
                                        client.update(updateRequest, RequestOptions.DEFAULT);
                                        saveChildData.add(childData);
                                    } else {
                                        // A new child row gets a fresh IdWorker id and pid =
                                        // mainPkId. This pid is the only link between a child row
                                        // and its main record.
                                        IndexRequest indexRequest = new IndexRequest(childTableEntity.getTableName());
                                        Long childPkId = IdWorker.getId();
                                        childSaveMap.put(ID, childPkId + "");
                                        childSaveMap.put(PID, mainPkId + "");
                                        childSaveMap.put(CREATE_USER, InvocationInfoProxy.getUserid() + "");
                                        // The pattern string joins to yyyy-MM-dd HH:mm:ss, the
                                        // format that createTime strings use here.
                                        childSaveMap.put(CREATE_TIME, new SimpleDateFormat("yyyy-MM-dd HH" + ":mm:ss").format(new Date()));
                                        indexRequest.id(childPkId + "");
                                        indexRequest.source(childSaveMap, XContentType.JSON);
                                        IndexResponse response = client.index(indexRequest, RequestOptions.DEFAULT);
                                        if (response.status().getStatus() != RestStatus.CREATED.getStatus()) {
                                            logger.error(response.toString());
                                            return CommonResponse.error("保存失败");
                                        }
                                        // The generated fields are copied into the submitted row,
                                        // and its rowState is cleared before it is collected.
                                        childData.put(ID, childSaveMap.get(ID));
                                        childData.put(PID, childSaveMap.get(PID));
                                        childData.put(CREATE_USER, childSaveMap.get(CREATE_USER));
                                        childData.put(CREATE_TIME, childSaveMap.get(CREATE_TIME));
                                        childData.put("rowState", null);
                                        saveChildData.add(childData);
                                    }
                                }
                            }
                        }
                        // Replaces the submitted array with the surviving rows. If the table had
                        // no submitted rows, an empty array is stored under the uiKey.
                        saveData.put(childTableEntity.getUiKey(), saveChildData);

                    }
                }
            }
            // 附件关联到主表数据
            List<Long> attachIds = new ArrayList<>();
            // attachIds is read as a JSON array of longs. Each id is linked to mainPkId, and the
            // attachment service's answer is only logged.
            JSONArray array = saveData.getJSONArray("attachIds");
            if (array != null && array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    Long attrId = array.getLong(i);
                    attachIds.add(attrId);
                }
            }
            logger.info("attachIds----{}", JSONObject.toJSONString(attachIds));
            if (ListUtil.isNotEmpty(attachIds)) {
                CommonResponse<String> res = attachmentApi.updateAttachRef(mainPkId, attachIds);
                logger.info("attachIds----CommonResponse {}", JSONObject.toJSONString(res));
            }
            // The snapshot is found by mainId and the first match is reused; if none exists, a new
            // one is created with the id and app code.
            QueryParam dataParam = new QueryParam();
            dataParam.getParams().put("mainId", new Parameter("eq", mainPkId));
            List<CustomDataEntity> dataEntityList = iCustomDataService.queryList(dataParam, false);
            CustomDataEntity customDataEntity = null;
            if (ListUtil.isEmpty(dataEntityList)) {
                customDataEntity = new CustomDataEntity();
                customDataEntity.setMainId(mainPkId);
                customDataEntity.setAppCode(pageCode);
            } else {
                customDataEntity = dataEntityList.get(0);
            }
            // The snapshot holds the full saveData JSON, including unmapped keys, generated ids
            // and the cleaned child arrays; syncToEs replays it later.
            customDataEntity.setData(saveData.toJSONString());
            iCustomDataService.saveOrUpdate(customDataEntity, false);
            // The Mongo write comes last, after the index and the snapshot have been written.
            mongoTemplate.insertOrUpdate(saveData, mainTableEntity.getTableName());
        }
        return CommonResponse.success("保存成功", saveData);
    }

    public static void main(String[] args) {
        String s = "2023-01-05 00:00:00";

        System.out.println(s.substring(0, 10));
    }

    /**
     * Pages the app's main index with the caller's org as the scope for query-range filtering.
     */
    @RequestMapping(value = "/{pageCode}/pageList", method = RequestMethod.POST)
    public CommonResponse<IPage<JSONObject>> pageList(@PathVariable String pageCode, @RequestBody QueryParam queryParam) {
        Long orgId = InvocationInfoProxy.getOrgId();
        CustomAppEntity app = customAppService.queryCustomAppByCode(pageCode);
        return CommonResponse.success(getPageListData(app, queryParam, orgId));
    }

    /**
     * Writes an Excel workbook of the main records plus one sheet per child table straight to the
     * servlet response.
     */
    @RequestMapping(value = "/{pageCode}/export", method = RequestMethod.POST)
    @ResponseBody
    public void export(@PathVariable String pageCode, @RequestBody QueryParam queryParam, HttpServletRequest request,
                       HttpServletResponse response) throws IOException {
        Long orgId = InvocationInfoProxy.getOrgId();
        CustomAppEntity app = customAppService.queryCustomAppByCode(pageCode);
        // Uses the request's own pageIndex and pageSize, so the export covers one page of results
        // rather than every match.
        IPage<JSONObject> pageData = getPageListData(app, queryParam, orgId);
        ExcelExportUtil excelExport = new ExcelExportUtil();
        // getExportData replaces refer, select, billState and integer values with display text in
        // the fetched records themselves.
        List<JSONObject> res = getExportData(pageData.getRecords(), app.getId());
        // With no rows nothing is written to the response and the method returns.
        if (ListUtil.isEmpty(res))
            return;
        CustomTableEntity mainTableEntity = customTableService.queryMainTableByAppId(app.getId());
        // Child sheets are built from the converted main rows; their ids provide the pid list for
        // the child searches.
        List<ExcelExportSubData> subExportData = getSubExportData(res, mainTableEntity, app.getId());
        excelExport.setData(res);
        excelExport.setSubDataList(subExportData);
        List<String> properties = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // Header columns come from every column of the main table except createUser, orgId and id,
        // in the order the column service returns them.
        QueryParam param = new QueryParam();
        param.getParams().put("customTableId", new Parameter("eq", mainTableEntity.getId()));
        List<CustomColumnEntity> list = customColumnService.queryList(param, false);
        if (ListUtil.isNotEmpty(list)) {
            for (CustomColumnEntity customListEntity : list) {
                if (!Objects.equals(customListEntity.getProperty(), CREATE_USER)
                        && !Objects.equals(customListEntity.getProperty(), ORG_ID)
                        && !Objects.equals(customListEntity.getProperty(), ID)) {
                    properties.add(customListEntity.getProperty());
                    titleList.add(customListEntity.getColumnName());
                }
            }
        }

        // Without any exportable column the workbook is not produced.
        if (properties.size() > 0) {
            excelExport.setHeardKey(properties.toArray(new String[properties.size()]));
            excelExport.setFontSize(12);
            excelExport.setSheetName(app.getAppName());
            excelExport.setTitle(app.getAppName());
            excelExport.setHeardList(titleList.toArray(new String[titleList.size()]));
            excelExport.exportExport(response);
        }

    }

    /**
     * Builds one sheet per child table, holding all child rows whose pid is among the exported
     * main ids, with values converted to display text.
     */
    private List<ExcelExportSubData> getSubExportData(List<JSONObject> mainData, CustomTableEntity mainTableEntity,
                                                      Long appId) {
        // 列表配置项和主表每行记录的某一个字段做关联，因为子表数据通过主表的id做弱关联
        List<ExcelExportSubData> subDataList = new ArrayList<>();
        QueryParam param = new QueryParam();
        // Selects the list configuration entries of this tenant and app that are flagged
        // subExportRelation; their columns are copied from the parent main row onto each child
        // row.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("appId", new Parameter("eq", appId));
        param.getParams().put("subExportRelation", new Parameter("eq", true));
        List<CustomListEntity> listEntityList = customListService.queryList(param, false);
        List<CustomTableEntity> childTableEntities =
                customTableService.queryChildTablesByMainTableId(mainTableEntity.getId());
        if (ListUtil.isNotEmpty(childTableEntities)) {
            // Sheet counter; sheets are titled 子表1, 子表2 and so on, in the order the child tables
            // are returned.
            int i = 1;
            for (CustomTableEntity childTableEntity : childTableEntities) {
                param = new QueryParam();
                param.getParams().put("customTableId", new Parameter("eq", childTableEntity.getId()));
                List<CustomColumnEntity> list = customColumnService.queryList(param, false);

                List<JSONObject> subTbsData = new ArrayList<>();

                SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();

                sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
                List<String> pids = new ArrayList<>();
                // Collects the id of every exported main row into a terms query on pid, one search
                // per child table.
                for (JSONObject mainDatum : mainData) {
                    pids.add(mainDatum.getString(ID));
                }
                sourceBuilder.query(QueryBuilders.termsQuery(PID, pids));
                // The search returns at most 10000 child rows per table; more are not fetched.
                sourceBuilder.size(10000);

                SearchRequest searchRequest = new SearchRequest(childTableEntity.getTableName());

                searchRequest.source(sourceBuilder);

                SearchResponse response = null;
                try {
                    // An IOException triggers one retry; if that also fails, the outer catch turns
                    // it into a BusinessException.
                    try {
                        response = client.search(searchRequest, RequestOptions.DEFAULT);
                    } catch (IOException e) {
                        // 查询失败时重试一次
                        response = client.search(searchRequest, RequestOptions.DEFAULT);
                    }

                    SearchHits hits = response.getHits();

                    for (SearchHit hit : hits) {

                        String sourceAsString = hit.getSourceAsString();

                        JSONObject rowData = JSON.parseObject(sourceAsString);
                        if (ListUtil.isNotEmpty(listEntityList)) {
                            for (CustomListEntity listEntity : listEntityList) {
                                for (JSONObject mainDatum : mainData) {
                                    // For each flagged configuration column, the value is copied
                                    // from the main row whose id equals the child's pid, compared
                                    // as Long values.
                                    if (Objects.equals(mainDatum.getLong("id"), rowData.getLong("pid"))) {
                                        rowData.put(listEntity.getColumnProperty(),
                                                mainDatum.get(listEntity.getColumnProperty()));
                                    }
                                }

                            }
                        }
                        // 转换为值
                        for (CustomColumnEntity col : list) {

                            // Refer values are JSON text; only their "name" is kept.
                            if ("refer".equals(col.getType())) {
                                if (StringUtils.isNotEmpty(rowData.getString(col.getProperty()))) {
                                    rowData.put(col.getProperty(), JSONObject
                                            .parseObject(rowData.getString(col.getProperty())).getString("name"));
                                }
                            }
                            // Select values are JSON text; only their "text" is kept.
                            if ("select".equals(col.getType())) {
                                if (StringUtils.isNotEmpty(rowData.getString(col.getProperty()))) {
                                    rowData.put(col.getProperty(), JSONObject
                                            .parseObject(rowData.getString(col.getProperty())).getString("text"));
                                }
                            }
                            // A numeric bill state is replaced by the description of its
                            // BillStateEnum constant.
                            if (BILL_STATE.equals(col.getProperty())) {
                                if (StringUtils.isNotEmpty(rowData.getString(col.getProperty()))) {
                                    rowData.put(col.getProperty(),
                                            BillStateEnum
                                                    .getEnumByStateCode(rowData.getInteger(col.getProperty()))
                                                    .getDescription());
                                }
                            }
                            // Integer columns other than billState are read as two labels: val
                            // split on commas, defaulting to 是 and 否. Example: val "开,关" with a
                            // stored value of 1 gives 开, and any other value, or none, gives 关.
                            if ("integer".equals(col.getType()) && !BILL_STATE.equals(col.getProperty())) {
                                String[] names = StringUtils.isNotEmpty(col.getVal()) ? col.getVal().split(",")
                                        : new String[]{"是", "否"};
                                if ("1".equals(rowData.getString(col.getProperty()))) {
                                    rowData.put(col.getProperty(), names[0]);
                                } else {
                                    rowData.put(col.getProperty(), names[1]);
                                }
                            }
                        }
                        subTbsData.add(rowData);
                    }
                } catch (IOException e1) {
                    // Reached after both search attempts fail, or if reading the hits throws an
                    // IOException.
                    e1.printStackTrace();
                    throw new BusinessException("根据 parammap 条件，查询全部记录索引失败，MSG：" + e1.getMessage());
                }

                ExcelExportSubData subData = new ExcelExportSubData();
                subData.setData(subTbsData);

                List<String> properties = new ArrayList<>();
                List<String> titleList = new ArrayList<>();
                // Headers start with the copied configuration columns and then add child columns,
                // leaving out createUser, creatorName, orgId, pid, rowIndex and id.
                if (ListUtil.isNotEmpty(listEntityList)) {
                    for (CustomListEntity listEntity : listEntityList) {
                        properties.add(listEntity.getColumnProperty());
                        titleList.add(listEntity.getColumnName());
                    }
                }
                if (ListUtil.isNotEmpty(list)) {
                    for (CustomColumnEntity customListEntity : list) {
                        if (!Objects.equals(customListEntity.getProperty(), CREATE_USER)
                                && !Objects.equals(customListEntity.getProperty(), "creatorName")
                                && !Objects.equals(customListEntity.getProperty(), ORG_ID)
                                && !Objects.equals(customListEntity.getProperty(), PID)
                                && !Objects.equals(customListEntity.getProperty(), "rowIndex")
                                && !Objects.equals(customListEntity.getProperty(), ID)) {
                            titleList.add(customListEntity.getColumnName());
                            properties.add(customListEntity.getProperty());
                        }
                    }
                }

                subData.setHeardKey(properties.toArray(new String[properties.size()]));
                subData.setFontSize(12);
                subData.setSheetName("子表" + i);
                subData.setTitle("子表" + i);
                subData.setHeardList(titleList.toArray(new String[titleList.size()]));
                subDataList.add(subData);
                i++;
            }
        }
        return subDataList;
    }

    /**
     * Converts main rows for export with the same rules as the child rows: refer to name, select
     * to text, billState to its description, and integer columns to two labels.
     */
    private List<JSONObject> getExportData(List<JSONObject> list, Long appId) {
        List<JSONObject> res = new ArrayList<>();
        CustomTableEntity mainTableEntity = customTableService.queryMainTableByAppId(appId);
        List<CustomColumnEntity> mainCols = customColumnService.queryColumnsByTableId(mainTableEntity.getId());
        // The records are modified in place and the same objects are returned in res. An empty or
        // null input gives an empty list.
        if (ListUtil.isNotEmpty(list)) {
            for (JSONObject mainDetail : list) {
                for (CustomColumnEntity col : mainCols) {
                    // The checks are not exclusive; a column is tested against each rule in turn.
                    if ("refer".equals(col.getType())) {
                        if (StringUtils.isNotEmpty(mainDetail.getString(col.getProperty()))) {
                            mainDetail.put(col.getProperty(),
                                    JSONObject.parseObject(mainDetail.getString(col.getProperty())).getString("name"));
                        }
                    }
                    if ("select".equals(col.getType())) {
                        if (StringUtils.isNotEmpty(mainDetail.getString(col.getProperty()))) {
                            mainDetail.put(col.getProperty(),
                                    JSONObject.parseObject(mainDetail.getString(col.getProperty())).getString("text"));
                        }
                    }
                    if (BILL_STATE.equals(col.getProperty())) {
                        if (StringUtils.isNotEmpty(mainDetail.getString(col.getProperty()))) {
                            mainDetail.put(col.getProperty(),
                                    BillStateEnum.getEnumByStateCode(mainDetail.getInteger(col.getProperty()))
                                            .getDescription());
                        }
                    }
                    // Example: a column val of "有,无" and a stored value "1" give 有; a stored value
                    // of 0 or a missing value gives 无.
                    if ("integer".equals(col.getType()) && !BILL_STATE.equals(col.getProperty())) {
                        String[] names = StringUtils.isNotEmpty(col.getVal()) ? col.getVal().split(",")
                                : new String[]{"是", "否"};
                        if ("1".equals(mainDetail.getString(col.getProperty()))) {
                            mainDetail.put(col.getProperty(), names[0]);
                        } else {
                            mainDetail.put(col.getProperty(), names[1]);
                        }
                    }
                }
                // Every input row is kept, so res has the same size and order as the input.
                res.add(mainDetail);

            }
        }
        return res;
    }

    /**
     * Runs the paged main-index search for an app. It may add an orgId filter, then combines
     * simple and complex filters, sorts by createTime descending and returns an IPage with the
     * total hit count.
     */
    private IPage<JSONObject> getPageListData(CustomAppEntity app, QueryParam queryParam, Long orgId) {
        // queryRange 0 always limits results to the caller's child organizations. Range 1 does so
        // only when the query has no createUser filter. Any other range adds no org limit.
        if (app.getQueryRange() == 0 || (app.getQueryRange() == 1 && queryParam.getParams().get(CREATE_USER) == null)) {
            CommonResponse<List<OrgVO>> orgVoResponse = orgApi.findChildrenByParentId(orgId);
            // When the org call reports failure, no orgId filter is added and the search continues
            // without one.
            if (orgVoResponse.isSuccess()) {
                List<OrgVO> orgVos = orgVoResponse.getData();
                // With no child organizations, an empty page is returned without querying
                // Elasticsearch.
                if (ListUtil.isEmpty(orgVos)) {
                    return new Page<>(queryParam.getPageIndex(), queryParam.getPageSize(), 0);
                }
                // Example: child orgs 11 and 12 build "11,12,"; the substring drops the last
                // comma, giving "11,12", which setParam's "in" branch splits into a terms query.
                StringBuffer orgIdBuffer = new StringBuffer();
                for (OrgVO orgVo : orgVos) {
                    orgIdBuffer.append(orgVo.getId()).append(",");
                }
                // put replaces any orgId filter the caller sent with this list.
                queryParam.getParams().put(ORG_ID,
                        new Parameter("in", orgIdBuffer.substring(0, orgIdBuffer.length() - 1)));
            }
        }
        CustomTableEntity mainTableEntity = customTableService.queryMainTableByAppId(app.getId());
        IPage<JSONObject> page = new Page<>();
        SearchRequest searchRequest = new SearchRequest(mainTableEntity.getTableName());
        // lenientExpandOpen ignores a missing index, so a search on an app whose index does not
        // exist yet returns no hits instead of failing.
        searchRequest.indicesOptions(IndicesOptions.lenientExpandOpen());
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        Map<String, Parameter> paramMap = queryParam.getParams();
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        // 其他条件
        boolQuery = setParam(boolQuery, paramMap);
        if (CollectionUtils.isNotEmpty(queryParam.getComplexParams())) {
            boolQuery.must(parseComplexParams(queryParam.getComplexParams()));
        }
        sourceBuilder.query(boolQuery);
        sourceBuilder.sort(new FieldSortBuilder(CREATE_TIME).order(SortOrder.DESC));
        // Example: pageIndex 3 and pageSize 20 give from 40, that is hits 41 to 60. A pageIndex of
        // 0 or below starts at 0.
        sourceBuilder.from(
                queryParam.getPageIndex() <= 0 ? 0 : (queryParam.getPageIndex() - 1) * queryParam.getPageSize());
        sourceBuilder.size(queryParam.getPageSize());
        // Without this, Elasticsearch would cap the reported total at 10,000 hits.
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));
        searchRequest.source(sourceBuilder);
        // One retry on IOException; if the second attempt also fails, a BusinessException carries
        // its message.
        try {
            page = queryPage(paramMap, searchRequest);
        } catch (IOException e) {
            // 查询失败时重试一次
            try {
                page = queryPage(paramMap, searchRequest);
            } catch (IOException e1) {
                e1.printStackTrace();
                throw new BusinessException("根据 parammap 条件，查询全部记录索引失败，MSG：" + e1.getMessage());
            }
        }
        // Size and current are taken from the request, with the raw pageIndex, and the total comes
        // from queryPage.
        page.setSize(queryParam.getPageSize());
        page.setCurrent(queryParam.getPageIndex());
        return page;
    }

    /**
     * Looks up the app by id rather than by code and returns its page wrapped in an object keyed
     * by the app code, with refer, select and billState values turned into display text.
     */
    @PostMapping("/pageList/{appId}")
    public CommonResponse<JSONObject> pageListByAppId(@PathVariable Long appId,
                                                      @RequestBody QueryParam queryParam) {
        JSONObject resp = new JSONObject();
        JSONObject appJson = new JSONObject();
        Long orgId = InvocationInfoProxy.getOrgId();
        CustomAppEntity app = customAppService.selectById(appId);
        // An unknown id returns an error before any search runs.
        if (null == app) {
            return CommonResponse.error("查询自定义应用数据失败，无匹配的应用信息！");
        }
        IPage<JSONObject> page = getPageListData(app, queryParam, orgId);

        // Column metadata is only loaded when the page has records.
        if (ListUtil.isNotEmpty(page.getRecords())) {
            CustomTableEntity mainTableEntity = customTableService.queryMainTableByAppId(app.getId());
            List<CustomColumnEntity> mainColumnEntities = customColumnService.queryColumnsByTableId(mainTableEntity.getId());
            page.getRecords().forEach(record -> {
                mainColumnEntities.forEach(col -> {
                    // Stored JSON text is parsed; "name" wins over "text". If both are empty, the
                    // stored JSON text is kept unchanged.
                    if ("refer".equals(col.getType()) || "select".equals(col.getType())) {
                        if (record.get(col.getProperty()) != null) {
                            JSONObject data = JSONObject.parseObject(record.getString(col.getProperty()));
                            if (StringUtils.isNotEmpty(data.getString("name"))) {
                                record.put(col.getProperty(), data.getString("name"));
                            } else if (StringUtils.isNotEmpty(data.getString("text"))) {
                                record.put(col.getProperty(), data.getString("text"));
                            }
                        }
                    }
                    // Every record gets its billState replaced by the enum description, whether or
                    // not the field is present.
                    if (BILL_STATE.equals(col.getProperty())) {
                        record.put(col.getProperty(), BillStateEnum.getEnumByStateCode(record.getInteger(col.getProperty())).getDescription());
                    }
                });
            });
        }
        // count holds the hit total, while total holds the number of pages. Example: 45 hits at
        // page size 20 give count 45 and total 3.
        appJson.put("count", page.getTotal());
        appJson.put("dbType", "0");
        appJson.put("isList", "1");
        appJson.put("isPage", "1");
        appJson.put("linkList", null);
        appJson.put("expData", new JSONObject());
        appJson.put("list", page.getRecords());
        appJson.put("total", page.getPages());

        // The app code is the only key in the response data.
        resp.put(app.getAppCode(), appJson);
        return CommonResponse.success(resp);
    }

    /**
     * Deletes each listed main record together with its child rows, its snapshot and its Mongo
     * copy.
     */
    @RequestMapping(value = "/{pageCode}/delete", method = RequestMethod.POST)
    public CommonResponse<String> delete(@PathVariable String pageCode, @RequestBody List<Long> ids) throws IOException {
        CustomAppEntity app = customAppService.queryCustomAppByCode(pageCode);
        CustomTableEntity mainTableEntity = customTableService.queryMainTableByAppId(app.getId());
        List<CustomTableEntity> childTableEntities =
                customTableService.queryChildTablesByMainTableId(mainTableEntity.getId());
        // Each id is handled fully before the next one. Response statuses are not checked, so
        // missing documents do not stop the loop.
        for (Long id : ids) {
            DeleteRequest mainDeleteRequest = new DeleteRequest(mainTableEntity.getTableName(), id.toString());
            client.delete(mainDeleteRequest, RequestOptions.DEFAULT);
            if (childTableEntities != null && childTableEntities.size() > 0) {
                for (CustomTableEntity childTableEntity : childTableEntities) {
                    // Child rows are removed with a delete-by-query on pid, in every child table
                    // of the app.
                    DeleteByQueryRequest childDeleteRequest = new DeleteByQueryRequest(childTableEntity.getTableName());
                    childDeleteRequest.setQuery(new TermQueryBuilder(PID, id));
                    client.deleteByQuery(childDeleteRequest, RequestOptions.DEFAULT);
                }
            }
            // Only the first snapshot found for the id is removed.
            QueryParam dataParam = new QueryParam();
            dataParam.getParams().put("mainId", new Parameter("eq", id));
            List<CustomDataEntity> dataEntityList = iCustomDataService.queryList(dataParam, false);
            if (ListUtil.isNotEmpty(dataEntityList)) {
                iCustomDataService.removeById(dataEntityList.get(0).getId(), false);
            }
            mongoTemplate.deleteById(id, mainTableEntity.getTableName());
        }
        return CommonResponse.success("删除成功");
    }

    /**
     * Delegates to the table service with the page code and record id.
     */
    @RequestMapping(value = "/{pageCode}/queryDetail", method = RequestMethod.GET)
    public CommonResponse<JSONObject> queryDetail(@PathVariable String pageCode, @RequestParam Long id) throws IOException {
        return customTableService.queryDetail(pageCode, id);
    }

    /**
     * Delegates to the table service's print variant with the same arguments.
     */
    @RequestMapping(value = "/{pageCode}/queryPrintDetail", method = RequestMethod.GET)
    public CommonResponse<JSONObject> queryPrintDetail(@PathVariable String pageCode, @RequestParam Long id) throws IOException {
        return customTableService.queryPrintDetail(pageCode, id);
    }

    /**
     * Rebuilds the Elasticsearch documents of one app from its stored snapshots on a background
     * thread. The response is returned before the work completes.
     */
    @RequestMapping(value = "/syncToEs", method = RequestMethod.GET)
    public CommonResponse<String> syncToEs(@RequestParam String pageCode) {

        // Snapshots are read 500 per page, filtered by appCode, and each page is handed to
        // saveToEs.
        Thread runnable = new Thread(() -> {
            QueryParam dataParam = new QueryParam();
            dataParam.getParams().put("appCode", new Parameter("eq", pageCode));
            int index = 1;
            dataParam.setPageIndex(index);
            dataParam.setPageSize(500);
            IPage<CustomDataEntity> page = iCustomDataService.queryPage(dataParam, false);
            // The loop ends at the first empty page; pageIndex advances by one each pass.
            while (ListUtil.isNotEmpty(page.getRecords())) {
                saveToEs(page.getRecords(), pageCode);
                index++;
                dataParam.setPageIndex(index);
                page = iCustomDataService.queryPage(dataParam, false);
            }
        });
        runnable.start();
        return CommonResponse.success("同步任务已提交，系统在后台处理中...");
    }

    /**
     * Rebuilds snapshots from the indexes for the apps matching the optional filters,
     * synchronously within the request.
     */
    @RequestMapping(value = "/syncEsToDb", method = RequestMethod.GET)
    public CommonResponse<String> syncEsToDb(@RequestParam(required = false) Long tenantId,
                                             @RequestParam(required = false) String appCode) {

        QueryParam queryParam = new QueryParam();
        // Each filter is added only when given; with neither filter, queryList returns every app.
        if (tenantId != null) {
            queryParam.getParams().put("tenantId", new Parameter("eq", tenantId));
        }
        if (StringUtils.isNotEmpty(appCode)) {
            queryParam.getParams().put("appCode", new Parameter("eq", appCode));
        }

        List<CustomAppEntity> appEntities = customAppService.queryList(queryParam, false);

        for (CustomAppEntity appEntity : appEntities) {
            saveDataFromESToDb(appEntity);
        }

        return CommonResponse.success("同步完成，请查看日志！");
    }

    /**
     * Scrolls the app's main index and writes a snapshot for each main document with its child
     * rows, which makes the stored data match what save would have written.
     */
    private void saveDataFromESToDb(CustomAppEntity app) {
        CustomTableEntity mainTableEntity = customTableService.queryMainTableByAppId(app.getId());
        if (mainTableEntity == null) {
            logger.info("根据app未查到CustomTableEntity-{}", JSONObject.toJSONString(app));
            return;
        }
        List<CustomColumnEntity> mainCols = customColumnService.queryColumnsByTableId(mainTableEntity.getId());
        SearchRequest searchRequest = new SearchRequest(mainTableEntity.getTableName());
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        sourceBuilder.query(boolQuery);
        sourceBuilder.sort(new FieldSortBuilder(CREATE_TIME).order(SortOrder.DESC));
        sourceBuilder.from(0);

        // Each scroll batch holds up to 10000 main documents; a scroll context kept alive for 600
        // seconds feeds the next batches.
        sourceBuilder.size(10000);
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(600, TimeUnit.SECONDS));

        searchRequest.source(sourceBuilder);
        searchRequest.scroll(new TimeValue(600, TimeUnit.SECONDS));
        SearchResponse response = null;
        try {
            response = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = response.getHits();
            String scrollId = response.getScrollId();
            // The loop ends when a scroll batch comes back empty.
            while (hits.getHits().length > 0) {
            for (SearchHit hitM : hits) {
              // A failure on one main document is logged with its hit id, and the scroll moves on
              // to the next document.
              try {
                JSONObject mainDetail = new JSONObject(hitM.getSourceAsMap());
                for (CustomColumnEntity col : mainCols) {
                    // Reverses the save mapping: refer and select values stored as JSON text are
                    // parsed back into JSON objects for the snapshot.
                    if ("refer".equals(col.getType()) || "select".equals(col.getType())) {
                        if (mainDetail.get(col.getProperty()) != null) {
                            mainDetail.put(col.getProperty(),
                                    JSONObject.parseObject(mainDetail.getString(col.getProperty())));
                        }

                    }
                    // Dates get the same 10/19 character widening or narrowing as in save, and
                    // only when the column has a format in its val.
                    if ("date".equals(col.getType())) {
                        String dateString = mainDetail.getString(col.getProperty());
                        if (StringUtils.isNotEmpty(dateString)) {
                            if (StringUtils.isNotEmpty(col.getVal())) {
                                JSONObject colVal = JSONObject.parseObject(col.getVal());
                                if (StringUtils.isNotEmpty(colVal.getString("format"))) {
                                    if (colVal.getString("format").length() != dateString.length()) {
                                        if (dateString.length() == 10 && colVal.getString("format").length() == 19) {

                                            dateString += " 00:00:00";

                                        }
                                        if (dateString.length() == 19 && colVal.getString("format").length() == 10) {
                                            dateString = dateString.substring(0, 10);
                                        }
                                    }

                                }
                                mainDetail.put(col.getProperty(), dateString);
                            }

                        }

                    }

                }
                //子表数据
                List<CustomTableEntity> childTableEntities =
                        customTableService.queryChildTablesByMainTableId(mainTableEntity.getId());
                // Child tables are looked up again for every main document.
                if (ListUtil.isNotEmpty(childTableEntities)) {
                    for (CustomTableEntity childTableEntity : childTableEntities) {

                        JSONArray subTbsData = new JSONArray();

                        // Finds the child rows of this main document through a term query on pid
                        // equal to its id.
                        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
                        boolQueryBuilder.must(QueryBuilders.termQuery(PID, mainDetail.get(ID)));
                        sourceBuilder = new SearchSourceBuilder();
                        sourceBuilder.query(boolQueryBuilder);
                        sourceBuilder.size(10000);
                        // Sorting on rowIndex restores the row order that save recorded.
                        sourceBuilder.sort(new FieldSortBuilder("rowIndex").order(SortOrder.ASC));
                        sourceBuilder.timeout(new TimeValue(600, TimeUnit.SECONDS));
                        searchRequest = new SearchRequest(childTableEntity.getTableName());
                        searchRequest.source(sourceBuilder);
                        try {
                            response = client.search(searchRequest, RequestOptions.DEFAULT);

                            // This reassigns hits, but the outer for-each already holds its own
                            // iterator over the main batch; hits is set again from the scroll
                            // response before the while condition is checked.
                            hits = response.getHits();

                            for (SearchHit hit : hits) {

                                String sourceAsString = hit.getSourceAsString();

                                subTbsData.add(JSON.parseObject(sourceAsString));
                            }
                            mainDetail.put(childTableEntity.getUiKey(), subTbsData);
                        } catch (IOException e) {
                            logger.error("同步ES到数据库失败！IOException  {}", e.getMessage());
                            e.printStackTrace();
                            // Rethrown so that the per-document catch skips this main record's
                            // snapshot and the scroll continues.
                            throw e;
                        }
                    }
                }

                // The main id read from the source becomes the snapshot's mainId key.
                Long mainPkId = mainDetail.getLong(ID);

                QueryParam dataParam = new QueryParam();
                dataParam.getParams().put("mainId", new Parameter("eq", mainPkId));
                List<CustomDataEntity> dataEntityList = iCustomDataService.queryList(dataParam, false);
                CustomDataEntity customDataEntity = null;
                // New snapshots take tenantId and appCode from the app. An existing snapshot keeps
                // its other fields and only has its data replaced.
                if (ListUtil.isEmpty(dataEntityList)) {
                    customDataEntity = new CustomDataEntity();
                    customDataEntity.setTenantId(app.getTenantId());
                    customDataEntity.setMainId(mainPkId);
                    customDataEntity.setAppCode(app.getAppCode());
                } else {
                    customDataEntity = dataEntityList.get(0);
                }
                customDataEntity.setData(mainDetail.toJSONString());
                iCustomDataService.saveOrUpdate(customDataEntity, false);
              } catch (Exception e) {
                logger.error("同步ES到数据库失败！id={}, {}", hitM.getId(), e.getMessage());
                e.printStackTrace();
              }
            }
            // Asks for the next batch using the scroll id of the previous response, with the same
            // keep-alive.
            response = client.scroll(new SearchScrollRequest(scrollId).scroll(new TimeValue(600, TimeUnit.SECONDS)), RequestOptions.DEFAULT);
            scrollId = response.getScrollId();
            hits = response.getHits();
            }
        } catch (Exception e) {
            // Reached when the first search or a scroll call fails; the sync of this app stops
            // there.
            logger.error("同步ES到数据库失败！{}", e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Replays stored snapshots into the main and child indexes of the app, mapping fields as save
     * does. It never generates ids: main documents use the snapshot's mainId and child rows use
     * their stored ids.
     */
    private void saveToEs(List<CustomDataEntity> entities, String pageCode) {

        CustomAppEntity app = customAppService.queryCustomAppByCode(pageCode);
        CustomTableEntity mainTableEntity = customTableService.queryMainTableByAppId(app.getId());
        List<CustomColumnEntity> mainColumnEntities = customColumnService.queryColumnsByTableId(mainTableEntity.getId());
        for (CustomDataEntity entity : entities) {
            // Each snapshot's data is the JSON that save stored, with child arrays under each
            // child table's uiKey.
            JSONObject saveData = JSONObject.parseObject(entity.getData());
            Map<String, Object> saveMap = new HashMap<>();
            // Builds the main document with the same column rules as save: id only when not blank,
            // refer as JSON text, dates reformatted, and other values only when not empty.
            if (mainColumnEntities != null && mainColumnEntities.size() > 0) {
                for (CustomColumnEntity customColumnEntity : mainColumnEntities) {
                    if (ID.equals(customColumnEntity.getProperty())) {
                        String value = saveData.getString(customColumnEntity.getProperty());
                        if (StringUtils.isNotBlank(value)) {
                            saveMap.put(customColumnEntity.getProperty(), saveData.getString(customColumnEntity.getProperty()));
                        }
                    } else if ("refer".equals(customColumnEntity.getType())) {
                        if (saveData.getJSONObject(customColumnEntity.getProperty()) != null) {
                            saveMap.put(customColumnEntity.getProperty(), saveData.getJSONObject(customColumnEntity.getProperty()).toJSONString());
                        }
                    } else if ("date".equals(customColumnEntity.getType())) {
                        if (StringUtils.isNotEmpty(saveData.getString(customColumnEntity.getProperty()))) {
                            String dateString = saveData.getString(customColumnEntity.getProperty());

                            String val = customColumnEntity.getVal();
                            if (StringUtils.isNotEmpty(val)) {
                                JSONObject col = JSONObject.parseObject(val);
                                if (StringUtils.isNotEmpty(col.getString("format"))) {
                                    if (col.getString("format").length() != dateString.length()) {
                                        if (dateString.length() == 10 && col.getString("format").length() == 19) {

                                            dateString += " 00:00:00";

                                        }
                                        if (dateString.length() == 19 && col.getString("format").length() == 10) {
                                            dateString = dateString.substring(0, 10);
                                        }
                                    }

                                }

                            }
                            saveMap.put(customColumnEntity.getProperty(), dateString);
                        }
                    } else if (StringUtils.isNotEmpty(saveData.getString(customColumnEntity.getProperty()))) {
                        saveMap.put(customColumnEntity.getProperty(), saveData.getString(customColumnEntity.getProperty()));
                    }
                }
            }
            // The document id comes from the snapshot entity's mainId, not from the data's id
            // field.
            Long mainPkId = entity.getMainId();

            try {
                // A GET decides between a partial update of an existing document and a full index
                // of a missing one.
                GetRequest getRequest = new GetRequest(mainTableEntity.getTableName(), mainPkId.toString());
                GetResponse mainResponse = client.get(getRequest, RequestOptions.DEFAULT);
                if (mainResponse.isExists()) {
                    UpdateRequest updateRequest = new UpdateRequest(mainTableEntity.getTableName(), mainPkId.toString());
                    updateRequest.doc(saveMap, XContentType.JSON);
                    UpdateResponse response = client.update(updateRequest, RequestOptions.DEFAULT);
                    if (response.status().getStatus() != RestStatus.OK.getStatus()) {
                        logger.info("主表同步失败！appCode={},id={},error={}", pageCode, mainPkId, response.toString());
                    }
                } else {
                    // Missing documents are indexed with orgId, billState and createUser taken
                    // from the snapshot instead of the current caller; billState is taken as a
                    // string here.
                    IndexRequest indexRequest = new IndexRequest(mainTableEntity.getTableName());
                    saveMap.put(ID, mainPkId + "");
                    indexRequest.id(mainPkId + "");
                    saveMap.put("orgId", saveData.getString("orgId"));
                    saveMap.put("billState", saveData.getString("billState"));
                    saveMap.put("createUser", saveData.getString("createUser"));
                    indexRequest.source(saveMap, XContentType.JSON);
                    IndexResponse response = client.index(indexRequest, RequestOptions.DEFAULT);
                    if (response.status().getStatus() == RestStatus.CREATED.getStatus()) {
                        saveData.put(ID, saveMap.get(ID));
                        saveData.put("orgId", saveMap.get("orgId"));
                        saveData.put("billState", saveMap.get("billState"));
                        saveData.put("createUser", saveMap.get("createUser"));
                    } else {
                        logger.error(response.toString());
                        logger.info("主表同步失败！appCode={},id={},error={}", pageCode, mainPkId, response.toString());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                logger.info("主表同步失败！appCode={},id={},error={}", pageCode, mainPkId);
            }

            List<CustomTableEntity> childTableEntities =
                    customTableService.queryChildTablesByMainTableId(mainTableEntity.getId());
            if (ListUtil.isNotEmpty(childTableEntities)) {
                // 子表
                for (CustomTableEntity childTableEntity : childTableEntities) {
                    List<CustomColumnEntity> childColumnEntities =
                            customColumnService.queryColumnsByTableId(childTableEntity.getId());
                    if (ListUtil.isNotEmpty(childColumnEntities)) {
                        // Child rows come from the snapshot array under the table's uiKey.
                        JSONArray childDatas = saveData.getJSONArray(childTableEntity.getUiKey());// 子表数据
                        if (ListUtil.isNotEmpty(childDatas)) {
                            for (int i = 0; i < childDatas.size(); i++) {
                                JSONObject childData = childDatas.getJSONObject(i);
                                // rowIndex is reset from the array position, as in save.
                                childData.put("rowIndex", i);
                                String rowState = childData.getString("rowState");
                                // 已标记删除的表行不同步
                                if (!DEL.equals(rowState) || StringUtils.isEmpty(childData.getString(ID))) {
                                    // Reached for rows not marked del, and for del rows that have
                                    // no id; del rows with an id are left out of the sync.
                                    Map<String, Object> childSaveMap = new HashMap<>();
                                    for (CustomColumnEntity childColumnEntity : childColumnEntities) {
                                        if (ID.equals(childColumnEntity.getProperty())) {
                                            String value = childData.getString(childColumnEntity.getProperty());
                                            if (StringUtils.isNotBlank(value)) {
                                                childSaveMap.put(childColumnEntity.getProperty(),
                                                        childData.getString(childColumnEntity.getProperty()));
                                            }
                                        } else {
                                            childSaveMap.put(childColumnEntity.getProperty(),
                                                    childData.getString(childColumnEntity.getProperty()));
                                        }
                                    }

                                    // Position wins over any rowIndex column value, as in save.
                                    childSaveMap.put("rowIndex", i);
                                    try {
                                        // Existence is checked by the row's own id in the child
                                        // index.
                                        GetRequest getRequest = new GetRequest(childTableEntity.getTableName(), childData.get(ID).toString());
                                        GetResponse mainResponse = client.get(getRequest, RequestOptions.DEFAULT);
                                        if (mainResponse.isExists()) {
                                            UpdateRequest updateRequest = new UpdateRequest(childTableEntity.getTableName(), childData.get(ID).toString());
                                            updateRequest.doc(childSaveMap, XContentType.JSON);
                                            client.update(updateRequest, RequestOptions.DEFAULT);
                                        } else {
                                            // Missing rows are indexed under their stored id, with
                                            // pid set to the snapshot's mainId and createUser and
                                            // createTime copied from the row.
                                            IndexRequest indexRequest = new IndexRequest(childTableEntity.getTableName());
                                            Object childId = childSaveMap.get(ID);
                                            Long childPkId = childId == null ? null : Long.valueOf(childId.toString());
                                            childSaveMap.put(ID, childPkId + "");
                                            childSaveMap.put(PID, mainPkId + "");
                                            childSaveMap.put(CREATE_USER, childData.get(CREATE_USER));
                                            childSaveMap.put(CREATE_TIME, childData.get(CREATE_TIME));
                                            indexRequest.id(childPkId + "");
                                            indexRequest.source(childSaveMap, XContentType.JSON);
                                            IndexResponse response = client.index(indexRequest, RequestOptions.DEFAULT);
                                            if (response.status().getStatus() != RestStatus.CREATED.getStatus()) {
                                                logger.info("子表同步失败！appCode={},id={},error={}", pageCode, mainPkId, response.toString());
                                            }
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        logger.info("子表同步失败！appCode={},id={},error={}", pageCode, mainPkId, e.getMessage());
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Adds one clause per parameter to the given bool query and returns it. eq, like and in become
     * must clauses; between, gt, ge, lt and le become non-scoring filter clauses; unknown types
     * are ignored.
     */
    private BoolQueryBuilder setParam(BoolQueryBuilder boolQuery, Map<String, Parameter> paramMap) {
        for (Map.Entry<String, Parameter> entry : paramMap.entrySet()) {
            Parameter param = entry.getValue();
            // Parameters whose value is null or blank are skipped, so an empty search box adds no
            // condition.
            if (param.getValue() != null && !StringUtils.isBlank(param.getValue() + "")) {
                // eq is an exact term match on the field as mapped; text fields need the .keyword
                // suffix, as save uses for its uniqueness check.
                if ("eq".equals(param.getType())) {
                    boolQuery.must(QueryBuilders.termQuery(entry.getKey(), param.getValue().toString()));
                } else if ("like".equals(param.getType())) {
                    // like is a full-text match, so the value is analyzed and any matching token
                    // can produce a hit.
                    boolQuery.must(QueryBuilders.matchQuery(entry.getKey(), param.getValue().toString()));
                } else if ("in".equals(param.getType())) {
                    Object inParam = param.getValue();
                    // A String is split on commas: "1,2,3" becomes the terms "1", "2" and "3". A
                    // JSONArray is read as Long values, and other value types add no clause.
                    if (inParam instanceof String) {
                        boolQuery.must(QueryBuilders.termsQuery(entry.getKey(), Arrays.asList(inParam.toString().split(","))));
                    } else if (inParam instanceof JSONArray) {
                        boolQuery.must(QueryBuilders.termsQuery(entry.getKey(), JSONObject.parseArray(JSONObject.toJSONString(inParam), Long.class)));
                    }
                } else if ("between".equals(param.getType())) {
                    // between expects "low,high" and both ends are included: "10,20" matches 10
                    // through 20.
                    String[] dataArr = param.getValue().toString().split(",");
                    boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).from(dataArr[0]).to(dataArr[1])
                            .includeLower(true).includeUpper(true));
                } else if ("gt".equals(param.getType())) {
                    // The gt, ge, lt and le values are passed as strings; Elasticsearch parses
                    // them according to the field's mapping.
                    boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).gt(param.getValue().toString()));
                } else if ("ge".equals(param.getType())) {
                    boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).gte(param.getValue().toString()));
                } else if ("lt".equals(param.getType())) {
                    boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).lt(param.getValue().toString()));
                } else if ("le".equals(param.getType())) {
                    boolQuery.filter().add(QueryBuilders.rangeQuery(entry.getKey()).lte(param.getValue().toString()));
                }
            }
        }
        return boolQuery;
    }

    /**
     * Turns nested condition groups into one bool query: "and" groups become must clauses and any
     * other logic becomes should clauses, recursing into sub-groups.
     */
    private BoolQueryBuilder parseComplexParams(List<ComplexParam> complexParams) {
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();

        for (ComplexParam cp : complexParams) {
            // Each group's own parameters go through setParam into a nested bool, so the
            // conditions inside a group are all required.
            if ("and".equals(cp.getLogic())) {
                if (!cp.getParams().isEmpty()) {
                    boolQuery.must(setParam(QueryBuilders.boolQuery(), cp.getParams()));
                }
                if (CollectionUtils.isNotEmpty(cp.getComplexParams())) {
                    boolQuery.must(parseComplexParams(cp.getComplexParams()));
                }
            } else {
                // By Elasticsearch's default, should clauses are only required, at least one of
                // them, when the bool has no must or filter clause; mixed with must clauses they
                // only affect scoring.
                if (!cp.getParams().isEmpty()) {
                    boolQuery.should(setParam(QueryBuilders.boolQuery(), cp.getParams()));
                }
                if (CollectionUtils.isNotEmpty(cp.getComplexParams())) {
                    boolQuery.should(parseComplexParams(cp.getComplexParams()));
                }
            }
        }
        return boolQuery;
    }

    /**
     * Runs the search, copies joined highlight fragments into the source map for fields that were
     * queried with a non-blank value, and returns the hits' sources as JSON records with the total
     * hit count.
     */
    private IPage<JSONObject> queryPage(Map<String, Parameter> paramMap, SearchRequest searchRequest) throws IOException {

        IPage<JSONObject> page = new Page<>();
        List<JSONObject> list = new ArrayList<>();
        SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
        for (SearchHit hit : response.getHits()) {
            Map<String, Object> source = hit.getSourceAsMap();
            // Highlight fragments exist only when the request asked for highlighting; otherwise
            // this map is empty and nothing changes.
            Map<String, HighlightField> highlightFields = hit.getHighlightFields();
            for (Map.Entry<String, HighlightField> highlightEntry : highlightFields.entrySet()) {
                // Only fields present in the filter map with a non-blank value take highlighted
                // text; all fragments are joined in order with no separator.
                if (paramMap.containsKey(highlightEntry.getKey())) {
                    Parameter parameter = paramMap.get(highlightEntry.getKey());
                    if (StringUtils.isNotBlank(parameter.getValue() + "")) {
                        HighlightField nameField = highlightEntry.getValue();
                        if (nameField != null) {
                            Text[] fragments = nameField.fragments();
                            StringBuilder nameTmp = new StringBuilder();
                            for (Text text : fragments) {
                                nameTmp.append(text);
                            }
                            source.put(highlightEntry.getKey(), nameTmp.toString());
                        }
                    }
                }
            }
        }
        // Records are built from each hit's source map, in the order Elasticsearch returned them.
        SearchHits hits = response.getHits();
        for (SearchHit hit : hits) {
            list.add(new JSONObject(hit.getSourceAsMap()));
        }
        page.setRecords(list);
        // This total is exact because getPageListData sets trackTotalHits(true).
        page.setTotal(hits.getTotalHits().value);
        return page;
    }

}
