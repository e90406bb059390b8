/*
 * Copies finance-use report rows for every valid tenant into an Elasticsearch index, so a
 * dashboard can total them by month. refreshAllTenantData loads the report definition and the
 * tenant list, makes sure the index exists through createIndexIfAbsent, and then calls
 * refreshTenant for each tenant in turn. refreshTenant reads one tenant's report rows, optionally
 * from a start month onward. It queues deletes for that tenant's existing documents in the same
 * scope, adds index requests for the fresh rows, and submits everything as one bulk request. An
 * IOException from any tenant stops the loop: tenants already processed keep their new data, and
 * later ones are left untouched.
 */
package com.lorlalio.foundation.report.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.foundation.report.consts.FinanceUseConsts;
import com.lorlalio.foundation.report.custom.vo.FinanceUseVO;
import com.lorlalio.foundation.report.service.CustomReportService;
import com.lorlalio.foundation.report.service.IColumnService;
import com.lorlalio.foundation.report.service.ITableService;
import com.lorlalio.foundation.report.util.EJCDateUtil;
import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.delete.DeleteRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.ClearScrollRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.search.SearchScrollRequest;
import org.elasticsearch.action.support.WriteRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 资金使用：报表 {@link FinanceUseConsts#ID_EJC_FINANCE_USE} 抽取出的各租户数据（每行一个组织一个月，列同
 * {@link FinanceUseVO}）写入索引 ejc_finance_use，供资金使用看板按月汇总。
 */
@Service
public class CustomReportServiceImpl implements CustomReportService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /** 看板汇总的金额字段 */
    private static final List<String> MONEY_FIELDS = Arrays.asList("production", "partAReport", "yingshouweishou", "backMoney",
            "openInvince", "jiesuanjine", "receiveInvince", "payMoney", "yingfuweifu", "zhangmianjine",
            "materialSettleTaxMny", "subSettleTaxMoney", "equipmentSettleTaxMoney");

    /**
     * Shared Elasticsearch client for the search, scroll, bulk and index-management calls.
     */
    @Autowired
    private RestHighLevelClient client;

    /**
     * Used only to look up the report definition by its fixed id.
     */
    @Autowired
    private ITableService tableService;

    /**
     * Runs the report query that yields the rows to index.
     */
    @Autowired
    private IColumnService columnService;

    /**
     * Supplies the ids of the tenants to refresh.
     */
    @Autowired
    private ITenantApi tenantApi;

    /**
     * 每个租户：删去索引中要刷新的月份（全部刷新时为该租户全部数据），写入报表中这些月份的数据，一次批量提交。
     */
    @Override
    public CommonResponse<String> refreshAllTenantData(HttpServletRequest request, Integer isUpdAll) {
        // The report definition is fetched once and reused for every tenant. Without it nothing
        // can be queried, so the call fails before touching the index.
        TableEntity tableEntity = tableService.selectById(FinanceUseConsts.ID_EJC_FINANCE_USE);
        if (tableEntity == null) {
            return CommonResponse.error("刷新资金使用数据失败，没有匹配的报表信息！");
        }
        // A failed tenant lookup is returned as an error. A null or empty list, by contrast,
        // counts as success with nothing to do.
        CommonResponse<List<Long>> tenantResp = tenantApi.getAllValidTenantId();
        if (!tenantResp.isSuccess()) {
            return CommonResponse.error("刷新资金使用数据失败，" + tenantResp.getMsg());
        }
        List<Long> tenantIds = tenantResp.getData();
        if (tenantIds == null || tenantIds.isEmpty()) {
            return CommonResponse.success("刷新资金使用数据完成，待处理数据的租户列表为空！");
        }
        // 非全部刷新时，只刷新近几个月（含本月）
        Integer fromMonth = null;
        // Any value other than 1, including null, means a partial refresh. The range from that
        // month to itself is converted, and its first entry becomes the integer lower bound on
        // yyearMonth.
        if (!Integer.valueOf(1).equals(isUpdAll)) {
            String month = EJCDateUtil.getMonth(FinanceUseConsts.NEAR_MONTH_NUM);
            fromMonth = EJCDateUtil.getShortMonthIntBetween(month, month).get(0);
        }
        try {
            // The index must exist before the per-tenant scroll search, which fails on a missing
            // index.
            createIndexIfAbsent();
            // Each tenant gets its own bulk request, and tenants run one after another.
            for (Long tenantId : tenantIds) {
                refreshTenant(tableEntity, tenantId, fromMonth);
            }
        } catch (IOException e) {
            logger.error("刷新资金使用数据失败，", e);
            return CommonResponse.error("刷新资金使用数据失败！");
        }
        return CommonResponse.success("刷新资金使用数据完成！");
    }

    /**
     * Builds two filters over the same scope: a report QueryParam on creator_space and yyearMonth,
     * and an Elasticsearch bool query on tenantId and yyearMonth. This way the documents deleted
     * are the same tenant and months that are re-read. A null fromMonth drops the month filter,
     * which covers the tenant's whole data set.
     */
    private void refreshTenant(TableEntity tableEntity, Long tenantId, Integer fromMonth) throws IOException {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("creator_space", new Parameter("eq", tenantId));
        BoolQueryBuilder scope = QueryBuilders.boolQuery().must(QueryBuilders.termQuery("tenantId", tenantId));
        if (fromMonth != null) {
            queryParam.getParams().put("yyearMonth", new Parameter("ge", fromMonth));
            scope.must(QueryBuilders.rangeQuery("yyearMonth").gte(fromMonth));
        }
        queryParam.setPageIndex(1);
        queryParam.setPageSize(-1);
        // Only the records of this single page are used, so every row to index must come back in
        // it.
        List<JSONObject> rows = columnService.queryPageList(tableEntity, queryParam, null, null, false).getRecords();

        BulkRequest bulk = new BulkRequest();
        // IMMEDIATE refresh makes the new documents visible to dashboard searches as soon as the
        // bulk call returns.
        bulk.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
        // Deletion needs only document ids, so no source is fetched. Each scroll page reads up to
        // 10000 hits.
        SearchSourceBuilder indexed = new SearchSourceBuilder().query(scope).size(10000).fetchSource(false);
        SearchResponse page = client.search(new SearchRequest(FinanceUseConsts.INDEX_EJC_FINANCE_USE).source(indexed).scroll("1m"), RequestOptions.DEFAULT);
        // Scrolling continues until a page comes back empty. Each hit becomes a delete in the same
        // bulk as the new documents, so the removal and the rewrite are sent together.
        while (page.getHits().getHits().length > 0) {
            for (SearchHit hit : page.getHits()) {
                bulk.add(new DeleteRequest(FinanceUseConsts.INDEX_EJC_FINANCE_USE, hit.getId()));
            }
            page = client.scroll(new SearchScrollRequest(page.getScrollId()).scroll("1m"), RequestOptions.DEFAULT);
        }
        // Releases the scroll context after the final empty page, instead of waiting for its
        // one-minute keep-alive to run out.
        ClearScrollRequest clearScroll = new ClearScrollRequest();
        clearScroll.addScrollId(page.getScrollId());
        client.clearScroll(clearScroll, RequestOptions.DEFAULT);
        // Each row is mapped to FinanceUseVO, stamped with the tenant id, and turned back into
        // JSON. The document therefore carries the VO's properties rather than the raw row.
        for (JSONObject row : rows) {
            FinanceUseVO vo = row.toJavaObject(FinanceUseVO.class);
            vo.setTenantId(tenantId);
            JSONObject doc = (JSONObject) JSON.toJSON(vo);
            // 看板按月分组统计，月份以整数 yyyyMM 存
            doc.put("yyearMonth", vo.getYyearMonth() == null ? null : Long.valueOf(vo.getYyearMonth()));
            // The row's uuid is the document id. A row whose uuid matches a document deleted above
            // replaces it, and if a uuid repeats among the rows, the later row wins.
            bulk.add(new IndexRequest(FinanceUseConsts.INDEX_EJC_FINANCE_USE).id(row.getString("uuid"))
                    .source(doc.toJSONString(), XContentType.JSON));
        }
        // The client rejects an empty bulk request. A tenant with no existing documents and no
        // rows is therefore skipped.
        if (bulk.numberOfActions() == 0) {
            return;
        }
        BulkResponse response = client.bulk(bulk, RequestOptions.DEFAULT);
        // client.bulk does not throw for failed items, so they are checked here. Turning them into
        // an IOException stops the refresh of the remaining tenants.
        if (response.hasFailures()) {
            logger.error("租户-{}资金使用数据写入失败：{}", tenantId, response.buildFailureMessage());
            throw new IOException("租户-" + tenantId + "资金使用数据写入失败");
        }
    }

    /**
     * 索引由第一次刷新建立：租户、组织、年月为精确值（yyearMonth 为整数，看板按其分组），金额为数值。
     */
    private void createIndexIfAbsent() throws IOException {
        // Checked on every refresh. An existing index keeps its mapping, so edits to the
        // properties below take effect only when the index is newly created.
        if (client.indices().exists(new GetIndexRequest(FinanceUseConsts.INDEX_EJC_FINANCE_USE), RequestOptions.DEFAULT)) {
            return;
        }
        JSONObject properties = new JSONObject();
        properties.put("tenantId", new JSONObject().fluentPut("type", "long"));
        properties.put("orgId", new JSONObject().fluentPut("type", "long"));
        properties.put("orgName", new JSONObject().fluentPut("type", "keyword"));
        // yyear is mapped as keyword while yyearMonth is long. Years therefore match as exact
        // strings, and months can be range-filtered numerically.
        properties.put("yyear", new JSONObject().fluentPut("type", "keyword"));
        properties.put("yyearMonth", new JSONObject().fluentPut("type", "long"));
        // Fields in MONEY_FIELDS get explicit double mappings. Any other VO property is mapped
        // dynamically by Elasticsearch on its first write.
        for (String field : MONEY_FIELDS) {
            properties.put(field, new JSONObject().fluentPut("type", "double"));
        }
        CreateIndexRequest create = new CreateIndexRequest(FinanceUseConsts.INDEX_EJC_FINANCE_USE);
        // Only a mapping is sent, so shard and replica settings are left at the cluster defaults.
        create.mapping(new JSONObject().fluentPut("properties", properties).toJSONString(), XContentType.JSON);
        client.indices().create(create, RequestOptions.DEFAULT);
    }
}
