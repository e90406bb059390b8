/*
 * Serves a monthly finance-use report by querying the Elasticsearch index ejc_finance_use and
 * reshaping its aggregations into a FinanceUseResVO. queryFinanceUse builds a bool filter on
 * tenant, organisation scope and a period chosen by dateIn, then groups the hits by yyearMonth
 * with one sum per report field. It walks the month buckets in key order, filling a shared
 * month-label list and one sub-object per field, so the same list index means the same month
 * everywhere. executeFinanceUseTask hands a data refresh to CustomReportService.
 */
package com.lorlalio.foundation.report.controller;

import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.report.custom.vo.FinanceUseResSubVO;
import com.lorlalio.foundation.report.custom.vo.FinanceUseResVO;
import com.lorlalio.foundation.report.service.CustomReportService;
import com.lorlalio.foundation.report.util.EJCDateUtil;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.aggregations.Aggregations;
import org.elasticsearch.search.aggregations.BucketOrder;
import org.elasticsearch.search.aggregations.bucket.terms.ParsedLongTerms;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.elasticsearch.search.aggregations.bucket.terms.TermsAggregationBuilder;
import org.elasticsearch.search.aggregations.metrics.ParsedSum;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/customReport")
public class CustomReportController {

    /**
     * Read as seconds when the search timeout is set.
     */
    public static final Integer QUERY_TIMEOUT = 60;

    @Autowired
    private RestHighLevelClient client;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private CustomReportService customReportService;

