/*
 * Builds a performance-risk monitoring report for the current tenant, kept in two stores.
 * saveESData saves a report header through incontractReportService, then bulk-indexes the tenant's
 * mapper rows into one Elasticsearch index, tagging each row with that header's id.
 * queryRiskMonitorList and queryNumber read one of two sources: that snapshot when the range
 * parameter is "es", otherwise the live database through the mapper. Both read paths limit rows to
 * the current org's children, which are split into org type 5 departments and all other orgs. The
 * list query also derives an overall production-to-contract ratio, names each row after its
 * second-level org and scales its money fields down by 10000.
 */
package com.lorlalio.foundation.report.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.report.bean.IncontractReportEntity;
import com.lorlalio.foundation.report.mapper.HonouragreementRiskMonitorStatementMapper;
import com.lorlalio.foundation.report.service.HonouragreementRiskMonitorStatementService;
import com.lorlalio.foundation.report.service.IIncontractReportService;
import com.lorlalio.foundation.report.vo.HonouragreementRiskMonitorStatementVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.support.WriteRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.core.CountRequest;
import org.elasticsearch.client.core.CountResponse;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.aggregations.Aggregation;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.aggregations.metrics.NumericMetricsAggregation;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.sort.FieldSortBuilder;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 履约风险统计表表服务实现类
 *
 */
