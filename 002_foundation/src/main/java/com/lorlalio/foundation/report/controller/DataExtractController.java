/*
 * Fills per-table report tables, named report_ plus the table's index name, with rows computed
 * from remote dataset queries, one tenant at a time. The HTTP endpoints choose the report tables
 * and tenants. syncDbDataToReport then runs one tenant-table refresh under a distributed lock: it
 * starts one MainDatasetCallable per dataset id, gathers their rows and writes them with batched
 * INSERT statements. Each MainDatasetCallable pages its main dataset's SQL through a remote parse
 * endpoint, deletes the tenant's old rows when it got any, enriches rows in groups of ten through
 * ChildDatasetCallable queries, then formats, computes and scores the columns. A project cache and
 * a row counter are shared by all callables of one refresh, and worker threads reuse the caller's
 * request attributes and authority header so downstream calls carry them.
 */
package com.lorlalio.foundation.report.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.foundation.report.bean.DatasetEntity;
import com.lorlalio.foundation.report.bean.RefreshTimeEntity;
import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.foundation.report.service.IColumnService;
import com.lorlalio.foundation.report.service.IDatasetService;
import com.lorlalio.foundation.report.service.IRefreshTimeService;
import com.lorlalio.foundation.report.service.ITableService;
import com.lorlalio.foundation.report.util.CalculatorUtils;
import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.framework.cache.redissonlock.RedissonLocker;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.framework.skeleton.util.JdkBase64Util;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * REST controller under /data whose fields hold only injected services, so all request data
 * travels through method parameters and the callables' own fields.
 */
@RestController
@RequestMapping("/data")
public class DataExtractController implements Serializable {

    private static final Logger logger = LoggerFactory.getLogger(DataExtractController.class);

    private static final long serialVersionUID = 169770636614492806L;

    /**
     * Rows removed per DELETE ... LIMIT statement when a tenant's old report rows are cleared; a
     * tenant with 2500 stored rows takes three deletes.
     */
    private static final Integer BATCH_SIZE = 1000;

    /**
     * Supplies main datasets by id and their child datasets by parent id.
     */
    @Autowired
    private IDatasetService datasetService;

    /**
     * Looks up report tables and runs the raw DROP, CREATE, DELETE, COUNT and INSERT statements
     * this controller builds as strings.
     */
    @Autowired
    private ITableService tableService;

    /**
     * Supplies column definitions, both the tenant-level list used to build row maps and the
     * per-table list used for the INSERT column list, plus the CREATE statement for a report
     * table.
     */
    @Autowired
    private IColumnService columnService;

    /**
     * Holds one lock per tenant and report table, so two refreshes of the same pair cannot
     * overlap.
     */
    @Autowired
    private RedissonLocker redissonLocker;

    /**
     * Source of every tenant id that the all-tenant refresh walks through.
     */
    @Autowired
    private ITenantApi tenantApi;

    /**
     * Stores the last refresh time per table and tenant, written at the end of each sync.
     */
    @Autowired
    private IRefreshTimeService refreshTimeService;

    /**
     * Resolves the base URL for a tenant; every remote metadata and dataset call is built on it.
     */
    @Autowired
    private EnvironmentTools environmentTools;