    /**
     * Returns only aggregated sums, not the matching documents, and reports an I/O failure of the
     * search as an error response.
     */
    @RequestMapping(value = "/queryFinanceUse", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<FinanceUseResVO> queryFinanceUse(@RequestParam String dateIn) {
        SearchRequest searchRequest = new SearchRequest("ejc_finance_use");
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();

        sourceBuilder.from(0);
        // 默认10条
        sourceBuilder.size(10000);
        // 定义查询条件
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        // Tenant id comes from the invocation context, so results never cross tenants.
        boolQuery.must(QueryBuilders.termQuery("tenantId", InvocationInfoProxy.getTenantid().toString()));
        // With a current org, the filter is the ids of its children from orgApi; otherwise it
        // falls back to the user's authorised org list.
        if (InvocationInfoProxy.getOrgId() != null) {
            CommonResponse<? extends List<? extends BaseVO>> response = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
            List<? extends BaseVO> orgVOList = response.getData();
            boolQuery.must(QueryBuilders.termsQuery("orgId", orgVOList.stream().map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            UserContext userContext = sessionManager.getUserContext();
            String authOrgIds = userContext.getAuthOrgIds();
            // If authOrgIds is empty, no orgId filter is added and every org of the tenant is
            // included.
            if (StringUtils.isNotEmpty(authOrgIds)) {
                String[] orgIds = authOrgIds.split(",");
                boolQuery.must(QueryBuilders.termsQuery("orgId", orgIds));
            }
        }
        if ("thisYear".equals(dateIn)) {
            boolQuery.must(QueryBuilders.termQuery("yyear", EJCDateUtil.getYear()));
        } else if ("near3Mon".equals(dateIn)) {
            // Matches yyearMonth values in the short-month range returned for getMonth(-2) through
            // getMonth(0).
            boolQuery.must(QueryBuilders.termsQuery("yyearMonth", EJCDateUtil.getShortMonthIntBetween(EJCDateUtil.getMonth(-2), EJCDateUtil.getMonth(0))));
        } else if ("near6Mon".equals(dateIn)) {
            boolQuery.must(QueryBuilders.termsQuery("yyearMonth", EJCDateUtil.getShortMonthIntBetween(EJCDateUtil.getMonth(-5), EJCDateUtil.getMonth(0))));
        } else {
            // Any other dateIn value, including a missing or misspelt one, selects last year.
            boolQuery.must(QueryBuilders.termQuery("yyear", EJCDateUtil.getLastYear()));
        }
        // 分组
        TermsAggregationBuilder aggregation = AggregationBuilders.terms("timeGroup").field("yyearMonth")
                .size(12).order(BucketOrder.key(true));
        // 分组汇总字段
        List<String> keyList = Arrays.asList("production", "partAReport", "yingshouweishou", "backMoney",
                "openInvince", "jiesuanjine", "receiveInvince", "payMoney", "yingfuweifu", "zhangmianjine");
        // Each sum sub-aggregation is named after its field, which lets the bucket loop look it up
        // by the same key.
        for (String key : keyList) {
            aggregation.subAggregation(AggregationBuilders.sum(key).field(key));
        }
        sourceBuilder.aggregation(aggregation);
        sourceBuilder.query(boolQuery);
        sourceBuilder.trackTotalHits(true);
        sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));

        searchRequest.source(sourceBuilder);
        FinanceUseResVO resVO = new FinanceUseResVO();
        try {
            SearchResponse search = client.search(searchRequest, RequestOptions.DEFAULT);
            Aggregations aggregations = search.getAggregations();
            // ParsedLongTerms assumes yyearMonth is indexed as a numeric field.
            ParsedLongTerms terms = aggregations.get("timeGroup");
            List<? extends Terms.Bucket> buckets = terms.getBuckets();
            ArrayList<String> monthData = new ArrayList<>();
            HashMap<String, FinanceUseResSubVO> subVOMap = new HashMap<>();
            for (Terms.Bucket bucket : buckets) {
                // A key longer than four digits is read as yyyyMM and split into a label, e.g.
                // 202003 becomes "2020-03"; a four-digit key such as 2020 is kept unchanged.
                String s = String.valueOf(bucket.getKey());
                if (s.length() > 4) {
                    s = s.substring(0, 4) + "-" + s.substring(4, 6);
                }
                monthData.add(s);
                Aggregations bucketAggregations = bucket.getAggregations();
                for (String key : keyList) {
                    ParsedSum productionSumRes = bucketAggregations.get(key);
                    // Sub-objects are created lazily on the first bucket; with no buckets the map
                    // stays empty and every field below is set to null.
                    FinanceUseResSubVO subVO = subVOMap.get(key);
                    if (subVO == null) {
                        subVO = new FinanceUseResSubVO();
                        subVOMap.put(key, subVO);
                    }
                    BigDecimal sumVal = ComputeUtil.toBigDecimal(productionSumRes.getValue());
                    // total accumulates the sum of each month across buckets, while monthData
                    // keeps the per-month values in the same order as the month labels.
                    subVO.setTotal(ComputeUtil.safeAdd(subVO.getTotal(), sumVal));
                    List<BigDecimal> monthDataList = subVO.getMonthData();
                    if (monthDataList == null) {
                        monthDataList = new ArrayList<>();
                        subVO.setMonthData(monthDataList);
                    }
                    monthDataList.add(sumVal);
                }
            }
            resVO.setMonthData(monthData);
            // The setters rely on keyList positions, so reordering or inserting keys changes which
            // field each getter returns.
            resVO.setProduction(subVOMap.get(keyList.get(0)));
            resVO.setPartAReport(subVOMap.get(keyList.get(1)));
            resVO.setShouldRecNotRec(subVOMap.get(keyList.get(2)));
            resVO.setBackMoney(subVOMap.get(keyList.get(3)));
            resVO.setOpenInvince(subVOMap.get(keyList.get(4)));
            resVO.setSettleMoney(subVOMap.get(keyList.get(5)));
            resVO.setReceiveInvince(subVOMap.get(keyList.get(6)));
            resVO.setPayMoney(subVOMap.get(keyList.get(7)));
            resVO.setShouldPayNotPay(subVOMap.get(keyList.get(8)));
            resVO.setBillMoney(subVOMap.get(keyList.get(9)));

        } catch (IOException e) {
            // On IOException the error is printed and passed on to the caller as a failure.
            e.printStackTrace();
            return CommonResponse.error("查询资金使用数据失败！");
        }
        return CommonResponse.success("查询资金使用数据成功！", resVO);
    }

    @RequestMapping(value = "/executeFinanceUseTask", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> executeFinanceUseTask(@RequestParam(required = false) Integer isUpdAll, HttpServletRequest request) {
        // isUpdAll is optional and passed through as null when absent, together with the raw
        // request.
        return this.customReportService.refreshAllTenantData(request, isUpdAll);
    }
    /**
     * Runs the bucket-label formatting on a sample value; "2020" has only four characters, so it
     * is printed unchanged.
     */
    public static void main(String[] args) {
        String s = "2020";
        if (s.length() > 4) {
            s = s.substring(0, 4) + "-" + s.substring(4, 6);
        }
        System.out.println(s);
    }
}