@Service("honouragreementRiskMonitorStatementService")
public class HonouragreementRiskMonitorStatementServiceImpl extends BaseServiceImpl<HonouragreementRiskMonitorStatementMapper, HonouragreementRiskMonitorStatementVO> implements HonouragreementRiskMonitorStatementService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * Name of the Elasticsearch index written by saveESData and read by both query methods. Each
     * document carries the reportId of the snapshot it belongs to, so many snapshots share this
     * one index.
     */
    private static final String ESSignStatistic = "ejc_zjkj_honouragreement_risk_monitor";

    /**
     * Organisation service used to find the current org's children, the tenant's root org and its
     * direct children, and single org details for naming rows.
     */
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Elasticsearch client used for the bulk write, the paged and aggregation searches, and the
     * count request.
     */
    @Autowired
    private RestHighLevelClient client;

    /**
     * Persists the report header record whose generated id is stamped on every indexed document.
     */
    @Autowired
    private IIncontractReportService incontractReportService;

    /**
     * Takes a snapshot. It saves a header record for the current month, then indexes each row the
     * mapper returns for the current tenant into ESSignStatistic with the header id attached. Any
     * mapping or I/O failure becomes a BusinessException. The header is written first and is not
     * removed if a later step fails.
     */
    @Override
    public CommonResponse<String> saveESData(String reportName) {
        IncontractReportEntity reportEntity = new IncontractReportEntity();
        reportEntity.setReportName(reportName);
        reportEntity.setReportType("履约风险监控统计");
        // The yyyy-MM pattern keeps only year and month, so runs within the same month share one
        // report time and are told apart only by their ids.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
        String curDate = format2.format(new Date());
        reportEntity.setReportTime(curDate);
        // The id is generated here rather than by the save, so the same value can be stamped on
        // the indexed documents below.
        Long reportId =  IdWorker.getId();
        reportEntity.setId(reportId);
        incontractReportService.saveOrUpdate(reportEntity,false);

        // This map carries only the tenant id, with no paging or filter keys, unlike the map built
        // in queryRiskMonitorList.
        Map<String,Object> paramValue = new HashMap<>();
        paramValue.put("tenantId", InvocationInfoProxy.getTenantid());
        // Each row returned here becomes one document. With no rows the bulk request stays empty
        // and nothing is sent.
        List<HonouragreementRiskMonitorStatementVO> list = this.baseMapper.queryList(paramValue);
        BulkRequest bulkRequest = new BulkRequest();
        for(HonouragreementRiskMonitorStatementVO vo : list) {
            try {
                // Each VO is turned into a plain map so the extra reportId field can be added. The
                // id is stored as a string, matching the string the query methods later read from
                // the reportId parameter.
                Map<String, Object> dataMap = BeanMapper.map(vo, Map.class);
                dataMap.put("reportId",reportId.toString());
                // No document id is set, so Elasticsearch generates one and each run adds new
                // documents instead of replacing earlier ones.
                IndexRequest indexRequest = new IndexRequest(ESSignStatistic);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            } catch (Exception e) {
                logger.error("生成履约风险监控统计数据异常，", e);
                throw new BusinessException("生成履约风险监控统计数据异常");
            }
        }
        try {
            // IMMEDIATE refresh makes the new documents searchable as soon as the bulk call
            // returns, so a query issued right after this method already sees the snapshot.
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
            // The guard skips the call for an empty list, since Elasticsearch rejects a bulk
            // request with no actions.
            if (bulkRequest.numberOfActions() > 0) {
                client.bulk(bulkRequest, RequestOptions.DEFAULT);
            }
        } catch (IOException e) {
            // I/O failures reach the caller as a BusinessException carrying the client's message.
            logger.info("生成ES数据失败:---->" + e.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
        }
        logger.info("***********生成履约风险监控统计执行 完事 *********** ");
        return CommonResponse.success("生成履约风险监控统计成功");
    }


    /**
     * Turns a comma-separated selection into a quoted SQL in-list, keeping only items that exactly
     * equal one of the allowed values, so no other request text reaches the SQL. Items are not
     * trimmed and duplicates are kept in input order. Example: "在施,完工,x" with the four status
     * values gives "('在施','完工')", and " 完工" with a leading space is dropped.
     */
    private static String toInList(String value, String... allowed) {
        List<String> items = new ArrayList<>();
        for (String item : value.split(",")) {
            for (String candidate : allowed) {
                if (candidate.equals(item)) {
                    items.add("'" + candidate + "'");
                    break;
                }
            }
        }
        // When nothing matched, the empty-string placeholder keeps the parentheses non-empty, so
        // the fragment "('')" is still valid SQL.
        return "(" + (items.isEmpty() ? "''" : String.join(",", items)) + ")";
    }

    /**
     * Unwraps a remote response. When isMustSuc is set, a failed response throws a
     * BusinessException with errMsg, or a generic message if errMsg is blank. Otherwise the data
     * is returned, even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(
                    StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        } else{
            return resp.getData();
        }
    }


    /**
     * Returns one page of risk rows plus an overall conversion ratio. With range "es" it searches
     * the snapshot named by the reportId parameter; otherwise it passes the filters to the mapper.
     * Both branches then share one post-processing pass: percentage scaling, org naming and money
     * scaling.
     */
    @Override
    public IPage<HonouragreementRiskMonitorStatementVO> queryRiskMonitorList(QueryParam param){
        // The page object is filled at the end from whichever branch produced resultList.
        IPage<HonouragreementRiskMonitorStatementVO> page = new Page<>();
        List<HonouragreementRiskMonitorStatementVO> resultList = new ArrayList<>();
        // The ratio stays 0 whenever no ratio can be computed, so rows then show 0 after the
        // percentage step.
        BigDecimal allContractConversionEfficiency = new BigDecimal(0);
        if (param.getParams().get("range") != null && "es".equals(param.getParams().get("range").getValue().toString())) {
            // Removing range changes the caller's QueryParam itself, so the parameter is gone if
            // the same object is queried again.
            param.getParams().remove("range");
            SearchRequest searchRequest = new SearchRequest(ESSignStatistic);
            SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
            BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
            // reportId is required in this branch; it picks one snapshot among all those stored in
            // the index.
            String reportId = param.getParams().get("reportId").getValue().toString();
            boolQuery.must(QueryBuilders.matchQuery("reportId", reportId));
            // projectId and contractId each add a required match only when present.
            if (param.getParams().get("projectId") != null) {
                String projectId = param.getParams().get("projectId").getValue().toString();
                boolQuery.must(QueryBuilders.matchQuery("projectId", projectId));
            }
            if (param.getParams().get("contractId") != null) {
                String contractId = param.getParams().get("contractId").getValue().toString();
                boolQuery.must(QueryBuilders.matchQuery("contractId", contractId));
            }
            if (param.getParams().get("signDate") != null) {
                // signDate must carry two comma-separated bounds, start then end, and both ends of
                // the range are inclusive.
                String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
                boolQuery.must(QueryBuilders.rangeQuery("signDate").from(signDate[0]).to(signDate[1]));
            }
            try {
                // The org children lookup must succeed. A failure throws, and the catch below
                // wraps it in the generic index-query error.
                List<OrgVO> orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
                List<Long> commonOrgIds = new ArrayList<>();
                List<Long> departmentIds = new ArrayList<>();
                // Children with org type 5 are collected as department ids, and all other children
                // as org ids.
                orgVOList.stream().forEach(org -> {
                    if (5 == org.getOrgType()) {
                        departmentIds.add(org.getId());
                    } else {
                        commonOrgIds.add(org.getId());
                    }
                });
                // Ordinary org ids take precedence. Departments are filtered only when no other
                // child exists, and with no children at all no org filter is added.
                if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("orgId", commonOrgIds));
                } else if (CollectionUtils.isNotEmpty(departmentIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("projectDepartmentId", departmentIds));
                }
                // Free text matches when any one of project name, contract name or project nature
                // starts with the text as a phrase. Wrapping the should-only bool in must makes at
                // least one of the three required.
                if (StringUtils.isNotBlank(param.getSearchText())) {
                    BoolQueryBuilder shouldBuilder = QueryBuilders.boolQuery();
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("projectName", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("contractName", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("projectNature", param.getSearchText()));
                    boolQuery.must(shouldBuilder);
                }
                // Each remaining parameter key is turned into clauses on boolQuery. Keys not
                // handled below add nothing, except through the majorRiskContract filter in the
                // last branch.
                Map<String, Parameter> params = param.getParams();
                for (String key : params.keySet()) {
                    if (param != null && "contractAmount".equals(key)) {
                        String[] contractAmount = params.get("contractAmount").getValue().toString().split(",");
                        // A value without a comma adds no amount filter. Two values give an
                        // inclusive range, e.g. "100,500" keeps amounts from 100 to 500.
                        if (contractAmount.length > 1) {
                            boolQuery.must(QueryBuilders.rangeQuery("contractAmount").from(contractAmount[0]).to(contractAmount[1]));
                        }
                    } else if (param != null && "projectStatus".equals(key)) {
                        String projectStatus = params.get("projectStatus").getValue().toString();
                        // Several statuses are ORed: each known status found in the value adds a
                        // should clause, and the group as a whole is required. For example "在施,完工"
                        // keeps rows in either status.
                        if (projectStatus.contains(",")) {
                            BoolQueryBuilder projectStatusBuilder = QueryBuilders.boolQuery();
                            if (projectStatus.contains("在施")) {
                                projectStatusBuilder.should(QueryBuilders.matchQuery("projectStatus", "在施"));
                            }
                            if (projectStatus.contains("停缓建")) {
                                projectStatusBuilder.should(QueryBuilders.matchQuery("projectStatus", "停缓建"));
                            }
                            if (projectStatus.contains("完工")) {
                                projectStatusBuilder.should(QueryBuilders.matchQuery("projectStatus", "完工"));
                            }
                            if (projectStatus.contains("竣工验收")) {
                                projectStatusBuilder.should(QueryBuilders.matchQuery("projectStatus", "竣工验收"));
                            }
                            boolQuery.must(projectStatusBuilder);
                        } else {
                            // A single status filters only if it is one of the four known values;
                            // anything else adds no status filter.
                            if ("在施".equals(projectStatus)) {
                                boolQuery.must(QueryBuilders.matchQuery("projectStatus", projectStatus));
                            } else if ("停缓建".equals(projectStatus)) {
                                boolQuery.must(QueryBuilders.matchQuery("projectStatus", projectStatus));
                            } else if ("完工".equals(projectStatus)) {
                                boolQuery.must(QueryBuilders.matchQuery("projectStatus", projectStatus));
                            } else if ("竣工验收".equals(projectStatus)) {
                                boolQuery.must(QueryBuilders.matchQuery("projectStatus", projectStatus));
                            }
                        }
                    } else {
                        // applied for every other key, independently of the key-specific filters below
                        if(param.getParams().get("majorRiskContract")!= null){
                            // The majorRiskContract key itself falls into this branch, so the
                            // filter is added whenever that parameter is present. Other keys
                            // repeat the identical clauses, which narrows nothing further.
                            String majorRiskContract = param.getParams().get("majorRiskContract").getValue().toString();
                            if("是".equals(majorRiskContract)){
                                // With "是", a row qualifies when any one of eleven conditions
                                // holds. These are a negative undertaking efficiency rate, or a
                                // flag at its risky value, such as materialsDifferenceAdjustment
                                // "否" or qualityPenaltyLimit "无".
                                BoolQueryBuilder majorRiskContractBuilder = QueryBuilders.boolQuery();
                                majorRiskContractBuilder.should(QueryBuilders.rangeQuery("undertakingEfficiencyRate").lt(0));
                                majorRiskContractBuilder.should(QueryBuilders.matchQuery("commercialAcceptance", "是"));
                                majorRiskContractBuilder.should(QueryBuilders.matchQuery("paymentClause", "是"));
                                majorRiskContractBuilder.should(QueryBuilders.matchQuery("materialsDifferenceAdjustment", "否"));
                                majorRiskContractBuilder.should(QueryBuilders.matchQuery("cashGuarantee", "是"));
                                majorRiskContractBuilder.should(QueryBuilders.matchQuery("projectDelay", "是"));
                                majorRiskContractBuilder.should(QueryBuilders.matchQuery("stoppedBuiltRight", "是"));
                                majorRiskContractBuilder.should(QueryBuilders.matchQuery("waiverPriority", "是"));
                                majorRiskContractBuilder.should(QueryBuilders.matchQuery("qualityPenaltyLimit", "无"));
                                majorRiskContractBuilder.should(QueryBuilders.matchQuery("confirmationInterval", "是"));
                                majorRiskContractBuilder.should(QueryBuilders.matchQuery("nofinancialAudititem", "是"));
                                boolQuery.must(majorRiskContractBuilder);
                            }else{
                                // Any other value excludes rows that match any of the same eleven
                                // conditions, so only rows meeting none of them remain.
                                boolQuery.mustNot(QueryBuilders.rangeQuery("undertakingEfficiencyRate").lt(0));
                                boolQuery.mustNot(QueryBuilders.matchQuery("commercialAcceptance", "是"));
                                boolQuery.mustNot(QueryBuilders.matchQuery("paymentClause", "是"));
                                boolQuery.mustNot(QueryBuilders.matchQuery("materialsDifferenceAdjustment", "否"));
                                boolQuery.mustNot(QueryBuilders.matchQuery("cashGuarantee", "是"));
                                boolQuery.mustNot(QueryBuilders.matchQuery("projectDelay", "是"));
                                boolQuery.mustNot(QueryBuilders.matchQuery("stoppedBuiltRight", "是"));
                                boolQuery.mustNot(QueryBuilders.matchQuery("waiverPriority", "是"));
                                boolQuery.mustNot(QueryBuilders.matchQuery("qualityPenaltyLimit", "无"));
                                boolQuery.mustNot(QueryBuilders.matchQuery("confirmationInterval", "是"));
                                boolQuery.mustNot(QueryBuilders.matchQuery("nofinancialAudititem", "是"));
                            }
                        }
                        // Delay principal follows the project-status pattern. A comma list ORs the
                        // known values 自身, 业主 and 其他, a single known value is required, and an
                        // unknown single value adds nothing.
                        if (param != null && "workDelayPrincipal".equals(key)) {
                            String workDelayPrincipal = params.get("workDelayPrincipal").getValue().toString();
                            if (workDelayPrincipal.contains(",")) {
                                BoolQueryBuilder workDelayPrincipalBuilder = QueryBuilders.boolQuery();
                                if (workDelayPrincipal.contains("自身")) {
                                    workDelayPrincipalBuilder.should(QueryBuilders.matchQuery("workDelayPrincipal", "自身"));
                                }
                                if (workDelayPrincipal.contains("业主")) {
                                    workDelayPrincipalBuilder.should(QueryBuilders.matchQuery("workDelayPrincipal", "业主"));
                                }
                                if (workDelayPrincipal.contains("其他")) {
                                    workDelayPrincipalBuilder.should(QueryBuilders.matchQuery("workDelayPrincipal", "其他"));
                                }
                                boolQuery.must(workDelayPrincipalBuilder);
                            } else {
                                if ("自身".equals(workDelayPrincipal)) {
                                    boolQuery.must(QueryBuilders.matchQuery("workDelayPrincipal", workDelayPrincipal));
                                } else if ("业主".equals(workDelayPrincipal)) {
                                    boolQuery.must(QueryBuilders.matchQuery("workDelayPrincipal", workDelayPrincipal));
                                } else if ("其他".equals(workDelayPrincipal)) {
                                    boolQuery.must(QueryBuilders.matchQuery("workDelayPrincipal", workDelayPrincipal));
                                }
                            }
                        } else if (param != null && "ownerCheckDays".equals(key)) {
                            String ownerCheckDays = params.get("ownerCheckDays").getValue().toString();
                            // Owner check days accepts one band code. ge120 means 120 or more,
                            // ge90lt120 means 90 up to but not including 120, and ge60lt90 means
                            // 60 up to 90. Other codes add no filter.
                            if ("ge120".equals(ownerCheckDays)) {
                                boolQuery.must(QueryBuilders.rangeQuery("ownerCheckDays").gte(120));
                            } else if ("ge90lt120".equals(ownerCheckDays)) {
                                boolQuery.must(QueryBuilders.rangeQuery("ownerCheckDays").gte(90).lt(120));
                            } else if ("ge60lt90".equals(ownerCheckDays)) {
                                boolQuery.must(QueryBuilders.rangeQuery("ownerCheckDays").gte(60).lt(90));
                            }
                        } else if (param != null && "delayDays".equals(key)) {
                            String delayDays = params.get("delayDays").getValue().toString();
                            // Several delay bands are ORed on keyNodeWorkDelayDays, e.g.
                            // "ge200,ge60lt90" keeps rows with 200 or more days or with 60 to 89
                            // days. If the list names no known band, the empty bool restricts
                            // nothing.
                            if (delayDays.contains(",")) {
                                BoolQueryBuilder delayDaysBuilder = QueryBuilders.boolQuery();
                                if (delayDays.contains("ge200")) {
                                    delayDaysBuilder.should(QueryBuilders.rangeQuery("keyNodeWorkDelayDays").gte(200));
                                }
                                if (delayDays.contains("ge120lt200")) {
                                    delayDaysBuilder.should(QueryBuilders.rangeQuery("keyNodeWorkDelayDays").gte(120).lt(200));
                                }
                                if (delayDays.contains("ge90lt120")) {
                                    delayDaysBuilder.should(QueryBuilders.rangeQuery("keyNodeWorkDelayDays").gte(90).lt(120));
                                }
                                if (delayDays.contains("ge60lt90")) {
                                    delayDaysBuilder.should(QueryBuilders.rangeQuery("keyNodeWorkDelayDays").gte(60).lt(90));
                                }
                                boolQuery.must(delayDaysBuilder);
                            } else {
                                // A single band code becomes a required range with the same bounds
                                // as in the list form.
                                if ("ge200".equals(delayDays)) {
                                    boolQuery.must(QueryBuilders.rangeQuery("keyNodeWorkDelayDays").gte(200));
                                } else if ("ge120lt200".equals(delayDays)) {
                                    boolQuery.must(QueryBuilders.rangeQuery("keyNodeWorkDelayDays").gte(120).lt(200));
                                } else if ("ge90lt120".equals(delayDays)) {
                                    boolQuery.must(QueryBuilders.rangeQuery("keyNodeWorkDelayDays").gte(90).lt(120));
                                } else if ("ge60lt90".equals(delayDays)) {
                                    boolQuery.must(QueryBuilders.rangeQuery("keyNodeWorkDelayDays").gte(60).lt(90));
                                }
                            }
                        } else if (param != null && "significantRisk".equals(key)) {
                            // With "是", a row counts as significant risk when any of five
                            // conditions holds. They are a completion delay of 120 days or more, a
                            // cumulative confirmation rate of at most 100, receivables of at least
                            // 10000000, cash flow at most 0, or a negative current yield.
                            String significantRisk = params.get("significantRisk").getValue().toString();
                            if ("是".equals(significantRisk)) {
                                BoolQueryBuilder nosignificantRisk = QueryBuilders.boolQuery();
                                nosignificantRisk.should(QueryBuilders.rangeQuery("completionWorkDelayDays").gte(120));
                                nosignificantRisk.should(QueryBuilders.rangeQuery("cumulativeConfirmationRate").lte(100));
                                nosignificantRisk.should(QueryBuilders.rangeQuery("accountsReceivable").gte(10000000));
                                nosignificantRisk.should(QueryBuilders.rangeQuery("cashFlow").lte(0));
                                nosignificantRisk.should(QueryBuilders.rangeQuery("currentYield").lt(0));
                                boolQuery.must(nosignificantRisk);
                            } else if ("否".equals(significantRisk)) {
                                // With "否", all five opposite bounds must hold, so a document
                                // missing any of these fields fails that range and is left out.
                                // Other values add no filter.
                                boolQuery.must(QueryBuilders.rangeQuery("completionWorkDelayDays").lt(120));
                                boolQuery.must(QueryBuilders.rangeQuery("cumulativeConfirmationRate").gt(100));
                                boolQuery.must(QueryBuilders.rangeQuery("accountsReceivable").lt(10000000));
                                boolQuery.must(QueryBuilders.rangeQuery("cashFlow").gt(0));
                                boolQuery.must(QueryBuilders.rangeQuery("currentYield").gte(0));
                            }
                        }
                    }
                }
                // The same boolQuery serves the page search and both sum searches, so the totals
                // and the rows share the same filters.
                sourceBuilder.query(boolQuery);
                // Newest createTime comes first, and this order decides which rows land on each
                // page.
                sourceBuilder.sort(new FieldSortBuilder("createTime").order(SortOrder.DESC));
                Integer pageIndex = param.getPageIndex();
                Integer pageSize = param.getPageSize();
                // The offset comes from a 1-based page index: page 3 of size 20 starts at 40, and
                // an index of 0 or below starts at 0.
                sourceBuilder.from(pageIndex <= 0? 0 : (pageIndex - 1) * pageSize);
                sourceBuilder.size(pageSize);
                // Exact totals are requested because, by default, the hit count stops being exact
                // past 10000 matches.
                sourceBuilder.trackTotalHits(true);
                sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
                //将请求放入请求对象
                searchRequest.source(sourceBuilder);
                SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
                SearchHits hits = response.getHits();
                for (SearchHit hit : hits) {
                    // Each hit's source map goes through fastjson into the VO. The field names
                    // written by saveESData must match the VO's properties for their values to
                    // carry over.
                    JSONObject json = new JSONObject(hit.getSourceAsMap());
                    HonouragreementRiskMonitorStatementVO vo = JSONObject.toJavaObject(json, HonouragreementRiskMonitorStatementVO.class);
                    resultList.add(vo);
                }
                // The total is the full match count for the query, not the number of rows on this
                // page.
                page.setTotal(hits.getTotalHits().value);
                page.setSize(param.getPageSize());

                // The contract amount total comes from a separate search over the same boolQuery,
                // so it covers every matching document, not just this page. The hits this search
                // returns are not read.
                SearchSourceBuilder sumContractBuilder = new SearchSourceBuilder();
                sumContractBuilder.aggregation(AggregationBuilders.sum("sum_contractAmount").field("contractAmount"));
                sumContractBuilder.query(boolQuery);
                sumContractBuilder.from(0);
                sumContractBuilder.size(1000);
                sumContractBuilder.trackTotalHits(true);
                sumContractBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
                //将请求放入请求对象
                SearchRequest sumContractRequest = new SearchRequest(ESSignStatistic);
                sumContractRequest.source(sumContractBuilder);
                SearchResponse sumContractresponse = client.search(sumContractRequest, RequestOptions.DEFAULT);
                List<Aggregation> sumContractAmounts = sumContractresponse.getAggregations().asList();
                // The sum is the only aggregation requested, so it is the first entry in the list.
                NumericMetricsAggregation.SingleValue sumContractAmount = (NumericMetricsAggregation.SingleValue)sumContractAmounts.get(0);
                double allContractAmount = sumContractAmount.value();

                // The production value total is fetched the same way, with its own search.
                SearchSourceBuilder sumProductionValueBuilder = new SearchSourceBuilder();
                sumProductionValueBuilder.aggregation(AggregationBuilders.sum("sum_productionValue").field("productionValue"));
                sumProductionValueBuilder.query(boolQuery);
                sumProductionValueBuilder.from(0);
                sumProductionValueBuilder.size(1000);
                sumProductionValueBuilder.trackTotalHits(true);
                sumProductionValueBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
                //将请求放入请求对象
                SearchRequest sumProductionValueRequest = new SearchRequest(ESSignStatistic);
                sumProductionValueRequest.source(sumProductionValueBuilder);
                SearchResponse sumProductionValueresponse = client.search(sumProductionValueRequest, RequestOptions.DEFAULT);
                List<Aggregation> sumProductValues = sumProductionValueresponse.getAggregations().asList();
                NumericMetricsAggregation.SingleValue sumProductValue = (NumericMetricsAggregation.SingleValue)sumProductValues.get(0);
                double allProductValue = sumProductValue.value();
                // The ratio is production value over contract amount, rounded half up (rounding
                // mode 4) to four decimals. For example, 1234 over 5000 gives 0.2468. If either
                // total is 0, the ratio stays 0. The BigDecimal is built from the exact binary
                // value of each double sum.
                if(allContractAmount!=0&&allProductValue!=0){
                    allContractConversionEfficiency = new BigDecimal(allProductValue).divide(new BigDecimal(allContractAmount),4,4);
                }
            } catch (Exception e) {
                // Any failure in this branch, including a failed org lookup, surfaces as one
                // BusinessException with the cause attached.
                throw new BusinessException("查询全部记录索引失败，MSG：", e);
            }
        }else{
            // The range parameter is dropped here as well, so it only ever steers the branch
            // choice.
            if(param.getParams().get("range") !=null){
                param.getParams().remove("range");
            }
            param.getParams().put("billState",new Parameter("in","1,3"));
            param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
            // The org scoping is computed the same way as in the snapshot branch. The two id lists
            // go to the mapper below as commonOrgIds and departmentIds.
            List<OrgVO> orgVOList = (List<OrgVO>)this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),true,"查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org->{
                if(5==org.getOrgType()){
                    departmentIds.add(org.getId());
                }else{
                    commonOrgIds.add(org.getId());
                }
            });
            if(CollectionUtils.isNotEmpty(commonOrgIds)){
                param.getParams().put("orgId",new Parameter("in",commonOrgIds));
            }else if(CollectionUtils.isNotEmpty(departmentIds)){
                param.getParams().put("projectDepartmentId",new Parameter("in",departmentIds));
            }
            String projectStatus = null;
            // Project status and delay principal reach the SQL only as in-lists built by toInList,
            // so only the known values can appear in them.
            if(param.getParams().get("projectStatus")!=null){
                projectStatus = param.getParams().get("projectStatus").getValue().toString();
                // build the SQL in-list from the known project status values
                projectStatus = toInList(projectStatus, "在施", "停缓建", "完工", "竣工验收");
            }
            String workDelayPrincipal = null;
            if(param.getParams().get("workDelayPrincipal")!=null){
                workDelayPrincipal = param.getParams().get("workDelayPrincipal").getValue().toString();
                // build the SQL in-list from the known work delay principal values
                workDelayPrincipal = toInList(workDelayPrincipal, "自身", "业主", "其他");
            }
            // projectId and contractId pass through as strings, or null when absent.
            String projectId = null;
            if(param.getParams().get("projectId")!=null){
                projectId = param.getParams().get("projectId").getValue().toString();
            }
            String contractId = null;
            if(param.getParams().get("contractId")!=null){
                contractId = param.getParams().get("contractId").getValue().toString();
            }
            String contractAmountge = null;
            String contractAmountle = null;
            String contractAmountbge = null;
            String contractAmountble = null;
            // The Parameter's type decides which keys are set. ge fills ge and le fills le.
            // between splits "low,high" into bge and ble, e.g. "100,500" gives bge 100 and ble
            // 500. Any other type sets none of them.
            if(param.getParams().get("contractAmount")!=null){
                if("ge".equals(param.getParams().get("contractAmount").getType())){
                    contractAmountge = param.getParams().get("contractAmount").getValue().toString();
                }
                if("le".equals(param.getParams().get("contractAmount").getType())){
                    contractAmountle = param.getParams().get("contractAmount").getValue().toString();
                }
                if("between".equals(param.getParams().get("contractAmount").getType())){
                    String between = param.getParams().get("contractAmount").getValue().toString();
                    String[] bet = between.split(",");
                    contractAmountbge = bet[0];
                    contractAmountble = bet[1];
                }
            }
            String ownerCheckDaysge = null;
            String ownerCheckDaysbge = null;
            String ownerCheckDaysblt = null;

            // Band codes become numeric bounds held as strings. ge120 sets ownerCheckDaysge to
            // 120, ge90lt120 sets bge 90 and blt 120, and ge60lt90 sets bge 60 and blt 90.
            if(param.getParams().get("ownerCheckDays")!=null){
                String ownerCheckDays = param.getParams().get("ownerCheckDays").getValue().toString();
                if("ge120".equals(ownerCheckDays)){
                    ownerCheckDaysge = "120";
                }else if("ge90lt120".equals(ownerCheckDays)){
                    ownerCheckDaysblt = "120";
                    ownerCheckDaysbge = "90";
                }else if("ge60lt90".equals(ownerCheckDays)){
                    ownerCheckDaysblt = "90";
                    ownerCheckDaysbge = "60";
                }
            }
            // The delay filter is passed as a SQL fragment on key_node_work_delay_days of the
            // table aliased b. It stays empty when no delayDays parameter is given.
            String delayDaysSql = "";
            if(param.getParams().get("delayDays")!=null){
                String delayDays = param.getParams().get("delayDays").getValue().toString();
                // With a comma list, the first matching band opens the group with " and ( (" and
                // later bands append " or ( ... )". For "ge200,ge60lt90" the result is " and (
                // (b.key_node_work_delay_days >= 200)  or ( b.key_node_work_delay_days >= 60 and
                // b.key_node_work_delay_days < 90 ) )".
                if(delayDays.contains(",")){
                    if(delayDays.contains("ge200")){
                        delayDaysSql = " and ( (b.key_node_work_delay_days >= 200) ";
                    }
                    if(delayDays.contains("ge120lt200")){
                        if(delayDaysSql.length()>0){
                            delayDaysSql = delayDaysSql + " or ( b.key_node_work_delay_days >= 120 and b.key_node_work_delay_days < 200 )";
                        }else{
                            delayDaysSql = " and ( (b.key_node_work_delay_days >= 120 and b.key_node_work_delay_days < 200) ";
                        }
                    }
                    if(delayDays.contains("ge90lt120")){
                        if(delayDaysSql.length()>0){
                            delayDaysSql = delayDaysSql + " or ( b.key_node_work_delay_days >= 90 and b.key_node_work_delay_days < 120 )";
                        }else{
                            delayDaysSql = " and ( (b.key_node_work_delay_days >= 90 and b.key_node_work_delay_days < 120) ";
                        }
                    }
                    if(delayDays.contains("ge60lt90")){
                        if(delayDaysSql.length()>0){
                            delayDaysSql = delayDaysSql + " or ( b.key_node_work_delay_days >= 60 and b.key_node_work_delay_days < 90 )";
                        }else{
                            delayDaysSql = " and ( (b.key_node_work_delay_days >= 60 and b.key_node_work_delay_days < 90) ";
                        }
                    }
                    // This closing parenthesis pairs with the opening " and (" written by
                    // whichever band matched first.
                    delayDaysSql = delayDaysSql + " )";
                }else{
                    // A single band code gives one bracketed condition, with the same bounds as
                    // the snapshot branch uses.
                    if("ge200".equals(delayDays)){
                        delayDaysSql = " and b.key_node_work_delay_days >= 200 ";
                    }else if("ge120lt200".equals(delayDays)){
                        delayDaysSql = " and (b.key_node_work_delay_days >= 120 and b.key_node_work_delay_days < 200) ";
                    }else if("ge90lt120".equals(delayDays)){
                        delayDaysSql = " and (b.key_node_work_delay_days >= 90 and b.key_node_work_delay_days < 120) ";
                    }else if("ge60lt90".equals(delayDays)){
                        delayDaysSql = " and (b.key_node_work_delay_days >= 60 and b.key_node_work_delay_days < 90) ";
                    }
                }
            }
            // The major-risk filter is fixed SQL text on the table aliased a, so no request value
            // enters it. With "是" it keeps rows meeting any of the eleven risk conditions; any
            // other value keeps rows meeting none of them.
            String majorRiskContractSql = "";
            if(param.getParams().get("majorRiskContract")!=null){
                String majorRiskContract = param.getParams().get("majorRiskContract").getValue().toString();
                if("是".equals(majorRiskContract)){
                    majorRiskContractSql = " and  ( (a.undertaking_efficiency_rate < 0) or (a.commercial_acceptance = '是') or(a.payment_clause = '是') or ( a.materials_difference_adjustment = '否') or (a.cash_guarantee = '是') or ( a.project_delay = '是') or ( a.stopped_built_right = '是') or (a.waiver_priority = '是') or ( a.quality_penalty_limit = '无') or (a.confirmation_interval = '是') or (a.nofinancial_audititem = '是'))";
                }else{
                    majorRiskContractSql = " and  ((a.undertaking_efficiency_rate >= 0) and (a.commercial_acceptance != '是') and(a.payment_clause != '是') and ( a.materials_difference_adjustment != '否') and (a.cash_guarantee != '是') and (a.project_delay != '是') and ( a.stopped_built_right != '是') and (a.waiver_priority != '是') and ( a.quality_penalty_limit != '无') and (a.confirmation_interval != '是') and (a.nofinancial_audititem != '是'))";
                }
            }

            // searchText is passed exactly as given, so a blank but non-null text is still sent.
            String searchText=null;
            if(param.getSearchText()!=null){
                searchText = param.getSearchText();
            }
            Map<String, Object> paramValue = new HashMap<>();
            Integer pageIndex = param.getPageIndex();
            Integer pageSize = param.getPageSize();
            // A page size of exactly 10000 leaves pageIndex and pageSize out of the map, so the
            // mapper gets no offset or limit keys. Otherwise the offset follows the same 1-based
            // rule as the snapshot branch.
            if(pageSize!=10000){
                paramValue.put("pageIndex", pageIndex <= 0? 0 : (pageIndex - 1) * pageSize);
                paramValue.put("pageSize", pageSize);
            }
            String startSignDate = null;
            String endSignDate = null;
            Map<String, Parameter> params = param.getParams();
            // signDate, when given, must hold start and end separated by a comma. When it is
            // absent, both bounds go to the mapper as null.
            if (params.get("signDate") != null) {
                String[] signDate = params.get("signDate").getValue().toString().split(",");
                startSignDate = signDate[0];
                endSignDate = signDate[1];
            }
            paramValue.put("startSignDate", startSignDate);
            paramValue.put("endSignDate", endSignDate);
            paramValue.put("tenantId", InvocationInfoProxy.getTenantid());
            paramValue.put("commonOrgIds", commonOrgIds);
            paramValue.put("departmentIds", departmentIds);
            paramValue.put("projectStatus", projectStatus);
            paramValue.put("workDelayPrincipal",workDelayPrincipal);
            paramValue.put("projectId", projectId);
            paramValue.put("contractId", contractId);
            paramValue.put("ge", contractAmountge);
            paramValue.put("le", contractAmountle);
            paramValue.put("bge", contractAmountbge);
            paramValue.put("ble", contractAmountble);
            paramValue.put("ownerCheckDaysge", ownerCheckDaysge);
            paramValue.put("ownerCheckDaysbge", ownerCheckDaysbge);
            paramValue.put("ownerCheckDaysblt", ownerCheckDaysblt);
            paramValue.put("delayDaysSql",delayDaysSql);
            paramValue.put("majorRiskContractSql",majorRiskContractSql);
            paramValue.put("searchText", searchText);
            // significantRisk goes to the mapper as its raw value, unlike the delay and
            // owner-check filters, which are reduced to known codes here.
            if (param.getParams().get("significantRisk") != null){
                paramValue.put("significantRisk", param.getParams().get("significantRisk").getValue().toString());
            }
            // The count, the page rows and the totals row are all read with the same paramValue
            // map.
            Integer total = this.baseMapper.queryNumber(paramValue);
            resultList = this.baseMapper.queryList(paramValue);
            page.setTotal(total);

            HonouragreementRiskMonitorStatementVO sumVO = this.baseMapper.querySum(paramValue);
            // The ratio is computed only when the sum row and both totals are present and the
            // contract total is non-zero; otherwise it stays 0.
            if(sumVO!= null && sumVO.getContractAmount() != null && sumVO.getProductionValue() != null
                    && sumVO.getContractAmount().compareTo(BigDecimal.ZERO) != 0){
                // Same rounding as the snapshot branch: production value over contract amount,
                // four decimals, half up.
                allContractConversionEfficiency = sumVO.getProductionValue().divide(sumVO.getContractAmount(),4,4);
            }
        }
        // Converts the ratio to a percentage, e.g. 0.2468 becomes 24.6800; a ratio left at 0 stays
        // 0.
        allContractConversionEfficiency = allContractConversionEfficiency.multiply(new BigDecimal(100));
        List<OrgVO> secondOrg = new ArrayList<>();
        // Row names come from the second level of the org tree: the tenant's root org is looked up
        // and its direct children are collected. If either call reports failure, or no children
        // come back, secondOrg stays empty and no row gets a name.
        CommonResponse<OrgVO> rootOrg = iOrgApi.findOrgByTenantId(InvocationInfoProxy.getTenantid());
        if(rootOrg.isSuccess()&&rootOrg.getData()!=null){
            CommonResponse<List<OrgVO>> secondOrgResponse = iOrgApi.getDirectChildrenByPid(rootOrg.getData().getId(), null);
            if(secondOrgResponse.isSuccess()&&secondOrgResponse.getData().size()>0){
                secondOrg = secondOrgResponse.getData();
            }
        }
        Map<Long,String> orgMap = new HashMap<>();
        // Post-processing runs only over the rows of the current page.
        for(HonouragreementRiskMonitorStatementVO honouragreementRiskMonitorStatementVO:resultList){
            if(StringUtils.isNotBlank(honouragreementRiskMonitorStatementVO.getOrgId())){
                if(orgMap.get(honouragreementRiskMonitorStatementVO.getOrgId())!=null){
                    honouragreementRiskMonitorStatementVO.setOrgName(orgMap.get(honouragreementRiskMonitorStatementVO.getOrgId()));
                }else{
                    // The row's org id must parse as a long. The row is labelled with the first
                    // second-level org whose inner code occurs inside the row org's inner code,
                    // and that name is stored in orgMap under the numeric id.
                    Long orgId = Long.parseLong(honouragreementRiskMonitorStatementVO.getOrgId());
                    CommonResponse<OrgVO> orgResponse = iOrgApi.detailById(orgId);
                    if(orgResponse.isSuccess()&&orgResponse.getData()!=null){
                        String innerCode = orgResponse.getData().getInnerCode();
                        for(OrgVO orgVO:secondOrg){
                            if(innerCode.contains(orgVO.getInnerCode())){
                                honouragreementRiskMonitorStatementVO.setOrgName(orgVO.getName());
                                orgMap.put(orgId,orgVO.getName());
                                break;
                            }
                        }
                    }
                }
            }
            // Every row on the page carries the same overall ratio.
            honouragreementRiskMonitorStatementVO.setAllContractConversionEfficiency(allContractConversionEfficiency);
            // Money fields are scaled down by 10000. Dividing by 10000 always yields a finite
            // decimal, so divide without a scale cannot throw here. For example, 12345678 becomes
            // 1234.5678.
            if(honouragreementRiskMonitorStatementVO.getContractAmount()!=null){
                honouragreementRiskMonitorStatementVO.setContractAmount(honouragreementRiskMonitorStatementVO.getContractAmount().divide(new BigDecimal(10000)));
            }
            if(honouragreementRiskMonitorStatementVO.getContractAccumulateProduction()!=null){
                honouragreementRiskMonitorStatementVO.setContractAccumulateProduction(honouragreementRiskMonitorStatementVO.getContractAccumulateProduction().divide(new BigDecimal(10000)));
            }
            if(honouragreementRiskMonitorStatementVO.getProductionValue()!=null){
                honouragreementRiskMonitorStatementVO.setProductionValue(honouragreementRiskMonitorStatementVO.getProductionValue().divide(new BigDecimal(10000)));
            }
            if(honouragreementRiskMonitorStatementVO.getWorkDelayCost()!=null){
                honouragreementRiskMonitorStatementVO.setWorkDelayCost(honouragreementRiskMonitorStatementVO.getWorkDelayCost().divide(new BigDecimal(10000)));
            }
            if(honouragreementRiskMonitorStatementVO.getDelayTotalCost()!=null){
                honouragreementRiskMonitorStatementVO.setDelayTotalCost(honouragreementRiskMonitorStatementVO.getDelayTotalCost().divide(new BigDecimal(10000)));
            }
            if(honouragreementRiskMonitorStatementVO.getDeditExpectLimit()!=null){
                honouragreementRiskMonitorStatementVO.setDeditExpectLimit(honouragreementRiskMonitorStatementVO.getDeditExpectLimit().divide(new BigDecimal(10000)));
            }
            if(honouragreementRiskMonitorStatementVO.getClaimAmount()!=null){
                honouragreementRiskMonitorStatementVO.setClaimAmount(honouragreementRiskMonitorStatementVO.getClaimAmount().divide(new BigDecimal(10000)));
            }
            if(honouragreementRiskMonitorStatementVO.getFbClaimAmount()!=null){
                honouragreementRiskMonitorStatementVO.setFbClaimAmount(honouragreementRiskMonitorStatementVO.getFbClaimAmount().divide(new BigDecimal(10000)));
            }
            if(honouragreementRiskMonitorStatementVO.getVisaRental()!=null){
                honouragreementRiskMonitorStatementVO.setVisaRental(honouragreementRiskMonitorStatementVO.getVisaRental().divide(new BigDecimal(10000)));
            }
            if(honouragreementRiskMonitorStatementVO.getAccountsReceivable()!=null){
                honouragreementRiskMonitorStatementVO.setAccountsReceivable(honouragreementRiskMonitorStatementVO.getAccountsReceivable().divide(new BigDecimal(10000)));
            }
        }
        // The current page is the requested index as given, even when it was 0 or negative and the
        // offset was clamped to 0.
        page.setCurrent(param.getPageIndex());
        page.setRecords(resultList);
        return page;
    }

    /**
     * Counts rows for one of the summary figures named by type: allruning, alldelay, owner, self
     * or other; any other type counts like allruning. With range "es" it counts documents in the
     * given snapshot, otherwise it asks the mapper.
     */
    @Override
    public Long queryNumber(QueryParam param,String type){
        Long number = 0L;
        if (param.getParams().get("range") != null && "es".equals(param.getParams().get("range").getValue().toString())) {
            CountRequest searchRequest = new CountRequest(ESSignStatistic);
            SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
            BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
            // Besides the snapshot id, the count always requires projectStatus 在施.
            String reportId = param.getParams().get("reportId").getValue().toString();
            boolQuery.must(QueryBuilders.matchQuery("reportId", reportId));
            boolQuery.must(QueryBuilders.matchQuery("projectStatus", "在施"));
            try {
                // Org scoping matches queryRiskMonitorList: ordinary child orgs are filtered by
                // orgId, otherwise org type 5 children by projectDepartmentId.
                List<OrgVO> orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
                List<Long> commonOrgIds = new ArrayList<>();
                List<Long> departmentIds = new ArrayList<>();
                orgVOList.stream().forEach(org -> {
                    if (5 == org.getOrgType()) {
                        departmentIds.add(org.getId());
                    } else {
                        commonOrgIds.add(org.getId());
                    }
                });
                if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("orgId", commonOrgIds));
                } else if (CollectionUtils.isNotEmpty(departmentIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("projectDepartmentId", departmentIds));
                }
                // alldelay needs a positive key-node or completion delay. owner, self and other
                // keep that condition and add a required delay principal of 业主, 自身 or 其他.
                if ("allruning".equals(type)) {
                } else if ("alldelay".equals(type)) {
                    BoolQueryBuilder nosignificantRisk = QueryBuilders.boolQuery();
                    nosignificantRisk.should(QueryBuilders.rangeQuery("keyNodeWorkDelayDays").gt(0));
                    nosignificantRisk.should(QueryBuilders.rangeQuery("completionWorkDelayDays").gt(0));
                    boolQuery.must(nosignificantRisk);
                    sourceBuilder.query(boolQuery);
                } else if ("owner".equals(type)) {
                    BoolQueryBuilder nosignificantRisk = QueryBuilders.boolQuery();
                    nosignificantRisk.should(QueryBuilders.rangeQuery("keyNodeWorkDelayDays").gt(0));
                    nosignificantRisk.should(QueryBuilders.rangeQuery("completionWorkDelayDays").gt(0));
                    boolQuery.must(nosignificantRisk);
                    boolQuery.must(QueryBuilders.matchQuery("workDelayPrincipal", "业主"));
                    sourceBuilder.query(boolQuery);
                } else if ("self".equals(type)) {
                    BoolQueryBuilder nosignificantRisk = QueryBuilders.boolQuery();
                    nosignificantRisk.should(QueryBuilders.rangeQuery("keyNodeWorkDelayDays").gt(0));
                    nosignificantRisk.should(QueryBuilders.rangeQuery("completionWorkDelayDays").gt(0));
                    boolQuery.must(nosignificantRisk);
                    boolQuery.must(QueryBuilders.matchQuery("workDelayPrincipal", "自身"));
                } else if ("other".equals(type)) {
                    BoolQueryBuilder nosignificantRisk = QueryBuilders.boolQuery();
                    nosignificantRisk.should(QueryBuilders.rangeQuery("keyNodeWorkDelayDays").gt(0));
                    nosignificantRisk.should(QueryBuilders.rangeQuery("completionWorkDelayDays").gt(0));
                    boolQuery.must(nosignificantRisk);
                    boolQuery.must(QueryBuilders.matchQuery("workDelayPrincipal", "其他"));
                }
                // The query is set once here for every type, so the earlier calls inside the
                // branches only repeat the same setting.
                sourceBuilder.query(boolQuery);
                sourceBuilder.trackTotalHits(true);
                sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
                //将请求放入请求对象
                searchRequest.source(sourceBuilder);
                // The count request returns only the number of matches and fetches no documents.
                CountResponse all = client.count(searchRequest, RequestOptions.DEFAULT);
                number = all.getCount();
            } catch (Exception e) {
                // Failures, including a failed org lookup, become one BusinessException with the
                // cause attached.
                throw new BusinessException("查询全部记录索引失败，MSG：", e);
            }
        }else{
            param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
            List<OrgVO> orgVOList = (List<OrgVO>)this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),true,"查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            // Same org split as above; the lists go to the mapper as commonOrgIds and
            // departmentIds.
            orgVOList.stream().forEach(org->{
                if(5==org.getOrgType()){
                    departmentIds.add(org.getId());
                }else{
                    commonOrgIds.add(org.getId());
                }
            });
            if(CollectionUtils.isNotEmpty(commonOrgIds)){
                param.getParams().put("orgId",new Parameter("in",commonOrgIds));
            }else if(CollectionUtils.isNotEmpty(departmentIds)){
                param.getParams().put("projectDepartmentId",new Parameter("in",departmentIds));
            }

            // The database count gets the tenant and both org id lists. Depending on type it also
            // gets a delay marker and a fixed delay principal; allruning and unknown types send
            // neither.
            Map<String, Object> paramValue = new HashMap<>();
            paramValue.put("tenantId", InvocationInfoProxy.getTenantid());
            paramValue.put("commonOrgIds", commonOrgIds);
            paramValue.put("departmentIds", departmentIds);
            if ("allruning".equals(type)) {
            } else if ("alldelay".equals(type)) {
                paramValue.put("delay","delay");
            } else if ("owner".equals(type)) {
                paramValue.put("delay","delay");
                paramValue.put("workDelayPrincipal","业主");
            } else if ("self".equals(type)) {
                paramValue.put("delay","delay");
                paramValue.put("workDelayPrincipal","自身");
            } else if ("other".equals(type)) {
                paramValue.put("delay","delay");
                paramValue.put("workDelayPrincipal","其他");
            }
            number = this.baseMapper.queryDurationNumber(paramValue);
        }
        return number;
    }
}