    /**
     * Refreshes one report table for the current tenant or for the tenant given in the body. A
     * non-blank tableId wins, and tableCode is read only when tableId is blank; a non-numeric
     * tableId makes Long.valueOf throw before any lookup. An optional tenantId entry stays inside
     * param and is read by syncDbDataToReport.
     */
    @RequestMapping(value = "/extract", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> extractData(@RequestBody Map<String, String> param, HttpServletRequest request) {
        String tableIdStr = param.get("tableId");
        String tableCode = param.get("tableCode");
        TableEntity tableEntity = null;
        if (StringUtils.isNotBlank(tableIdStr)) {
            tableEntity = tableService.selectById((Long.valueOf(tableIdStr)));
        } else if (StringUtils.isNotBlank(tableCode)) {
            tableEntity = tableService.getByCode(tableCode);
        }
        if (null == tableEntity) {
            return CommonResponse.error("执行失败，没有找到匹配的报表信息！");
        }
        // The authority header and the current request attributes travel along so that pool
        // threads can reuse them for downstream calls.
        return syncDbDataToReport(tableEntity, param, request.getHeader("authority"), RequestContextHolder.getRequestAttributes());
    }


    /**
     * Rebuilds the chosen report tables and refills them for every valid tenant. The form field
     * param holds a JSON array, and only its first element's parameters list is read; entries
     * whose property is pageIndex or pageSize supply the paging values. Tables are dropped and
     * recreated before any tenant is refilled, so tenant rows stay absent until that tenant's
     * chunk finishes.
     */
    @PostMapping(value = "/refreshAllTenantData", consumes = {MediaType.APPLICATION_FORM_URLENCODED_VALUE})
    public CommonResponse<String> refreshAllTenantData(@RequestParam Map<String, String> params, HttpServletRequest request) {
        logger.info("报表刷新接收到的参数：{}", JSONObject.toJSONString(params));
        JSONArray param = JSONObject.parseArray(params.get("param"));
        String pageIndex = null;
        String pageSize = null;
        // Without a parameters array both paging values stay null, and every undeleted table is
        // refreshed.
        if (param.getJSONObject(0).getJSONArray("parameters") != null) {
            JSONArray parameters = param.getJSONObject(0).getJSONArray("parameters");
            for (Object o : parameters) {
                JSONObject pa = (JSONObject) o;
                if ("pageIndex".equals(pa.getString("property"))) {
                    pageIndex = pa.getString("value");
                } else if ("pageSize".equals(pa.getString("property"))) {
                    pageSize = pa.getString("value");
                }
            }
        }

        Long startTime = System.currentTimeMillis();
        int sperateLen = 10;
        // The tenant list is fetched before any table is touched, so a failed lookup leaves the
        // report tables as they were.
        CommonResponse<List<Long>> tenantIdListResp = tenantApi.getAllValidTenantId();
        if (!tenantIdListResp.isSuccess()) {
            logger.error("获取所有有效租户Id列表失败，{}", tenantIdListResp.getMsg());
            return CommonResponse.error("刷新租户统计数据失败，获取所有有效租户Id列表失败");
        }
        List<Long> tenantIdList = tenantIdListResp.getData();
        if (CollectionUtils.isEmpty(tenantIdList)) {
            return CommonResponse.success("刷新租户统计数据完成，待处理数据的租户列表为空！");
        }

        QueryWrapper<TableEntity> tableQuery = new QueryWrapper<>();
        // Only tables not marked as deleted are considered.
        tableQuery.eq("dr", BaseVO.DR_UNDELETE);
//        如果传入分页参数，刷新部分报表，否则刷新全部报表
        if (StringUtils.isNotEmpty(pageIndex) && StringUtils.isNotEmpty(pageSize)) {
            // pageIndex is used as the LIMIT offset, not as a page number: pageIndex=20 and
            // pageSize=10 give LIMIT 20,10, which selects tables 21 to 30 by id. Non-numeric
            // values make Integer.parseInt throw.
            tableQuery.last(" LIMIT " + Integer.parseInt(pageIndex.trim()) + "," + Integer.parseInt(pageSize.trim()));

        }

        // With pageIndex alone the window is capped at 10000 tables from that offset; with
        // pageSize alone no LIMIT is added.
        if (StringUtils.isNotBlank(pageIndex) && StringUtils.isBlank(pageSize)) {
            tableQuery.last(" LIMIT " + Integer.parseInt(pageIndex.trim()) + "," + 10000);

        }

        // Ordering by id keeps the offset windows stable between calls that page through the
        // tables.
        tableQuery.orderByAsc("id");
        List<TableEntity> tableList = tableService.list(tableQuery);
        if (CollectionUtils.isEmpty(tableList)) {
            return CommonResponse.success("刷新租户统计数据完成，未发现需刷新数据的报表信息！");
        }

        logger.info("此次刷新报表数量：" + tableList.size()+" LIMIT " + pageIndex + "," + pageSize);


        // Each table is dropped and recreated from its current column definitions, so column
        // changes take effect and all tenants' old rows are removed before the refill below.
        for (TableEntity table : tableList) {
            logger.info("报表名称create：" + table.getTableName());
            String dropTblSql = "DROP TABLE IF EXISTS `report_" + table.getIndexName() + "` ";
            tableService.executeSql(dropTblSql);
            String createTblSql = columnService.getCurrentTableCreateSql(table.getId());
            tableService.executeSql(createTblSql);
        }
//                    将租户列表分组，每组交给一个线程刷新
        int len = tenantIdList.size() < sperateLen ? tenantIdList.size() : (tenantIdList.size() + sperateLen - 1) / sperateLen;
        List<Future> handlers = new ArrayList<>();
        // Kept index-aligned with handlers, so a failed future is logged with its own chunk's
        // tenant ids.
        List<List<Long>> handlerTenantIds = new ArrayList<>();
        ExecutorService threadPool = Executors.newFixedThreadPool(sperateLen);
        List<Long> tenantIds = null;
        // len is the chunk size: it holds all tenants when there are fewer than ten, and
        // ceil(n/10) otherwise. With 25 tenants len is 3, and the loop makes chunks [0,3), [3,6) …
        // [24,25), nine in all. With 101 tenants len is 11 and ten chunks result, so the
        // ten-thread pool runs every chunk at once. Each chunk is a subList view of the tenant
        // list.
        for (int i = 0; i <= sperateLen && (i * len) < tenantIdList.size(); i++) {
            tenantIds = tenantIdList.subList((i * len), ((i + 1) * len) < tenantIdList.size() ? ((i + 1) * len) : tenantIdList.size());
            // Every chunk's task shares the same table list and the same request attributes
            // object.
            TenantDataRefreshHandle handler = new TenantDataRefreshHandle(tenantIds, request.getHeader("authority"), tableList, RequestContextHolder.getRequestAttributes());
            Future<String> childFuture = threadPool.submit(handler);
            handlers.add(childFuture);
            handlerTenantIds.add(tenantIds);
        }

        // Futures are awaited in submission order. A failed chunk is only logged and the rest
        // still complete, so the response reports success either way.
        for (int k = 0; k < handlers.size(); k++) {
            Future<String> f = handlers.get(k);
            try {
                String result = f.get();
                logger.info(result);
            } catch (Exception e) {
                logger.error("刷新租户-{}统计报表数据异常，", StringUtils.join(handlerTenantIds.get(k), ","), e);
                continue;
            }
        }
        // By this point every future has been awaited, so no task is still queued when the pool is
        // released.
        threadPool.shutdown();


        Long endTime = System.currentTimeMillis();
        logger.info("刷新租户统计数据完成, 耗时（ms）：{}", (endTime - startTime));
        return CommonResponse.success("刷新租户统计数据完成！");


    }

    /**
     * Refreshes two literal tenant ids for one table looked up by a literal id. It uses the same
     * chunked worker pattern as refreshAllTenantData but does not drop or recreate the table, so
     * old tenant rows are replaced only through the per-tenant delete inside MainDatasetCallable.
     */
    @PostMapping("/refreshPrjTenantData")
    public CommonResponse<String> refreshPrjTenantData(HttpServletRequest request) {
        Long startTime = System.currentTimeMillis();
        int sperateLen = 10;


        List<Long> arrayList = new ArrayList<>();
        arrayList.add(1607618595976462337L);
        arrayList.add(1382528964577914881L);
        List<Long> tenantIdList = arrayList;
        if (CollectionUtils.isEmpty(tenantIdList)) {
            return CommonResponse.success("刷新租户统计数据完成，待处理数据的租户列表为空！");
        }

        QueryWrapper<TableEntity> tableQuery = new QueryWrapper<>();
        tableQuery.eq("dr", BaseVO.DR_UNDELETE);
        tableQuery.isNotNull("dataset_id");

        TableEntity tableEntity = tableService.selectById("473856794272874585");
        ArrayList<TableEntity> arrayList1 = new ArrayList<>();
        arrayList1.add(tableEntity);
        List<TableEntity> tableList = arrayList1;
        if (CollectionUtils.isEmpty(tableList)) {
            return CommonResponse.success("刷新租户统计数据完成，未发现需刷新数据的报表信息！");
        }

        Map<String, String> param = new HashMap<>();
//                    将租户列表分组，每组交给一个线程刷新
        int len = tenantIdList.size() < sperateLen ? tenantIdList.size() : tenantIdList.size() / sperateLen;
        List<Future> handlers = new ArrayList<>();
        ExecutorService threadPool = Executors.newFixedThreadPool(sperateLen);
        List<Long> tenantIds = null;
        // Here len is size/10 rounded down once there are ten or more tenants; with the two listed
        // tenants it is 2, which gives one chunk and one task.
        for (int i = 0; i <= sperateLen && (i * len) < tenantIdList.size(); i++) {
            tenantIds = tenantIdList.subList((i * len), ((i + 1) * len) < tenantIdList.size() ? ((i + 1) * len) : tenantIdList.size());
            TenantDataRefreshHandle handler = new TenantDataRefreshHandle(tenantIds, request.getHeader("authority"), tableList, RequestContextHolder.getRequestAttributes());
            Future<String> childFuture = threadPool.submit(handler);
            handlers.add(childFuture);
        }

        // Failures are logged and skipped, as in refreshAllTenantData.
        for (Future<String> f : handlers) {
            try {
                String result = f.get();
                logger.info(result);
            } catch (Exception e) {
                logger.error("刷新租户-{}统计报表数据异常，", StringUtils.join(tenantIds, ","), e);
                continue;
            }
        }
        threadPool.shutdown();


        Long endTime = System.currentTimeMillis();
        logger.info("刷新租户统计数据完成, 耗时（ms）：{}", (endTime - startTime));
        return CommonResponse.success("刷新租户统计数据完成！");
    }

    /**
     * Runs the refresh for one chunk of tenants on a pool thread. As an inner class it calls the
     * enclosing controller's syncDbDataToReport, handling every table in turn for each tenant.
     */
    class TenantDataRefreshHandle implements Callable<String> {
        private List<Long> tenantIds;

        private String authority;

        private List<TableEntity> tableList;

        private RequestAttributes context;

        /**
         * Keeps references to the tenant sublist and the table list it is given, not copies of
         * them.
         */
        private TenantDataRefreshHandle(List<Long> tenantIds, String authority, List<TableEntity> tableList, RequestAttributes context) {
            this.tableList = tableList;
            this.tenantIds = tenantIds;
            this.authority = authority;
            this.context = context;
        }

        @Override
        public String call() throws Exception {
            // One map is reused for all tenants and only its tenantId entry is overwritten; that
            // is the only key syncDbDataToReport reads from it.
            Map<String, String> param = new HashMap<>();
            CommonResponse<String> dataRefresh = null;
            for (Long tenantId : tenantIds) {
                param.put("tenantId", tenantId.toString());
                for (TableEntity table : tableList) {
                    // Calls run one after another. A BusinessException from a held lock propagates
                    // out of call and skips the remaining tables and tenants of this chunk; the
                    // caller's future.get then logs it.
                    dataRefresh = syncDbDataToReport(table, param, authority, context);
                    logger.info("刷新租户-{},报表-[名称:{}，编码：{}]数据结果：{}", tenantId, table.getTableName(), table.getCode(), dataRefresh.getMsg());
                }
            }
            // This text is what the caller logs for a completed chunk.
            return "租户-[" + StringUtils.join(tenantIds, ",") + "]数据刷新任务执行完成！";
        }
    }


    /**
     * Like extractData, but looks the table up only by tableCode; a missing or unknown code yields
     * the error response.
     */
    @RequestMapping(value = "/extractByCode", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> extractDataByCode(@RequestBody Map<String, String> param, HttpServletRequest request) {
        TableEntity tableEntity = tableService.getByCode(param.get("tableCode"));
        if (null == tableEntity) {
            return CommonResponse.error("执行失败，没有找到匹配的报表信息！");
        }
        return syncDbDataToReport(tableEntity, param, request.getHeader("authority"), RequestContextHolder.getRequestAttributes());
    }

    /**
     * Refreshes one report table for one tenant and returns an error response when collecting or
     * inserting fails. One MainDatasetCallable per dataset id runs on its own pool; their rows are
     * concatenated in dataset-id order and inserted 500 at a time, and then the table's refresh
     * time is recorded. A table with no dataset ids returns success without locking or writing
     * anything.
     */
    private CommonResponse<String> syncDbDataToReport(TableEntity tableEntity, Map<String, String> param, String authority, RequestAttributes context) {
        // The tenant comes from param when it has a tenantId entry and from the invocation context
        // otherwise; a non-numeric entry throws here.
        Long tenantId = null != param.get("tenantId") ? Long.valueOf(param.get("tenantId")) : InvocationInfoProxy.getTenantid();

        if (StringUtils.isBlank(tableEntity.getDatasetIds())) {
            return CommonResponse.success("执行成功");
        }

        // Ids are split on commas and parsed as they are: "12,34" yields [12, 34], while "12, 34"
        // throws on the space. This parsing runs outside the try, so such an error propagates to
        // the caller.
        List<Long> datasetIds = new ArrayList<>(Arrays.asList(tableEntity.getDatasetIds().split(","))).stream()
                .map(s -> Long.valueOf(s)).collect(Collectors.toList());

        boolean hasReq = false;// 执行结果

        // 用线程安全的自增类，解决并发问题
        AtomicInteger count = new AtomicInteger(0);

        // 缓存元数据项目信息
        ConcurrentHashMap<Long, MdProjectVO> projectCache = new ConcurrentHashMap<>();

        // Resolved once and handed to every callable, including the child queries.
        String baseHost = environmentTools.getBaseHost(tenantId);

        // 1.获取数据集、列等初始信息
        // 2.将列拼接成sql
        ExecutorService threadPool = null;


        // One lock per tenant and table: refreshes of different tables, or of one table for
        // different tenants, can run together.
        String lockKey = tenantId + "_" + tableEntity.getId();

        // A held lock fails fast with BusinessException instead of waiting. This throw happens
        // before the try, so the finally block never unlocks a lock this call did not take.
        boolean locked = redissonLocker.isLocked(lockKey);
        if (locked) {
            throw new BusinessException("数据刷新中，请稍后再获取数据");

        }
        try {
            redissonLocker.lock(lockKey, 1200);
            if (CollectionUtil.isNotEmpty(datasetIds)) {
                // One thread per dataset, so all main datasets are queried at once. When the id
                // list is empty, as with a value made only of commas, no pool is created and the
                // loop below does nothing.
                threadPool = Executors.newFixedThreadPool(datasetIds.size());
            }
            logger.info("----------------主线程池数量：{}", datasetIds.size());
            List<Future> futureList = new ArrayList<>();
            for (Long datasetId : datasetIds) {
                // count and projectCache are created per call and shared by every callable of it,
                // so the row-map sequence numbers run across datasets and a project loaded by one
                // callable is reused by later lookups.
                Callable<List<Map<String, Object>>> mainDatasetCallable = new MainDatasetCallable(baseHost, count, context, datasetId, tableEntity, authority, tenantId, projectCache);
                Future<List<Map<String, Object>>> childFuture = threadPool.submit(mainDatasetCallable);
                futureList.add(childFuture);
            }
            // 3.3 全量插入大sql
            List<Map<String, Object>> allIndexRequest = new ArrayList<>();

            // Results are read in submission order, with a 300-second limit per future. A timeout
            // or a callable's exception jumps to the outer catch and the call returns an error,
            // even though any callable that finished with rows has already deleted this tenant's
            // old rows. Inserts start only after every future returns, so those deletes always
            // come before the inserts.
            for (Future<List<Map<String, Object>>> future : futureList) {

                List<Map<String, Object>> list = future.get(300, TimeUnit.SECONDS);

                if (CollectionUtils.isNotEmpty(list)) {
                    logger.info("mainDatasetCallable,组装要插入的数据-------{}", list.size());
                    hasReq = true;
                    for (Map<String, Object> ir : list) {
                        allIndexRequest.add(ir);
                    }
                }
            }

            // Nothing is written when no dataset returned rows, but the refresh time below is
            // still updated.
            if (hasReq) {
                logger.info("插入数据开始------");
                // 数据分批次插入，防止数据过大
                Long batchInsertTimes = ((allIndexRequest.size() / 500) + (allIndexRequest.size() % 500 == 0 ? 0L : 1L));
                logger.info("------插入数据页数：{}", batchInsertTimes);
                // The batch count is ceil(n/500): 1203 rows give two full batches plus one for the
                // remainder, covering rows 0-499, 500-999 and 1000-1202.
                for (int i = 0; i < batchInsertTimes; i++) {
                    int fromIndex = i * 500;//每页开始位置
                    int toIndex = Math.min((int) (fromIndex + 500), (int)allIndexRequest.size());//结果集结束位置
                    // subList is a view of allIndexRequest and is only read here.
                    List<Map<String, Object>> insertRequestList = allIndexRequest.subList(fromIndex, toIndex);
                    if (insertRequestList != null && insertRequestList.size() > 0) {
                        // Columns are re-read for every batch, and from the per-table list rather
                        // than the tenant list used to build the row maps. Row keys missing from
                        // this list are not written, and listed columns missing from a row are
                        // written as null.
                        List<ColumnEntity> columnList = columnService.queryColumnListByTblId(tableEntity.getId()); // 列

                        // uuid, creator_space and data_sequence are filled from IdWorker, the
                        // tenant id and the batch position, not from the row map's own
                        // creator_space and data_sequence entries.
                        String insertSql = "INSERT INTO report_" + tableEntity.getIndexName() + " ( `uuid`,`creator_space`,`data_sequence`," ;
                        for(ColumnEntity column : columnList) {
                             insertSql = insertSql + "`" + column.getProperty() + "`," ;
                        }

                        // Drops the trailing comma; with no columns this is the comma after
                        // data_sequence.
                        insertSql = insertSql.substring(0, insertSql.length() - 1);
                        insertSql = insertSql + ") VALUES " ;

                        for(int index = 0;index<insertRequestList.size();index++) {
                            Map<String, Object> indexRequest = insertRequestList.get(index);

                            // data_sequence is the row's 1-based position across all batches: row
                            // index 3 of batch i=2 gets 2*500+3+1 = 1004.
                            insertSql = insertSql + "( " + IdWorker.getId() + "," + tenantId + "," + (i*500+index+1) + ",";
                            for(ColumnEntity column : columnList) {
                                String columnType = column.getType();
                                Object columnObject = indexRequest.get(column.getProperty());
                                // The column type must not be null, because a switch on a null
                                // String throws NullPointerException. number and decimal values go
                                // in unquoted; every other type, including time values already
                                // formatted as strings, goes in quoted.
                                switch (columnType) {
                                    case "number":
                                    case "decimal":
                                        // null, the text "null" or a blank value becomes SQL NULL;
                                        // any other value is written through its toString exactly
                                        // as it is.
                                        if(columnObject == null || "null".equals(columnObject) || StringUtils.isBlank(columnObject.toString())) {
                                            insertSql = insertSql + "null," ;
                                        } else {
                                            insertSql = insertSql + ""+columnObject+"," ;
                                        }
                                        break;
                                    case "string":
                                    case "time":
                                    default:
                                        // For text columns only null or "null" become NULL; a
                                        // blank string becomes an empty literal.
                                        if(columnObject == null || "null".equals(columnObject)) {
                                            insertSql = insertSql + "null," ;
                                        } else {
                                            String paramValue = columnObject.toString();
                                            if(StringUtils.isNotBlank(paramValue)){
                                                int textLength = paramValue.length();
                                                // Text is cut to 250 characters before any
                                                // characters are stripped, so the stored value can
                                                // end up shorter than 250.
                                                int end = Math.min(250, textLength);
                                                paramValue = paramValue.substring(0,end);
                                                // 将所有的"和'替换为空字符串
                                                paramValue = paramValue.replace("\"", "");
                                                paramValue = paramValue.replace("'", "");
                                                // 将所有的\替换为空字符串
                                                paramValue = paramValue.replace("\\", "");
                                                // 将[、]和\n替换为空字符串
                                                paramValue = paramValue.replace("[", "");
                                                paramValue = paramValue.replace("]", "");
                                                paramValue = paramValue.replace("\n", "");
                                                //将\t替换为空字符串
                                                paramValue = paramValue.replace("\t", "");
                                                // Semicolons become a full-width semicolon and a
                                                // double hyphen becomes a single dash character
                                                // instead of being dropped: a'b;c--d is stored as
                                                // ab；c―d.
                                                paramValue = paramValue.replace(";", "；");
                                                paramValue = paramValue.replace("^", "");
                                                paramValue = paramValue.replace("--", "―");
                                                insertSql = insertSql + "'"+paramValue+"'," ;
                                            }else{
                                                insertSql = insertSql + "''," ;
                                            }
                                        }
                                        break;
                                }

                            }
                            // Removes the comma after the row's last value before closing its
                            // parentheses.
                            insertSql = insertSql.substring(0, insertSql.length() - 1);
                            insertSql = insertSql + ")," ;
                        }

                        // Removes the comma after the last row tuple, so the statement ends with a
                        // closing parenthesis.
                        insertSql = insertSql.substring(0, insertSql.length() - 1);

                        // One statement runs per batch of at most 500 rows.
                        tableService.executeInsertSql(insertSql);
                    }

                }
           }
            // The refresh time is inserted or updated by table and tenant; a failure here is only
            // logged and does not turn the result into an error.
            try {
                QueryWrapper<RefreshTimeEntity> refreshTimeWrapper = new QueryWrapper<>();
                refreshTimeWrapper.eq("table_id", tableEntity.getId());
                refreshTimeWrapper.eq("tenant_id", tenantId);
                RefreshTimeEntity refreshTimeEntity = refreshTimeService.getOne(refreshTimeWrapper);
                if (refreshTimeEntity == null) {
                    refreshTimeEntity = new RefreshTimeEntity();
                    refreshTimeEntity.setTableId(tableEntity.getId());
                    refreshTimeEntity.setLastRefreshTime(new Date());
                    refreshTimeEntity.setTenantId(tenantId);
                    refreshTimeService.save(refreshTimeEntity);
                } else {
                    refreshTimeEntity.setLastRefreshTime(new Date());
                    refreshTimeService.updateById(refreshTimeEntity);
                }
            } catch (Exception e) {
                logger.info("修改刷新时间失败，", e);
            }


        } catch (Exception e) {
            // Any failure while collecting or inserting, including a future timeout, ends up here
            // and is reported as one error response.
            logger.info("查询主数据集失败，", e);
            return CommonResponse.error("查询主数据集失败");
        } finally {
            // Runs on both the success and the error path; shutdown lets running tasks finish but
            // accepts no new ones.
            redissonLocker.unlock(lockKey);
            if (null != threadPool)
                threadPool.shutdown();
        }

        return CommonResponse.success("执行成功");
    }


    /**
     * Counts a tenant's rows in a report table; MainDatasetCallable uses this count to decide how
     * many batched deletes to run.
     */
    private Long queryDataSize(String indexName, Long creatorSpace) {
        String dataCountSql = "SELECT COUNT(*) FROM report_" + indexName + " WHERE creator_space = " + creatorSpace;
        Long dataCount = tableService.queryCountBySql(dataCountSql);
        return dataCount;
    }

    /**
     * Fetches one main dataset's rows for a tenant, replaces the tenant's stored rows for the
     * table, enriches the rows from child datasets and turns each one into a map of column values
     * for insertion. It returns an empty list when the project metadata cannot be loaded or no
     * rows come back, and in that case nothing is deleted.
     */
    class MainDatasetCallable implements Callable<List<Map<String, Object>>> {

        private String baseHost;

        private AtomicInteger count;

        private RequestAttributes context;

        private TableEntity tableEntity;

        private Long datasetId;

        private String authority;

        private Long tenantId;

        private ConcurrentHashMap<Long, MdProjectVO> projectCache;

        public MainDatasetCallable(String baseHost, AtomicInteger count, RequestAttributes context, Long datasetId, TableEntity tableEntity, String authority, Long tenantId, ConcurrentHashMap<Long, MdProjectVO> projectCache) {
            this.baseHost = baseHost;
            this.count = count;
            this.context = context;
            this.tableEntity = tableEntity;
            this.datasetId = datasetId;
            this.authority = authority;
            this.tenantId = tenantId;
            this.projectCache = projectCache;
        }

        @Override
        public List<Map<String, Object>> call() throws Exception {
            /* 此处将当前主线程的请求属性传递到子线程，在子线程中设置上下文，防止下游feign接口调用时,出现请求参数丢失，权限认证不通过等问题 */
            InvocationInfoProxy.setTenantid(tenantId);
            // The same attributes object from the calling request is shared by all workers;
            // RequestContextHolder binds it to this pool thread so downstream calls see the
            // authority value.
            context.setAttribute("authority", authority, RequestAttributes.SCOPE_REQUEST);
            RequestContextHolder.setRequestAttributes(context);

            List<Map<String, Object>> irList = new ArrayList<>();
            Map<String, Object> indexRequestData = new HashMap<>();
            List<JSONObject> mainDatasetList = new ArrayList<>(); // sql查询所有数据

            DatasetEntity datasetEntity = datasetService.selectById(datasetId);
            // A cache miss triggers a metadata fetch; two callables that miss at the same time may
            // both fetch, and the later put wins.
            MdProjectVO projectVO = projectCache.get(datasetEntity.getMdProjectId());
            if (null == projectVO) {
                // 查询该项目元数据信息，地址
                // 远程元数据服务的接口
                String url = baseHost + "ejc-metadata-web/api/mdProjectApi/queryDetail";
                Map<String, String> param = new HashMap();
                Map<String, String> header = new HashMap<>();
                param.put("id", datasetEntity.getMdProjectId().toString());
                header.put("authority", authority);
                // GET to the metadata service's queryDetail endpoint, with the project id as a
                // parameter and the authority header passed on.
                String projectInfoResp = HttpTookit.get(url, param, header);
                CommonResponse<JSONObject> response = JSONObject.parseObject(projectInfoResp, CommonResponse.class);
                if (response.isSuccess()) {
                    projectVO = JSONObject.parseObject(JSONObject.toJSONString(response.getData()), MdProjectVO.class);
                    // Cached under the id returned in the response.
                    projectCache.put(projectVO.getId(), projectVO);
                } else {
                    logger.error("主数据集【id-{}】查询数据失败, 其对应元数据查询失败, 原因：{}", datasetId, response.getMsg());
                }
            }
            if (null != projectVO) {
                // The project name becomes part of the path, so each project has its own parse
                // endpoint under the tenant's base host.
                String mainDatasetUrl = baseHost + projectVO.getProjectName() + "/common/report/parse";
                JSONObject mainParamJson = new JSONObject();
                JSONObject mainQueryParam = new JSONObject();
                // tenantId travels in params, separate from the SQL text, which carries a
                // #{tenantId} placeholder.
                mainQueryParam.put("tenantId", tenantId);
                mainParamJson.put("datasetType", "1");
                mainParamJson.put("params", mainQueryParam);
                String baseSql = datasetEntity.getSqlContent();

                // 支持分页查询主数据集
                int pageSize = 1000;
                int currentPage = 0;
                boolean hasMoreData = true;

                // Pages hold 1000 rows. 2350 rows take pages at offsets 0, 1000 and 2000, and the
                // third page's 350 rows end the loop; exactly 2000 rows need a third request that
                // comes back empty. A page that still fails after one retry, or a business error,
                // stops paging but keeps the pages already gathered.
                while (hasMoreData) {
                    // 添加分页参数到SQL
                    String paginatedSql = "SELECT dsq.* FROM (" + baseSql + " ) dsq WHERE dsq.tenantId =#{tenantId}  " + " LIMIT " + (currentPage * pageSize) + "," + pageSize;
                    // The SQL is sent Base64-encoded in sqlContent, and that key is overwritten
                    // for every page.
                    mainParamJson.put("sqlContent", JdkBase64Util.encode(paginatedSql));

                    String mainResponseStr = ReferHttpClientUtils.postByJson(mainDatasetUrl, JSON.toJSONString(mainParamJson), 300000, 300000);

                    if (!isValidJsonResponse(mainResponseStr)) {
                        logger.error("主数据集【name-{}】查询数据失败, 请求失败,再试一次-----", datasetEntity.getName());
                        mainResponseStr = ReferHttpClientUtils.postByJson(mainDatasetUrl, JSON.toJSONString(mainParamJson), 300000, 300000);
                        if (!isValidJsonResponse(mainResponseStr)) {
                            logger.error("主数据集【name-{}】再试一次依旧查询数据失败,请求sql：{}", datasetEntity.getName(), mainParamJson.getString("sqlContent"));
                            // continue jumps to the loop test, which now ends the loop, so
                            // currentPage is not advanced.
                            hasMoreData = false;
                            continue;
                        }
                    }

                    CommonResponse<List<JSONObject>> mainResponse = JSON.parseObject(mainResponseStr, CommonResponse.class);
                    if (mainResponse.isSuccess()) {
                        List<JSONObject> pageData = mainResponse.getData();
                        if (ListUtil.isNotEmpty(pageData)) {
                            mainDatasetList.addAll(pageData);
                            // 判断是否还有更多数据
                            if (pageData.size() < pageSize) {
                                hasMoreData = false;
                            }
                        } else {
                            hasMoreData = false;
                        }
                    } else {
                        logger.error("分页查询主数据集-{} ,失败，页码：{}，原因：{}", datasetEntity.getName(), currentPage, mainResponse.getMsg());
                        hasMoreData = false;
                    }

                    currentPage++;

                    // 避免请求过于频繁
                    try {
                        // A 100 ms pause follows every page, including the last one.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // 忽略
                    }
                }

                if (ListUtil.isNotEmpty(mainDatasetList)) {
                    List<DatasetEntity> childDatasetList = datasetService.queryChildrenByParentId(datasetEntity.getId());



                    // 先删除
                    Long resultSize = queryDataSize(tableEntity.getIndexName(), tenantId); // 当前租户需要删除的数据量

                    // The delete count is ceil(count/1000), and each DELETE removes at most 1000
                    // of this tenant's rows, so 2500 rows take three statements. The delete runs
                    // only when the main dataset returned rows, so an empty result leaves the old
                    // data in place.
                    Long deleteTimes = (resultSize / BATCH_SIZE + (resultSize % BATCH_SIZE == 0 ? 0 : 1));
                    logger.info("本次待删除数据总数：{}，每次删除量：{}，执行删除次数：{}", resultSize, BATCH_SIZE, deleteTimes);
                    for (int i = 0; i < deleteTimes; i++) {
                        String deleteSql = "DELETE FROM report_" + tableEntity.getIndexName() + " WHERE creator_space = " + tenantId + " LIMIT " + BATCH_SIZE;
                        tableService.executeSql(deleteSql);
                        logger.info("第{}次执行 索引-{} 删除操作，参数-creator_space：{}", i, tableEntity.getIndexName(), tenantId);
                    }

                    if (ListUtil.isNotEmpty(mainDatasetList)) {
                        logger.info("本次待插入数据总数：{}", mainDatasetList.size());
                        Map<String, Object> paramMap = new HashMap<>();

                        paramMap.put("tableId", tableEntity.getId());

                        paramMap.put("tenantId", tenantId);

                        // Tenant-level column list, queried with both the table id and the tenant
                        // id.
                        List<ColumnEntity> columnEntities = columnService.queryTenantColumnList(paramMap);

                        Map<String, String> columnMap = new HashMap<>();//存储表字段对应的列类型
                        Map<String, ColumnEntity> columnEntityMap = new HashMap<>();//存储表字段对应的列对象

                        List<String> columnProperties = new ArrayList<>();// 列属性集合
                        // columnMap holds the type for plain columns but the formula text for
                        // calculated ones, and the dispatch further down treats any value it does
                        // not recognise as a formula. Only plain columns enter columnEntityMap, so
                        // a pic column is expected to be a plain one. Columns with a blank
                        // property are skipped.
                        if (columnEntities != null && columnEntities.size() > 0) {
                            for (ColumnEntity columnEntity : columnEntities) {
                                if (StringUtils.isNotBlank(columnEntity.getProperty())) {
                                    if (StringUtils.isBlank(columnEntity.getFormula())) {   // 非计算字段
                                        columnEntityMap.put(columnEntity.getProperty(), columnEntity);
                                        columnMap.put(columnEntity.getProperty(), columnEntity.getType());
                                        columnProperties.add(columnEntity.getProperty());
                                        continue;
                                    }
                                    columnProperties.add(columnEntity.getProperty());
                                    columnMap.put(columnEntity.getProperty(), columnEntity.getFormula());
                                }
                            }
                        }

                        try {
                            if(ListUtil.isNotEmpty(childDatasetList)){
                                // Main rows are grouped in tens, so 25 rows give batches of 10, 10
                                // and 5. The batches hold the same JSONObject instances as
                                // mainDatasetList, so the merges below update those rows.
                                List<List<JSONObject>> batchList = new ArrayList<>();
                                List<JSONObject> batch = new ArrayList<>();
                                int mainDatasetListSize = mainDatasetList.size();
                                for(int i = 0; i < mainDatasetListSize; i++){
                                    JSONObject mainDataset = mainDatasetList.get(i);
                                    batch.add(mainDataset);
                                    if((i + 1) % 10 == 0){
                                        batchList.add(batch);
                                        batch = new ArrayList<>();
                                    }
                                }
                                if(!batch.isEmpty()){
                                    batchList.add(batch);
                                }
                                for(List<JSONObject> mainDataList : batchList){
                                    // Children get shallow copies of the batch, so merging results
                                    // into the originals while other child queries are still
                                    // running does not change the rows the children read.
                                    List<JSONObject> mainDataSnapshot = mainDataList.stream().map(o -> new JSONObject(new HashMap<>(o))).collect(Collectors.toList());
                                    // A new pool sized to the number of child datasets is created
                                    // for each batch and shut down in the finally below.
                                    ExecutorService threadPool = Executors.newFixedThreadPool(childDatasetList.size());
                                    try {
                                    logger.info("----------------子线程池数量：{}", childDatasetList.size());
                                    List<Future<List<JSONObject>>> futureList = new ArrayList<>();
                                    for (DatasetEntity childDataset : childDatasetList) {
                                        // 将本批主数据传入子线程
                                        Callable<List<JSONObject>> childCallable = new ChildDatasetCallable(baseHost, childDataset, mainDataSnapshot, context, tenantId, authority, projectCache);
                                        Future<List<JSONObject>> childFuture = threadPool.submit(childCallable);
                                        futureList.add(childFuture);
                                    }
                                    for (Future<List<JSONObject>> future : futureList) {
                                        // Each child is awaited for up to 300 seconds; a timeout
                                        // or failure is rethrown through the catch below and fails
                                        // this whole callable.
                                        List<JSONObject> childList = future.get(300, TimeUnit.SECONDS);
                                        //执行将子数据集返回的结果合并到主数据集
                                        if(childList != null && !childList.isEmpty()) {
                                            for (int i = 0; i < mainDataList.size(); i++) {
                                                JSONObject mainDataset = mainDataList.get(i);
                                                for(JSONObject childObject : childList){
                                                    // _mainDataId is the row's index within this batch,
                                                    // set by getSubSqlContent, and every child row must
                                                    // carry it because a null would fail unboxing. When
                                                    // several child rows or datasets match one row,
                                                    // later ones overwrite the keys of earlier ones.
                                                    if(childObject.getInteger("_mainDataId") == i) {
                                                        Set<Map.Entry<String, Object>> entrySet = childObject.entrySet();
                                                        for (Map.Entry<String, Object> entry : entrySet) {
                                                            if(!"_mainDataId".equals(entry.getKey())) {
                                                                mainDataset.put(entry.getKey(), entry.getValue());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    } finally {
                                        threadPool.shutdown();
                                    }
                                }
                            }
                            // Builds one map per row and also writes the converted values back
                            // into the row, so later columns and the pic script see them.
                            for (JSONObject mainDataset : mainDatasetList) {
                                Map<String, Object> dataMap = new HashMap<>();// 数据

                                dataMap.put("creator_space", tenantId);// 设置租户ID

                                // Numbers keep rising across all datasets of one refresh, because
                                // the counter is shared.
                                dataMap.put("data_sequence", count.incrementAndGet());// 设置数据序号

                                /** 时间列格式化为 yyyy-MM-dd HH:mm:ss */
                                String columnType = null;
                                // Columns are processed in column-list order, so a formula sees
                                // the values earlier columns have already written back, such as
                                // formatted times.
                                for (String key : columnProperties) {
                                    columnType = columnMap.get(key);
                                    if ("time".equals(columnType)) {
                                        if (null != mainDataset.get(key)) {
                                            // format(Object) accepts a Date or a Number of epoch
                                            // milliseconds and throws for any other type, which
                                            // the catch below rethrows. Both lines format the
                                            // original value, since the row is updated only by the
                                            // second line.
                                            dataMap.put(key, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Object)mainDataset.get(key)));
                                            mainDataset.put(key, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Object)mainDataset.get(key)));
                                        }

                                    } else if ("string".equals(columnType) || "number".equals(columnType) || "decimal".equals(columnType)) {
                                        dataMap.put(key, mainDataset.get(key));
                                        mainDataset.put(key, mainDataset.get(key));
                                    } else if ("pic".equals(columnType)) {
                                        // 图标列在下方单独计算
                                    } else {
                                        // Any other columnMap value, which for calculated columns
                                        // is the formula text, is evaluated against the current
                                        // row; it is computed once for the map and again for the
                                        // row.
                                        dataMap.put(key, CalculatorUtils.getResult(columnType, mainDataset));
                                        mainDataset.put(key, CalculatorUtils.getResult(columnType, mainDataset));
                                    }

                                }

                                /** 计算图标列的值，无格式化脚本或计算失败时默认为1 */
                                for (String key : columnProperties) {
                                    columnType = columnMap.get(key);
                                    // pic columns run in a second pass, so the script sees every
                                    // other column's final value.
                                    if ("pic".equals(columnType)) {
                                        // A formatter script must define getIconByRowData, which
                                        // receives the row; a Number result is stored as an int,
                                        // so 2.7 becomes 2.
                                        if (StringUtils.isNotEmpty(columnEntityMap.get(key).getFormatter())) {
                                            ScriptEngineManager manager = new ScriptEngineManager();
                                            // A new script engine is created for each pic column
                                            // of each row.
                                            ScriptEngine engine = manager.getEngineByName("js");
                                            try {
                                                engine.eval(columnEntityMap.get(key).getFormatter());
                                                if (engine instanceof Invocable) {
                                                    Invocable invoke = (Invocable) engine;
                                                    Object ret = invoke.invokeFunction("getIconByRowData", mainDataset);
                                                    Integer r = ret instanceof Number ? Integer.valueOf(((Number) ret).intValue()) : (Integer) ret;
                                                    dataMap.put(key, r);
                                                    mainDataset.put(key, r);
                                                } else {
                                                    dataMap.put(key, 1);
                                                    mainDataset.put(key, 1);
                                                }
                                            } catch (ScriptException | NoSuchMethodException e) {
                                                // Script errors or a missing getIconByRowData
                                                // function fall back to 1, as do a non-Invocable
                                                // engine and an empty formatter.
                                                dataMap.put(key, 1);
                                                mainDataset.put(key, 1);
                                            }
                                        } else {
                                            dataMap.put(key, 1);
                                            mainDataset.put(key, 1);
                                        }
                                    }
                                }

                                irList.add(dataMap);

                            }//数据集循环结束
                        } catch (Exception e) {
                            logger.error("******************* 执行SQL查询异常： *******************", e);
                            // Rethrowing fails this callable's future, which makes
                            // syncDbDataToReport return its error response.
                            throw e;
                        }//SQL执行情况结束
                    }//解析数据集返回值结束
                } else {
                    logger.error("******************* 主数据集查询数据为空：{}  租户 - {} *******************", datasetEntity.getName(), tenantId);
                }
            } //解析成功
            return irList; // 返回子线程的数据
        }
    }

    /**
     * Runs one child dataset's query for a batch of up to ten main rows as a single UNION ALL
     * statement and returns the result rows, each tagged with _mainDataId. A failure to load the
     * metadata, or to get a valid and successful response, yields an empty list, so that batch is
     * left unmerged for this child.
     */
    class ChildDatasetCallable implements Callable<List<JSONObject>> {

        private String baseHost;

        private DatasetEntity childDataset;

        private List<JSONObject> mainDataset;

        private RequestAttributes context;

        private Long tenantId;

        private String authority;

        private ConcurrentHashMap<Long, MdProjectVO> projectCache;

        /**
         * Leaves every field null.
         */
        public ChildDatasetCallable() {

        }

        public ChildDatasetCallable(String baseHost, DatasetEntity childDataset, List<JSONObject> mainDataset, RequestAttributes context, Long tenantId, String authority, ConcurrentHashMap<Long, MdProjectVO> projectCache) {
            this.baseHost = baseHost;
            this.childDataset = childDataset;
            this.mainDataset = mainDataset;
            this.context = context;
            this.tenantId = tenantId;
            this.authority = authority;
            this.projectCache = projectCache;
        }

        @Override
        public List<JSONObject> call() throws Exception {
            /* 此处将当前主线程的请求属性传递到子线程，在子线程中设置上下文，防止下游feign接口调用时,出现请求参数丢失，权限认证不通过等问题 */
            context.setAttribute("authority", authority, RequestAttributes.SCOPE_REQUEST);
            // Unlike MainDatasetCallable, this does not set the tenant id in the invocation
            // context; the tenant reaches the SQL only through getSubSqlContent.
            RequestContextHolder.setRequestAttributes(context);
            List<JSONObject> dataList = new ArrayList<>();

            // Shares the cache with the main callables of the same refresh, so a project already
            // loaded there is reused.
            MdProjectVO projectVO = projectCache.get(childDataset.getMdProjectId());
            logger.info("children-----tenantid--------" + tenantId);
            if (null == projectVO) {

                // 查询该项目元数据信息，地址
                // 远程元数据服务的接口
                String url = baseHost + "ejc-metadata-web/api/mdProjectApi/queryDetail";
                Map<String, String> param = new HashMap();
                Map<String, String> header = new HashMap();
                param.put("id", childDataset.getMdProjectId().toString());
                header.put("authority", authority);
                String projectInfoResp = HttpTookit.get(url, param, header);
                logger.info("查询【id-{}】元数据项目信息结果：{}", childDataset.getMdProjectId(), projectInfoResp);
                CommonResponse<JSONObject> response = JSONObject.parseObject(projectInfoResp, CommonResponse.class);
                if (response.isSuccess()) {
                    projectVO = JSONObject.parseObject(JSONObject.toJSONString(response.getData()), MdProjectVO.class);
                    projectCache.put(projectVO.getId(), projectVO);
                } else {
                    logger.error("数据子集【id-{}】查询数据失败, 其对应元数据查询失败, 原因：{}", childDataset.getId(), response.getMsg());
                }
            }

            if (null != projectVO) {
                String childDatasetUrl = baseHost + projectVO.getProjectName() + "/common/report/parse";
                JSONObject childParamJson = new JSONObject();
                //子数据集可能会有多个参数，获取所有参数
                String[] childParamArr = null;
                if (StringUtils.isNotBlank(childDataset.getChildParam())) {
                    // Parameter names are split on commas without trimming, so they must match the
                    // #{...} placeholders exactly.
                    childParamArr = childDataset.getChildParam().split(",");
                }

                String sql = getSubSqlContent(childDataset.getSqlContent(), childParamArr, mainDataset, tenantId);
                childParamJson.put("sqlContent", JdkBase64Util.encode(sql));
                childParamJson.put("datasetType", "1");
                // params is empty because every value is already substituted into the SQL.
                childParamJson.put("params", new JSONObject());
                // 使用重试机制调用子数据集
                String childResponseStr = executeWithRetry(childDatasetUrl, JSON.toJSONString(childParamJson), sql, childParamJson, 3);

                // 检查最终响应是否有效
                if (isValidJsonResponse(childResponseStr)) {
                    CommonResponse<List<JSONObject>> childResponse = JSON.parseObject(childResponseStr, CommonResponse.class);
                    if (childResponse.isSuccess()) {
                        // getData may be null; the merge loop checks for that.
                        return childResponse.getData();
                    } else {
                        logger.error("子数据集请求业务失败: URL={}, 错误信息={}, 响应={}", childDatasetUrl, childResponse.getMsg(), childResponseStr);
                    }
                }
            }
            // An empty list means nothing is merged from this child.
            return dataList;
        }
    }

    /**
     * 重试机制调用子数据集API
     */
    private String executeWithRetry(String childDatasetUrl, String jsonData, String sql, JSONObject childParamJson, int maxRetries) {
        // Posts the same body up to maxRetries times and stops at the first response that starts
        // with { or [. The waits grow linearly: 1 s after the first failure, 2 s after the second,
        // and none after the last. An interrupt restores the flag and stops retrying. Returns the
        // last response seen, which may be invalid, or null if every attempt threw; sql and
        // childParamJson are used only in log lines.
        String childResponseStr = null;
        boolean isValidJson = false;

        for (int attempt = 1; attempt <= maxRetries && !isValidJson; attempt++) {
            try {
                if (attempt > 1) {
                    logger.info("第{}次重试子数据集请求: {}", attempt, childDatasetUrl);
                }

                childResponseStr = ReferHttpClientUtils.postByJson(
                        childDatasetUrl, jsonData, 300000, 300000);

                if (isValidJsonResponse(childResponseStr)) {
                    isValidJson = true;
                    if (attempt > 1) {
                        logger.info("第{}次重试成功，获得有效JSON响应", attempt);
                    }
                } else {
                    logger.info("第{}次尝试收到无效JSON响应: URL={}, SQL={}, 参数={}, 响应={}",
                            attempt, childDatasetUrl, sql, JSONObject.toJSONString(childParamJson), childResponseStr);
                    if (attempt < maxRetries) {
                        try {
                            // 等待一段时间后重试
                            Thread.sleep(1000 * attempt);
                        } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                logger.warn("第{}次尝试子数据集请求失败: URL={}, 异常={}", attempt, childDatasetUrl, e.getMessage());
                if (attempt < maxRetries) {
                    try {
                        // 等待一段时间后重试
                        Thread.sleep(1000 * attempt);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }

        if (!isValidJson) {
            logger.error("子数据集请求重试{}次后仍然失败: URL={}, SQL={}, 参数={}, 最后响应={}",
                    maxRetries, childDatasetUrl, sql, JSONObject.toJSONString(childParamJson), childResponseStr);
        }

        return childResponseStr;
    }

    /**
     * 验证响应是否为有效的JSON
     */
    private boolean isValidJsonResponse(String response) {
        // Only the first non-blank character is checked: " [1]" passes and an HTML error page
        // fails, but truncated JSON that starts with { still passes. Null or blank text is never
        // valid.
        if (StringUtils.isBlank(response)) {
            return false;
        }
        String trimmed = response.trim();
        return trimmed.startsWith("{") || trimmed.startsWith("[");
    }

    /**
     * Turns one child SQL template into a single query covering every main row. Each row gets its
     * own copy, with #{param} placeholders replaced by the row's quoted value, ${tenantId}
     * replaced by the raw tenant id, and a leading _mainDataId column set to the row's index; the
     * copies are joined with UNION ALL. For the template select x from t where a = #{code} and
     * rows with code=A and with no code, the branches read SELECT 0 AS _mainDataId ... a = 'A' and
     * SELECT 1 AS _mainDataId ... a = NULL.
     */
    private String getSubSqlContent(String sqlContent, String[] childParamArr, List<JSONObject> mainDataList, Long tenantId) {
        StringBuffer sqlContentBuffer = new StringBuffer(" select * from ( \n");
        int mainDataListSize = mainDataList.size();
        for (int i = 0; i < mainDataListSize; i++) {
            JSONObject mainData = mainDataList.get(i);
            String childSql = new String(sqlContent);
            if(childParamArr != null) {
                for (String childParam : childParamArr) {
                    // getString returns null for a missing key, and that becomes the unquoted
                    // NULL.
                    String value = mainData.getString(childParam);
                    //用主数据集对应的数据填充子数据集中的查询参数
                    childSql = childSql.replace("#{" + childParam + "}", value == null ? "NULL" : "'" + escapeSqlLiteral(value) + "'");
                }
            }
            childSql = childSql.replace("${tenantId}", tenantId.toString());
            childSql = "SELECT " + i + " AS _mainDataId, inner_t.* FROM (" + childSql + ") inner_t";
            sqlContentBuffer.append(childSql);
            // The separator goes only between branches, so a one-row batch yields a single branch
            // with no UNION ALL.
            if (i < mainDataList.size() - 1) {
                sqlContentBuffer.append("\n").append(" UNION ALL ").append("\n");
            }
        }

        // Every branch sits inside an outer select aliased out_t, so the remote endpoint returns
        // one result set.
        sqlContentBuffer.append("\n").append(" ) as out_t ");

        return sqlContentBuffer.toString();
    }

    /**
     * Doubles each backslash and each single quote: it's becomes it''s, and a\b becomes a\\b.
     */
    private String escapeSqlLiteral(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Prints the sample string with its single trailing backslash removed, using the same replace
     * that builds text values for the INSERT, so six d characters are printed.
     */
    public static void main(String[] args) {
        String str = "dddddd\\";
        System.out.println(str.replace("\\", ""));
    }
}
