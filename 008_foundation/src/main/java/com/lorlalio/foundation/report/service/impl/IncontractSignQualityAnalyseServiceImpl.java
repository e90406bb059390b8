/*
 * Builds the signing-quality report for incoming contracts, either from a snapshot stored in
 * Elasticsearch or live from the database. saveESData and addESData each save a report record
 * under a fresh id, fetch contract rows through the mapper and bulk-index them into one index,
 * tagged with that id. queryList in "es" mode reads one snapshot back by reportId. Any other mode
 * calls six grouped mapper queries. Both paths limit results to the context tenant and to the
 * child organisations returned by the org API. Each path passes six condition groups through
 * matching process…Data methods, which zero-fill missing rows and append a header row, then sorts
 * all rows by sequence and divides amounts by 10000.
 */
package com.lorlalio.foundation.report.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.report.bean.IncontractReportEntity;
import com.lorlalio.foundation.report.mapper.IncontractSignQualityAnalyseMapper;
import com.lorlalio.foundation.report.service.IIncontractReportService;
import com.lorlalio.foundation.report.service.IIncontractSignQualityAnalyseService;
import com.lorlalio.foundation.report.vo.IncontractSignQualityAnalysePushESVO;
import com.lorlalio.foundation.report.vo.IncontractSignQualityAnalyseReportVO;
import com.lorlalio.foundation.utils.ComputeUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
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
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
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
import org.elasticsearch.search.aggregations.AggregationBuilder;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.aggregations.bucket.terms.ParsedStringTerms;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.elasticsearch.search.aggregations.bucket.terms.TermsAggregationBuilder;
import org.elasticsearch.search.aggregations.metrics.NumericMetricsAggregation;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 签约质量分析实现类
 */
@Service("incontractSignQualityAnalyseService")
public class IncontractSignQualityAnalyseServiceImpl implements IIncontractSignQualityAnalyseService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Index name shared by both write methods and all three read queries. Documents from every
     * report sit in this one index and are told apart only by their reportId field, so each read
     * must filter on reportId to stay within one snapshot.
     */
    private static final String ESSignQualityAnalyse = "ejc_zjkj_incontract_sign_quality_analyse";
    /**
     * Supplies the child organisations of the caller's org. Every read path splits them into
     * department ids (org type 5) and other org ids, and uses them to narrow the contracts
     * counted.
     */
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IIncontractService incontractService;

    @Autowired
    private IIncontractReportService incontractReportService;

    /**
     * High-level Elasticsearch client. It runs the bulk writes, the count requests that size later
     * searches, and the aggregation and hit searches themselves.
     */
    @Autowired
    private RestHighLevelClient client;

    /**
     * Supplies raw contract rows for indexing through getList, and the six pre-grouped lists for
     * the database path of queryList. Grouped rows must carry the signCondition keys that the
     * matching process…Data method looks up, or they are dropped from the table.
     */
    @Autowired
    private IncontractSignQualityAnalyseMapper mapper;

    /**
     * Takes a manual snapshot. It creates a report record with the caller's name and a "yyyy-MM"
     * period of the current moment, then indexes every row the mapper returns for the current
     * four-digit year and tenant. It returns a success response only after the bulk write has gone
     * through or had nothing to send.
     */
    @Override
    public CommonResponse<String> saveESData(String reportName) {
        /**
         *  报表数据
         */
        IncontractReportEntity reportEntity = new IncontractReportEntity();
        reportEntity.setReportName(reportName);
        reportEntity.setReportType("签约质量分析");
        // The formatter is created per call, so no SimpleDateFormat instance is shared between
        // threads. The "yyyy-MM" pattern gives the report its year-and-month period label.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
        String curDate = format2.format(new Date());
        reportEntity.setReportTime(curDate);
        // The id is drawn before saving so that the same value can be stamped on every indexed
        // document. queryList later finds this snapshot in the index by exactly this id.
        Long reportId = IdWorker.getId();
        reportEntity.setId(reportId);
        // The report record is saved before any contract is read or indexed. A failure further
        // down therefore throws after this save has already been called.
        incontractReportService.saveOrUpdate(reportEntity, false);
        /**
         * 获取合同信息
         */
        SimpleDateFormat format3 = new SimpleDateFormat("yyyy");
        String curDate3 = format3.format(new Date());
        Map<String,Object> paramMapper = new HashMap<>();
        // Only the current four-digit year is passed, under signDate. The startSignDate and
        // endSignDate keys that addESData uses are absent from this map.
        paramMapper.put("signDate",curDate3);
        // The tenant id from the invocation context is passed to the mapper. The read queries
        // later filter on the same tenantId field.
        paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());
        List<IncontractSignQualityAnalysePushESVO> list = mapper.getList(paramMapper);
        /**
         * ES 写入数据
         */
        BulkRequest bulkRequest = new BulkRequest();
        // Each contract row becomes one index request. If converting any row throws, the method
        // stops with a BusinessException before anything is sent, because the bulk is submitted
        // only after the loop completes.
        for (IncontractSignQualityAnalysePushESVO vo : list){
            try{
                Map<String, Object> dataMap = BeanMapper.map(vo, Map.class);
                // The id is stored as a string. The read methods match it against the string value
                // taken from the query parameters, so both sides use the same decimal text of the
                // id.
                dataMap.put("reportId", reportId.toString());
                // No document id is set, so Elasticsearch generates one. Running a snapshot again
                // adds new documents under a new reportId instead of overwriting earlier ones.
                IndexRequest indexRequest = new IndexRequest(ESSignQualityAnalyse);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            }catch (Exception e){
                logger.error("生成签约质量分析数据异常，", e);
                throw new BusinessException("生成签约质量分析数据异常");
            }
        }
        // If the mapper returned no contracts, the bulk request is empty. The client's validation
        // rejects an empty bulk, so the bulk call is made only when there are documents to write.
        try {
            // The IMMEDIATE refresh makes the new documents searchable as soon as the bulk call
            // returns. A queryList call with the new reportId made right afterwards therefore
            // already sees them.
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
            if (bulkRequest.numberOfActions() > 0) {
                BulkResponse bulkResponse = client.bulk(bulkRequest, RequestOptions.DEFAULT);
                // A bulk call can return normally while single items fail. hasFailures catches
                // that case and turns the whole run into a BusinessException that carries the
                // per-item failure messages.
                if (bulkResponse.hasFailures()) {
                    logger.info("生成ES数据失败:---->" + bulkResponse.buildFailureMessage());
                    throw new BusinessException("生成ES数据失败:---->" + bulkResponse.buildFailureMessage());
                }
            }
        } catch (IOException e) {
            // Transport errors surface as IOException and are rethrown as a BusinessException with
            // only the message text. The report record saved earlier is not touched here.
            logger.info("生成ES数据失败:---->" + e.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
        }
        logger.info("***********生成签约质量分析执行 完事 *********** ");
        return CommonResponse.success("生成签约质量分析成功");
    }

    /**
     * Works like saveESData, but the caller supplies the period label curDate and a "start,end"
     * signDate range. The report is named with the fixed prefix followed by curDate, and
     * reportTime is curDate exactly as given.
     */
    @Override
    public CommonResponse<String> addESData(String curDate, String signDate) {
        /**
         *  报表数据
         */
        IncontractReportEntity reportEntity = new IncontractReportEntity();
        reportEntity.setReportName("签约质量分析（自动）" + curDate);
        reportEntity.setReportType("签约质量分析");
        reportEntity.setReportTime(curDate);
        Long reportId = IdWorker.getId();
        reportEntity.setId(reportId);
        incontractReportService.saveOrUpdate(reportEntity, false);
        /**
         * 获取合同信息
         */
        Map<String,Object> paramMapper = new HashMap<>();
        // signDate must contain a comma: the text before it becomes startSignDate and the text
        // after it becomes endSignDate. Example: "A,B" gives start "A" and end "B". Without a
        // comma, the index 1 access throws ArrayIndexOutOfBoundsException before the mapper runs.
        paramMapper.put("startSignDate", signDate.split(",")[0]);
        paramMapper.put("endSignDate", signDate.split(",")[1]);
        paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());
        List<IncontractSignQualityAnalysePushESVO> list = mapper.getList(paramMapper);
        /**
         * ES 写入数据
         */
        BulkRequest bulkRequest = new BulkRequest();
        // Same conversion as in saveESData: each row gets the new reportId as a string and goes
        // into one bulk request. A conversion error aborts before anything is written.
        for (IncontractSignQualityAnalysePushESVO vo : list){
            try{
                Map<String, Object> dataMap = BeanMapper.map(vo, Map.class);
                dataMap.put("reportId", reportId.toString());
                IndexRequest indexRequest = new IndexRequest(ESSignQualityAnalyse);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            }catch (Exception e){
                logger.error("生成签约质量分析数据异常，", e);
                throw new BusinessException("生成签约质量分析数据异常");
            }
        }
        try {
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
            // The same empty-bulk guard as in saveESData applies. An empty date range still leaves
            // the saved report record with no documents behind it.
            if (bulkRequest.numberOfActions() > 0) {
                BulkResponse bulkResponse = client.bulk(bulkRequest, RequestOptions.DEFAULT);
                if (bulkResponse.hasFailures()) {
                    logger.info("生成ES数据失败:---->" + bulkResponse.buildFailureMessage());
                    throw new BusinessException("生成ES数据失败:---->" + bulkResponse.buildFailureMessage());
                }
            }
        } catch (IOException e) {
            logger.info("生成ES数据失败:---->" + e.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
        }
        logger.info("***********生成签约质量分析执行 完事 *********** ");
        return CommonResponse.success("生成签约质量分析成功");
    }

    /**
     * Unwraps a CommonResponse. When isMustSuc is set and the call failed, it throws with errMsg,
     * or with a generic RPC-failure message if errMsg is blank. Otherwise it returns the data,
     * even from a failed response when isMustSuc is false. Every caller in this class passes true.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg)
    {
        if(isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }

        return resp.getData();
    }

    /**
     * Builds the report table. The "range" parameter picks the source: the value "es" reads a
     * stored snapshot, and any other value or none queries live data through the mapper. In both
     * cases "range" is removed from the caller's own parameter map. Each source yields the same
     * six groups, so the sorting and scaling at the end treat them alike.
     */
    @Override
    public List<IncontractSignQualityAnalyseReportVO> queryList(QueryParam param) {
        List<IncontractSignQualityAnalyseReportVO> resultDataList = new ArrayList<>();
        Map<String, Parameter> params = param.getParams();
        // In es mode a reportId parameter is required. It names the snapshot that saveESData or
        // addESData wrote, and every ES query below filters on it.
        if(params.get("range") != null && "es".equals(params.get("range").getValue().toString()) ){
            params.remove("range");
            String reportId = params.get("reportId").getValue().toString();
            /**
             * 计价方式
             */
            List<IncontractSignQualityAnalyseReportVO> priceMethodByES = selectPriceMethodByES(reportId,param);
            priceMethodByES = processPriceMethodData(priceMethodByES);
            /**
             * 人材机可否调差
             */
            List<IncontractSignQualityAnalyseReportVO> rcjAdjustableByES = selectRCJAdjustableByES(reportId,param);
            rcjAdjustableByES = processRCJAdjustableData(rcjAdjustableByES);
            /**
             * 获取ES查询基础数据
             */
            List<IncontractSignQualityAnalysePushESVO> ESData = selectDataByES(reportId,param);
            /**
             * 是否有预付款
             */
            List<IncontractSignQualityAnalyseReportVO> advancePaymentDataByES = processAdvancePaymentDataByES(ESData);
            advancePaymentDataByES = processAdvancePaymentData(advancePaymentDataByES);
            /**
             * 月进度付款比例
             */
            List<IncontractSignQualityAnalyseReportVO> monthlyPaymentDataByES = processMonthlyPaymentDataByES(ESData);
            monthlyPaymentDataByES = processMonthlyPaymentData(monthlyPaymentDataByES);
            /**
             * 节点付款比例
             */
            List<IncontractSignQualityAnalyseReportVO> nodePaymentDataByES = processNodePaymentDataByES(ESData);
            nodePaymentDataByES = processNodePaymentData(nodePaymentDataByES);
            /**
             * 结算时限
             */
            List<IncontractSignQualityAnalyseReportVO> settlementTimeDataByES = processSettlementTimeDataByES(ESData);
            settlementTimeDataByES = processSettlementTimeData(settlementTimeDataByES);

            resultDataList.addAll(priceMethodByES);
            resultDataList.addAll(rcjAdjustableByES);
            resultDataList.addAll(advancePaymentDataByES);
            resultDataList.addAll(monthlyPaymentDataByES);
            resultDataList.addAll(nodePaymentDataByES);
            resultDataList.addAll(settlementTimeDataByES);
        }else {
            if (params.get("range") != null){
                params.remove("range");
            }
            /**
             * 查询组织权限
             */
            List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org -> {
                if (5 == org.getOrgType()){
                    departmentIds.add(org.getId());
                }else {
                    commonOrgIds.add(org.getId());
                }
            });
            /**
             * 查询参数
             */
            String startSignDate = null;
            String endSignDate = null;
            Map<String,Object> paramMapper = new HashMap<>();
            if(param.getParams().get("signDate") != null){
                String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
                startSignDate = signDate[0];
                endSignDate = signDate[1];
            }else {
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy");
                String curDate = format2.format(new Date());
                paramMapper.put("signDate", curDate);
            }
            paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());
            // The ES queries use org ids in preference to department ids. Here both lists are
            // always passed, and how they combine is left to the mapper's queries.
            paramMapper.put("commonOrgIds", commonOrgIds);
            paramMapper.put("departmentIds", departmentIds);
            paramMapper.put("startSignDate", startSignDate);
            paramMapper.put("endSignDate", endSignDate);
            /**
             * 计价方式
             */
            List<IncontractSignQualityAnalyseReportVO> groupByPriceMethodList = mapper.selectIncontractGroupByPriceMethodList(paramMapper);
            groupByPriceMethodList = processPriceMethodData(groupByPriceMethodList);
            /**
             * 人材机可否调差
             */
            List<IncontractSignQualityAnalyseReportVO> groupByRCJAdjustableList = mapper.selectIncontractGroupByRCJAdjustableList(paramMapper);
            groupByRCJAdjustableList = processRCJAdjustableData(groupByRCJAdjustableList);
            /**
             * 是否有预付款
             */
            List<IncontractSignQualityAnalyseReportVO> groupByAdvancePaymentList = mapper.selectIncontractGroupByAdvancePaymentList(paramMapper);
            groupByAdvancePaymentList = processAdvancePaymentData(groupByAdvancePaymentList);
            /**
             * 月进度付款比例
             */
            List<IncontractSignQualityAnalyseReportVO> groupByMonthlyPaymentList = mapper.selectIncontractGroupByMonthlyPaymentList(paramMapper);
            groupByMonthlyPaymentList = processMonthlyPaymentData(groupByMonthlyPaymentList);
            /**
             * 节点付款比例
             */
            List<IncontractSignQualityAnalyseReportVO> groupByNodePaymentList = mapper.selectIncontractGroupByNodePaymentList(paramMapper);
            groupByNodePaymentList = processNodePaymentData(groupByNodePaymentList);
            /**
             * 结算时限
             */
            List<IncontractSignQualityAnalyseReportVO> groupBySettlementTimeList = mapper.selectIncontractGroupBySettlementTimeList(paramMapper);
            groupBySettlementTimeList = processSettlementTimeData(groupBySettlementTimeList);
            resultDataList.addAll(groupByPriceMethodList);
            resultDataList.addAll(groupByRCJAdjustableList);
            resultDataList.addAll(groupByAdvancePaymentList);
            resultDataList.addAll(groupByMonthlyPaymentList);
            resultDataList.addAll(groupByNodePaymentList);
            resultDataList.addAll(groupBySettlementTimeList);
        }

        // Sequences are fixed in the process…Data methods: header 1 with rows 2–6, 7 with 8–9, 10
        // with 11–12, 13 with 14–16, 17 with 18–20, and 21 with 22–24. Each method appends its
        // header last, so this sort moves every header above its own rows and the groups into one
        // fixed order.
        resultDataList.sort((o1, o2) -> o1.getSequence().compareTo(o2.getSequence()));
        // Amounts are divided by 10000 only after all percentages are computed, and ratios do not
        // change with the unit. Example: 1234567.89 becomes 123.456789. The divisor is 2^4·5^4, so
        // BigDecimal.divide always terminates and never throws for a non-terminating quotient.
        // Header and zero-filled rows are scaled as well.
        for (IncontractSignQualityAnalyseReportVO incontractSignQualityAnalyseReportVO : resultDataList){
            if(incontractSignQualityAnalyseReportVO.getContractAmount() != null){
                incontractSignQualityAnalyseReportVO.setContractAmount(incontractSignQualityAnalyseReportVO.getContractAmount().divide(new BigDecimal(10000)));
            }
        }

        return resultDataList;
    }

    /**
     * 计价方式
     *
     * @param reportId
     * @return
     */
    public List<IncontractSignQualityAnalyseReportVO> selectPriceMethodByES(String reportId,QueryParam param) {
        // Returns one raw row per distinct stored priceMethod value. Each row holds the document
        // count, the number of distinct projectIds and the summed contractAmount, with the raw
        // value as signCondition for processPriceMethodData to match.
        List<IncontractSignQualityAnalyseReportVO> list = new ArrayList<>();
        SearchRequest searchRequest  = new SearchRequest(new String[]{ESSignQualityAnalyse});
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        // reportId and tenantId are both must clauses. Documents from another snapshot or another
        // tenant never enter the counts, even though they share the index.
        boolQuery.must(QueryBuilders.matchQuery("reportId", reportId));
        boolQuery.must(QueryBuilders.matchQuery("tenantId", InvocationInfoProxy.getTenantid()));
        try{
            if (param.getParams().get("signDate") != null){
                // The range is inclusive at both ends, because from/to without flags includes both
                // bounds. Example: "A,B" keeps documents whose signDate lies from A to B, with A
                // and B included. A value without a comma throws, and the catch below rethrows it
                // as a BusinessException.
                String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
                boolQuery.must(QueryBuilders.rangeQuery("signDate").from(signDate[0]).to(signDate[1]));
            }
            /**
             * 查询组织权限
             */
            List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org -> {
                if (5 == org.getOrgType()){
                    departmentIds.add(org.getId());
                }else {
                    commonOrgIds.add(org.getId());
                }
            });
            // Org ids take precedence. When the child list holds any non-department org, only the
            // orgId filter applies and departments are ignored. The projectDepartmentId filter is
            // used only when every child is a department, and an empty child list adds no org
            // filter at all.
            if (CollectionUtils.isNotEmpty(commonOrgIds)){
                boolQuery.must(QueryBuilders.termsQuery("orgId",commonOrgIds));
            }else if (CollectionUtils.isNotEmpty(departmentIds)){
                boolQuery.must(QueryBuilders.termsQuery("projectDepartmentId",departmentIds));
            }
            /**
             * 统计根据名称的数量
             */
            CountRequest count = new CountRequest(new String[] { ESSignQualityAnalyse });
            count.query(boolQuery);
            //获取返回的count数
            CountResponse countResponse = client.count(count, RequestOptions.DEFAULT);
            //计算总数
            TermsAggregationBuilder field = AggregationBuilders.terms("terms_id").field("priceMethod.keyword");
            // The projectId sub-aggregation is sized to the matching document count, so no project
            // bucket is cut off and projectNum is exact. Math.max keeps the size at one when
            // nothing matches, because a terms size must be positive. The int cast narrows the
            // long count.
            TermsAggregationBuilder projectIdfield = AggregationBuilders.terms("terms_projectId").field("projectId.keyword").size(Math.max(1, (int)countResponse.getCount()));
            field.subAggregation(projectIdfield);
            AggregationBuilder sumAge = AggregationBuilders.sum("sum_contractAmount").field("contractAmount");
            field.subAggregation(sumAge);
            sourceBuilder.aggregation(field);
            //加入过滤条件
            sourceBuilder.query(boolQuery);
            sourceBuilder.from(0);
            // A size of 0 returns no hits, only aggregations. The 60-second timeout bounds the
            // search itself, not the count request made before it.
            sourceBuilder.size(0);
            sourceBuilder.trackTotalHits(true);
            sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
            searchRequest.source(sourceBuilder);
            SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
            // Bucket keys come back as strings because the field is a keyword. docCount is the
            // number of contracts with that value, narrowed to int.
            ParsedStringTerms termsName = response.getAggregations().get("terms_id");
            List<? extends Terms.Bucket> buckets = termsName.getBuckets();
            for (Terms.Bucket name : buckets) {
                Integer num = (int)name.getDocCount();
                ParsedStringTerms project = (ParsedStringTerms)name.getAggregations().asMap().get("terms_projectId");
                List<? extends Terms.Bucket> pBucketIt = project.getBuckets();
                String key = (String)name.getKey();
                NumericMetricsAggregation.SingleValue sum = (NumericMetricsAggregation.SingleValue) name.getAggregations().get("sum_contractAmount");
                double value = sum.value();
                IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
                vo.setContractNumber(num);
                vo.setSignCondition(key);
                // projectNum is the number of distinct projectId buckets under this value. A
                // project is counted in every price-method bucket that holds one of its contracts,
                // so the group total can exceed the distinct projects.
                vo.setProjectNum(pBucketIt.size());
                // The double is converted through its shortest decimal form, so no binary fraction
                // carries into the amount.
                vo.setContractAmount(BigDecimal.valueOf(value));
                list.add(vo);
                logger.info("count , name , sum {} {} {}", num, key, value);
            }
            return list;
        }catch (Exception e) {
            throw new BusinessException("查询全部记录索引失败，MSG：", e);
        }
    }

    /**
     * 人材机可否调差
     *
     * @param reportId
     * @return
     */
    public List<IncontractSignQualityAnalyseReportVO> selectRCJAdjustableByES(String reportId,QueryParam param) {
        // Runs the same aggregation as selectPriceMethodByES, keyed on rcjAdjustable.
        // processRCJAdjustableData then looks for the stored values "否" and "是". Any other stored
        // value yields a row that the processor drops.
        List<IncontractSignQualityAnalyseReportVO> list = new ArrayList<>();
        SearchRequest searchRequest  = new SearchRequest(new String[]{ESSignQualityAnalyse});
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        boolQuery.must(QueryBuilders.matchQuery("reportId", reportId));
        boolQuery.must(QueryBuilders.matchQuery("tenantId", InvocationInfoProxy.getTenantid()));
        try{
            if (param.getParams().get("signDate") != null){
                String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
                boolQuery.must(QueryBuilders.rangeQuery("signDate").from(signDate[0]).to(signDate[1]));
            }
            /**
             * 查询组织权限
             */
            List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org -> {
                if (5 == org.getOrgType()){
                    departmentIds.add(org.getId());
                }else {
                    commonOrgIds.add(org.getId());
                }
            });
            if (CollectionUtils.isNotEmpty(commonOrgIds)){
                boolQuery.must(QueryBuilders.termsQuery("orgId",commonOrgIds));
            }else if (CollectionUtils.isNotEmpty(departmentIds)){
                boolQuery.must(QueryBuilders.termsQuery("projectDepartmentId",departmentIds));
            }
            /**
             * 统计根据名称的数量
             */

            TermsAggregationBuilder field = AggregationBuilders.terms("terms_id").field("rcjAdjustable.keyword");
            // Unlike the price-method query, no size is set when this builder is created. The size
            // is applied further down, once the count is known.
            TermsAggregationBuilder projectIdfield = AggregationBuilders.terms("terms_projectId").field("projectId.keyword");
            field.subAggregation(projectIdfield);
            AggregationBuilder sumAge = AggregationBuilders.sum("sum_contractAmount").field("contractAmount");
            field.subAggregation(sumAge);
            sourceBuilder.aggregation(field);
            CountRequest count = new CountRequest(new String[] { ESSignQualityAnalyse });
            count.query(boolQuery);
            //获取返回的count数
            CountResponse countResponse = client.count(count, RequestOptions.DEFAULT);
            // The size is set only after the count returns. This is the same builder object
            // already attached to field, so the value still reaches the request, as long as it is
            // set before client.search serialises it.
            projectIdfield.size(Math.max(1, (int)countResponse.getCount()));
            //加入过滤条件
            sourceBuilder.query(boolQuery);
            sourceBuilder.from(0);
            sourceBuilder.size(0);
            sourceBuilder.trackTotalHits(true);
            sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
            searchRequest.source(sourceBuilder);
            SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
            ParsedStringTerms termsName = response.getAggregations().get("terms_id");
            List<? extends Terms.Bucket> buckets = termsName.getBuckets();
            for (Terms.Bucket name : buckets) {
                Integer num = (int)name.getDocCount();
                String key = (String)name.getKey();
                ParsedStringTerms project = (ParsedStringTerms)name.getAggregations().asMap().get("terms_projectId");
                List<? extends Terms.Bucket> pBucketIt = project.getBuckets();
                NumericMetricsAggregation.SingleValue sum = (NumericMetricsAggregation.SingleValue) name.getAggregations().get("sum_contractAmount");
                double value = sum.value();
                IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
                vo.setSignCondition(key);
                vo.setProjectNum(pBucketIt.size());
                vo.setContractNumber(num);
                // The same shortest-decimal conversion as in the price-method query applies, so
                // both ES groups carry amounts of the same precision.
                vo.setContractAmount(BigDecimal.valueOf(value));
                list.add(vo);
                logger.info("count , name , sum {} {} {}", num, key, value);
            }
            return list;
        }catch (Exception e) {
            throw new BusinessException("查询全部记录索引失败，MSG：", e);
        }
    }

    /**
     * 获取ES查询基础数据
     *
     * @param reportId
     * @return
     */
    public List<IncontractSignQualityAnalysePushESVO> selectDataByES(String reportId,QueryParam param) {
        // Fetches every document of the snapshot that passes the same tenant, date and org filters
        // as the aggregation queries. It maps each stored source into a PushESVO for the four
        // in-memory bucketers.
        List<IncontractSignQualityAnalysePushESVO> list = new ArrayList<>();
        SearchRequest searchRequest  = new SearchRequest(new String[]{ESSignQualityAnalyse});
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        boolQuery.must(QueryBuilders.matchQuery("reportId", reportId));
        boolQuery.must(QueryBuilders.matchQuery("tenantId", InvocationInfoProxy.getTenantid()));
        try{
            if (param.getParams().get("signDate") != null){
                String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
                boolQuery.must(QueryBuilders.rangeQuery("signDate").from(signDate[0]).to(signDate[1]));
            }
            /**
             * 查询组织权限
             */
            List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org -> {
                if (5 == org.getOrgType()){
                    departmentIds.add(org.getId());
                }else {
                    commonOrgIds.add(org.getId());
                }
            });
            if (CollectionUtils.isNotEmpty(commonOrgIds)){
                boolQuery.must(QueryBuilders.termsQuery("orgId",commonOrgIds));
            }else if (CollectionUtils.isNotEmpty(departmentIds)){
                boolQuery.must(QueryBuilders.termsQuery("projectDepartmentId",departmentIds));
            }
            CountRequest count = new CountRequest(new String[] { ESSignQualityAnalyse });
            count.query(boolQuery);
            //获取返回的count数
            CountResponse countResponse = client.count(count, RequestOptions.DEFAULT);
            //加入过滤条件
            sourceBuilder.query(boolQuery);
            sourceBuilder.from(0);
            // The page size is the count from the identical query, so one request returns all
            // hits. A count of zero gives size 0 and an empty list, and every bucketer then
            // reports all zeros.
            sourceBuilder.size((int)countResponse.getCount());
            sourceBuilder.trackTotalHits(true);
            sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
            searchRequest.source(sourceBuilder);
            SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = response.getHits();
            for (SearchHit hit : hits){
                // The source map goes through fastjson into the VO class that was indexed, so
                // stored field names line up with the VO's properties. The fields
                // advancePaymentExit, the proportions, settlementTimeLimit, contractAmount and
                // projectId are read from it.
                JSONObject json = new JSONObject(hit.getSourceAsMap());
                IncontractSignQualityAnalysePushESVO vo = JSONObject.toJavaObject(json, IncontractSignQualityAnalysePushESVO.class);
                list.add(vo);
            }
            return list;
        }catch (Exception e) {
            throw new BusinessException("查询全部记录索引失败，MSG：", e);
        }
    }

    /**
     * 是否有预付款
     *
     * @param list
     * @return
     */
    public List<IncontractSignQualityAnalyseReportVO> processAdvancePaymentDataByES(List<IncontractSignQualityAnalysePushESVO> list) {
        // Splits contracts into have and no advance payment, and every contract lands in exactly
        // one of the two. The output labels "有预付款" and "无预付款" are the keys
        // processAdvancePaymentData looks up. A project with contracts on both sides counts once
        // in each row. Example: project P has A marked "是" and B with proportion 0, giving 1
        // project per row.
        List<IncontractSignQualityAnalyseReportVO> resultList = new ArrayList<IncontractSignQualityAnalyseReportVO>();
        BigDecimal sumHaveAdvancePaymentContractAmount = BigDecimal.ZERO;
        BigDecimal sumNotHaveAdvancePaymentContractAmount = BigDecimal.ZERO;
        Integer sumHaveAdvancePaymentContractNum = 0;
        Integer sumNotHaveAdvancePaymentContractNum = 0;
        List<String> haveProject = new ArrayList<>();
        List<String> noProject = new ArrayList<>();
        for(IncontractSignQualityAnalysePushESVO vo : list){
            // An explicit non-blank advancePaymentExit wins over the proportion. "是" means have,
            // and any other non-blank text means no, whatever the proportion holds.
            if(StringUtils.isNotBlank(vo.getAdvancePaymentExit())){
                if("是".equals(vo.getAdvancePaymentExit())){
                    sumHaveAdvancePaymentContractAmount = ComputeUtil.safeAdd(sumHaveAdvancePaymentContractAmount,vo.getContractAmount());
                    sumHaveAdvancePaymentContractNum++;
                    // Projects are kept in a list and added only if absent, so projectNum counts
                    // distinct ids per row. A null projectId is added once and counted like any
                    // other id.
                    if(!haveProject.contains(vo.getProjectId())){
                        haveProject.add(vo.getProjectId());
                    }
                }else {
                    sumNotHaveAdvancePaymentContractAmount = ComputeUtil.safeAdd(sumNotHaveAdvancePaymentContractAmount,vo.getContractAmount());
                    sumNotHaveAdvancePaymentContractNum++;
                    if(!noProject.contains(vo.getProjectId())){
                        noProject.add(vo.getProjectId());
                    }
                }
            }else if(vo.getAdvancePaymentProportion() != null){
                if(vo.getAdvancePaymentProportion().compareTo(BigDecimal.ZERO) == 0){
                    sumNotHaveAdvancePaymentContractAmount = ComputeUtil.safeAdd(sumNotHaveAdvancePaymentContractAmount,vo.getContractAmount());
                    sumNotHaveAdvancePaymentContractNum++;
                    if(!noProject.contains(vo.getProjectId())){
                        noProject.add(vo.getProjectId());
                    }
                }else {
                    sumHaveAdvancePaymentContractAmount = ComputeUtil.safeAdd(sumHaveAdvancePaymentContractAmount,vo.getContractAmount());
                    sumHaveAdvancePaymentContractNum++;
                    if(!haveProject.contains(vo.getProjectId())){
                        haveProject.add(vo.getProjectId());
                    }
                }
            }else {
                sumNotHaveAdvancePaymentContractAmount = ComputeUtil.safeAdd(sumNotHaveAdvancePaymentContractAmount,vo.getContractAmount());
                sumNotHaveAdvancePaymentContractNum++;
                if(!noProject.contains(vo.getProjectId())){
                    noProject.add(vo.getProjectId());
                }
            }
        }

        // Both rows are always emitted, even with zero counts. Zero rows use BigDecimal.ZERO
        // amounts, so the processor's sums start from defined values.
        IncontractSignQualityAnalyseReportVO haveAdvancePaymentVO = new IncontractSignQualityAnalyseReportVO();
        haveAdvancePaymentVO.setSignCondition("有预付款");
        haveAdvancePaymentVO.setProjectNum(haveProject.size());
        haveAdvancePaymentVO.setContractAmount(sumHaveAdvancePaymentContractAmount);
        haveAdvancePaymentVO.setContractNumber(sumHaveAdvancePaymentContractNum);

        IncontractSignQualityAnalyseReportVO notHaveAdvancePaymentVO = new IncontractSignQualityAnalyseReportVO();
        notHaveAdvancePaymentVO.setSignCondition("无预付款");
        notHaveAdvancePaymentVO.setProjectNum(noProject.size());
        notHaveAdvancePaymentVO.setContractAmount(sumNotHaveAdvancePaymentContractAmount);
        notHaveAdvancePaymentVO.setContractNumber(sumNotHaveAdvancePaymentContractNum);

        resultList.add(haveAdvancePaymentVO);
        resultList.add(notHaveAdvancePaymentVO);

        return resultList;
    }

    /**
     * 月进度付款比例
     * @param list
     * @return
     */
    public List<IncontractSignQualityAnalyseReportVO> processMonthlyPaymentDataByES(List<IncontractSignQualityAnalysePushESVO> list) {
        // Buckets contracts by monthly payment proportion into "低" (below 70), "中" (70 up to but
        // not including 80) and "高" (80 and above). Example: 69.99 is low, 70 and 79.9 are medium,
        // and 80 is high. Contracts with no proportion are skipped and appear in no row or total.
        List<IncontractSignQualityAnalyseReportVO> resultList = new ArrayList<IncontractSignQualityAnalyseReportVO>();

        BigDecimal sumLowMonthlyPaymentContractAmount = BigDecimal.ZERO;
        BigDecimal sumMediumMonthlyPaymentContractAmount = BigDecimal.ZERO;
        BigDecimal sumHighMonthlyPaymentContractAmount = BigDecimal.ZERO;
        Integer sumLowMonthlyPaymentContractNum = 0;
        Integer sumMediumMonthlyPaymentContractNum = 0;
        Integer sumHighMonthlyPaymentContractNum = 0;
        List<String> sumLowMonthlyPaymentProject = new ArrayList<>();
        List<String> sumMediumMonthlyPaymentProject = new ArrayList<>();
        List<String> sumHighMonthlyPaymentProject = new ArrayList<>();
        for(IncontractSignQualityAnalysePushESVO vo : list){
            if(vo.getMonthlyPaymentProportion() != null){
                // BigDecimal.compareTo returns exactly -1, 0 or 1, so == -1 means strictly below
                // 70. Scale is ignored, so 70.00 is not low.
                if(vo.getMonthlyPaymentProportion().compareTo(new BigDecimal(70)) == -1){
                    sumLowMonthlyPaymentContractAmount = ComputeUtil.safeAdd(sumLowMonthlyPaymentContractAmount,vo.getContractAmount());
                    sumLowMonthlyPaymentContractNum++;
                    if(!sumLowMonthlyPaymentProject.contains(vo.getProjectId())){
                        sumLowMonthlyPaymentProject.add(vo.getProjectId());
                    }
                }else {
                    // A result greater than -1 means 0 or 1, so 80 itself is high. The medium
                    // branch therefore covers [70, 80).
                    if(vo.getMonthlyPaymentProportion().compareTo(new BigDecimal(80)) > -1){
                        sumHighMonthlyPaymentContractAmount = ComputeUtil.safeAdd(sumHighMonthlyPaymentContractAmount,vo.getContractAmount());
                        sumHighMonthlyPaymentContractNum++;
                        if(!sumHighMonthlyPaymentProject.contains(vo.getProjectId())){
                            sumHighMonthlyPaymentProject.add(vo.getProjectId());
                        }
                    }else {
                        sumMediumMonthlyPaymentContractAmount = ComputeUtil.safeAdd(sumMediumMonthlyPaymentContractAmount,vo.getContractAmount());
                        sumMediumMonthlyPaymentContractNum++;
                        if(!sumMediumMonthlyPaymentProject.contains(vo.getProjectId())){
                            sumMediumMonthlyPaymentProject.add(vo.getProjectId());
                        }
                    }
                }
            }
        }

        // The three rows are always emitted in low, medium, high order under the keys
        // processMonthlyPaymentData relabels into the displayed ranges.
        IncontractSignQualityAnalyseReportVO lowMonthlyPaymentVO = new IncontractSignQualityAnalyseReportVO();
        lowMonthlyPaymentVO.setSignCondition("低");
        lowMonthlyPaymentVO.setProjectNum(sumLowMonthlyPaymentProject.size());
        lowMonthlyPaymentVO.setContractAmount(sumLowMonthlyPaymentContractAmount);
        lowMonthlyPaymentVO.setContractNumber(sumLowMonthlyPaymentContractNum);

        IncontractSignQualityAnalyseReportVO mediumMonthlyPaymentVO = new IncontractSignQualityAnalyseReportVO();
        mediumMonthlyPaymentVO.setSignCondition("中");
        mediumMonthlyPaymentVO.setProjectNum(sumMediumMonthlyPaymentProject.size());
        mediumMonthlyPaymentVO.setContractAmount(sumMediumMonthlyPaymentContractAmount);
        mediumMonthlyPaymentVO.setContractNumber(sumMediumMonthlyPaymentContractNum);

        IncontractSignQualityAnalyseReportVO highMonthlyPaymentVO = new IncontractSignQualityAnalyseReportVO();
        highMonthlyPaymentVO.setSignCondition("高");
        highMonthlyPaymentVO.setProjectNum(sumHighMonthlyPaymentProject.size());
        highMonthlyPaymentVO.setContractAmount(sumHighMonthlyPaymentContractAmount);
        highMonthlyPaymentVO.setContractNumber(sumHighMonthlyPaymentContractNum);

        resultList.add(lowMonthlyPaymentVO);
        resultList.add(mediumMonthlyPaymentVO);
        resultList.add(highMonthlyPaymentVO);

        return resultList;
    }

    /**
     * 节点付款比例
     *
     * @param list
     * @return
     */
    public List<IncontractSignQualityAnalyseReportVO> processNodePaymentDataByES(List<IncontractSignQualityAnalysePushESVO> list) {
        // Applies the same thresholds as the monthly bucketer to nodePaymentProportion: below 70
        // is "低", 80 and above is "高", and the rest is "中". A null proportion is skipped, so group
        // totals cover only contracts that have one.
        List<IncontractSignQualityAnalyseReportVO> resultList = new ArrayList<IncontractSignQualityAnalyseReportVO>();

        BigDecimal sumLowNodePaymentContractAmount = BigDecimal.ZERO;
        BigDecimal sumMediumNodePaymentContractAmount = BigDecimal.ZERO;
        BigDecimal sumHighNodePaymentContractAmount = BigDecimal.ZERO;
        Integer sumLowNodePaymentContractNum = 0;
        Integer sumMediumNodePaymentContractNum = 0;
        Integer sumHighNodePaymentContractNum = 0;
        List<String> sumLowNodePaymentProject = new ArrayList<>();
        List<String> sumMediumNodePaymentProject = new ArrayList<>();
        List<String> sumHighNodePaymentProject = new ArrayList<>();
        for(IncontractSignQualityAnalysePushESVO vo : list){
            if(vo.getNodePaymentProportion() != null){
                // compareTo == -1 is strictly below 70. Example: 69.5 lands here, while 70.0 falls
                // through to the ≥80 test and then to medium.
                if(vo.getNodePaymentProportion().compareTo(new BigDecimal(70)) == -1){
                    sumLowNodePaymentContractAmount = ComputeUtil.safeAdd(sumLowNodePaymentContractAmount,vo.getContractAmount());
                    sumLowNodePaymentContractNum++;
                    if(!sumLowNodePaymentProject.contains(vo.getProjectId())){
                        sumLowNodePaymentProject.add(vo.getProjectId());
                    }
                }else {
                    if(vo.getNodePaymentProportion().compareTo(new BigDecimal(80)) > -1){
                        sumHighNodePaymentContractAmount = ComputeUtil.safeAdd(sumHighNodePaymentContractAmount,vo.getContractAmount());
                        sumHighNodePaymentContractNum++;
                        if(!sumHighNodePaymentProject.contains(vo.getProjectId())){
                            sumHighNodePaymentProject.add(vo.getProjectId());
                        }
                    }else {
                        sumMediumNodePaymentContractAmount = ComputeUtil.safeAdd(sumMediumNodePaymentContractAmount,vo.getContractAmount());
                        sumMediumNodePaymentContractNum++;
                        if(!sumMediumNodePaymentProject.contains(vo.getProjectId())){
                            sumMediumNodePaymentProject.add(vo.getProjectId());
                        }
                    }
                }
            }
        }

        // The rows are always emitted, under the same three keys as the monthly rows.
        // processNodePaymentData maps them to the node-payment labels.
        IncontractSignQualityAnalyseReportVO lowNodePaymentVO = new IncontractSignQualityAnalyseReportVO();
        lowNodePaymentVO.setSignCondition("低");
        lowNodePaymentVO.setProjectNum(sumLowNodePaymentProject.size());
        lowNodePaymentVO.setContractAmount(sumLowNodePaymentContractAmount);
        lowNodePaymentVO.setContractNumber(sumLowNodePaymentContractNum);

        IncontractSignQualityAnalyseReportVO mediumNodePaymentVO = new IncontractSignQualityAnalyseReportVO();
        mediumNodePaymentVO.setSignCondition("中");
        mediumNodePaymentVO.setProjectNum(sumMediumNodePaymentProject.size());
        mediumNodePaymentVO.setContractAmount(sumMediumNodePaymentContractAmount);
        mediumNodePaymentVO.setContractNumber(sumMediumNodePaymentContractNum);

        IncontractSignQualityAnalyseReportVO highNodePaymentVO = new IncontractSignQualityAnalyseReportVO();
        highNodePaymentVO.setSignCondition("高");
        highNodePaymentVO.setProjectNum(sumHighNodePaymentProject.size());
        highNodePaymentVO.setContractAmount(sumHighNodePaymentContractAmount);
        highNodePaymentVO.setContractNumber(sumHighNodePaymentContractNum);

        resultList.add(lowNodePaymentVO);
        resultList.add(mediumNodePaymentVO);
        resultList.add(highNodePaymentVO);

        return resultList;
    }

    /**
     * 结算时限
     *
     * @param list
     * @return
     */
    public List<IncontractSignQualityAnalyseReportVO> processSettlementTimeDataByES(List<IncontractSignQualityAnalysePushESVO> list) {
        // Buckets contracts by settlementTimeLimit. Values above 6 are "高", values of 6 or less (0
        // and negatives included) are "低", and a null value is "无". Every contract falls into
        // exactly one row, unlike the payment proportions, where a null is skipped.
        List<IncontractSignQualityAnalyseReportVO> resultList = new ArrayList<IncontractSignQualityAnalyseReportVO>();
        BigDecimal sumLowSettlementTimeContractAmount = BigDecimal.ZERO;
        BigDecimal sumHighSettlementTimeContractAmount = BigDecimal.ZERO;
        BigDecimal noSettlementTimeContractAmount = BigDecimal.ZERO;
        Integer sumLowSettlementTimeContractNum = 0;
        Integer sumHighSettlementTimeContractNum = 0;
        Integer noSettlementTimeContractNum = 0;
        List<String> sumLowSettlementTimeProject = new ArrayList<>();
        List<String> sumHighSettlementTimeProject = new ArrayList<>();
        List<String> noSettlementTimeProject = new ArrayList<>();
        for(IncontractSignQualityAnalysePushESVO vo : list){
            if(vo.getSettlementTimeLimit() != null){
                // The comparison unboxes the Integer and is strict. Example: 6 goes to the low row
                // and 7 to the high row, matching the labels "≤6个月" and ">6个月" set later.
                if(vo.getSettlementTimeLimit() > 6){
                    sumHighSettlementTimeContractAmount = ComputeUtil.safeAdd(sumHighSettlementTimeContractAmount,vo.getContractAmount());
                    sumHighSettlementTimeContractNum++;
                    if(!sumHighSettlementTimeProject.contains(vo.getProjectId())){
                        sumHighSettlementTimeProject.add(vo.getProjectId());
                    }
                }else {
                    sumLowSettlementTimeContractAmount = ComputeUtil.safeAdd(sumLowSettlementTimeContractAmount,vo.getContractAmount());
                    sumLowSettlementTimeContractNum++;
                    if(!sumLowSettlementTimeProject.contains(vo.getProjectId())){
                        sumLowSettlementTimeProject.add(vo.getProjectId());
                    }
                }
            }else {
                noSettlementTimeContractAmount = ComputeUtil.safeAdd(noSettlementTimeContractAmount,vo.getContractAmount());
                noSettlementTimeContractNum++;
                if(!noSettlementTimeProject.contains(vo.getProjectId())){
                    noSettlementTimeProject.add(vo.getProjectId());
                }
            }
        }

        // The rows are emitted in low, high, none order with keys "低", "高" and "无" for
        // processSettlementTimeData. The sequence numbers set there, not this order, decide the
        // final placement.
        IncontractSignQualityAnalyseReportVO lowSettlementTimeVO = new IncontractSignQualityAnalyseReportVO();
        lowSettlementTimeVO.setSignCondition("低");
        lowSettlementTimeVO.setProjectNum(sumLowSettlementTimeProject.size());
        lowSettlementTimeVO.setContractAmount(sumLowSettlementTimeContractAmount);
        lowSettlementTimeVO.setContractNumber(sumLowSettlementTimeContractNum);

        IncontractSignQualityAnalyseReportVO highSettlementTimeVO = new IncontractSignQualityAnalyseReportVO();
        highSettlementTimeVO.setSignCondition("高");
        highSettlementTimeVO.setProjectNum(sumHighSettlementTimeProject.size());
        highSettlementTimeVO.setContractAmount(sumHighSettlementTimeContractAmount);
        highSettlementTimeVO.setContractNumber(sumHighSettlementTimeContractNum);

        IncontractSignQualityAnalyseReportVO noSettlementTimeVO = new IncontractSignQualityAnalyseReportVO();
        noSettlementTimeVO.setSignCondition("无");
        noSettlementTimeVO.setProjectNum(noSettlementTimeProject.size());
        noSettlementTimeVO.setContractAmount(noSettlementTimeContractAmount);
        noSettlementTimeVO.setContractNumber(noSettlementTimeContractNum);

        resultList.add(lowSettlementTimeVO);
        resultList.add(highSettlementTimeVO);
        resultList.add(noSettlementTimeVO);

        return resultList;
    }

    /**
     * 计价方式返回数据
     *
     * @param list
     * @return
     */
    public List<IncontractSignQualityAnalyseReportVO> processPriceMethodData(List<IncontractSignQualityAnalyseReportVO> list) {
        // Normalises the raw price-method rows into five fixed rows plus a header. A category
        // missing from the input gets a zero-filled row. A row whose signCondition matches none of
        // the five keys is dropped and excluded from every total. Matched input VOs are modified
        // in place, not copied.
        List<IncontractSignQualityAnalyseReportVO> vos = new ArrayList<>();
        // Rows are keyed by signCondition. When two rows share a key, the later one wins and the
        // earlier one is silently left out.
        Map<String, IncontractSignQualityAnalyseReportVO> collect = list.stream().collect(Collectors.toMap(IncontractSignQualityAnalyseReportVO::getSignCondition, Function.identity(), (key1, key2) -> key2));
        BigDecimal sumContractAmount = BigDecimal.ZERO;
        BigDecimal sumContractAmountPercentage = BigDecimal.ZERO;
        Integer sumProjectNum = 0;
        Integer sumContractNumber = 0;
        BigDecimal sumProjectNumPercentage = BigDecimal.ZERO;
        // Found rows keep their counts and amount and get the display number and sequence. Their
        // projectNum and contractNumber are added to the totals only when non-null, while the
        // amount always goes through safeAdd.
        if(collect.containsKey("固定单价")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("固定单价");
            vo.setNum("1");
            vo.setSequence(2);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("1");
            vo.setSignCondition("固定单价");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(2);
            vos.add(vo);
        }
        if(collect.containsKey("固定总价")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("固定总价");
            vo.setNum("2");
            vo.setSequence(3);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("2");
            vo.setSignCondition("固定总价");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(3);
            vos.add(vo);
        }
        if(collect.containsKey("定额计价")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("定额计价");
            vo.setNum("3");
            vo.setSequence(4);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("3");
            vo.setSignCondition("定额计价");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(4);
            vos.add(vo);
        }
        // The stored key "成本加酬金" is shown under the label "成本+酬金". The zero-filled fallback uses
        // the display label, so both branches produce the same text.
        if(collect.containsKey("成本加酬金")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("成本加酬金");
            vo.setSignCondition("成本+酬金");
            vo.setNum("4");
            vo.setSequence(5);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("4");
            vo.setSignCondition("成本+酬金");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(5);
            vos.add(vo);
        }
        if(collect.containsKey("可调价格")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("可调价格");
            vo.setSignCondition("可调价格");
            vo.setNum("5");
            vo.setSequence(6);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("5");
            vo.setSignCondition("可调价格");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(6);
            vos.add(vo);
        }
        // Percentages are share of total times 100, using totals gathered from found rows only.
        // Example: fixed unit price with 3 projects and amount 600, fixed total price with 1
        // project and amount 400, give 75/25 for projects and 60/40 for amounts. The header's
        // percentages are the sums of its rows' percentages.
        for (IncontractSignQualityAnalyseReportVO vo : vos){
            BigDecimal projectNumPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(new BigDecimal(vo.getProjectNum()), new BigDecimal(sumProjectNum)),new BigDecimal(100));
            vo.setProjectNumPercentage(projectNumPercentage);
            BigDecimal contractAmountPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getContractAmount(), sumContractAmount),new BigDecimal(100));
            vo.setContractAmountPercentage(contractAmountPercentage);
            sumContractAmountPercentage = ComputeUtil.safeAdd(sumContractAmountPercentage,contractAmountPercentage);
            sumProjectNumPercentage = ComputeUtil.safeAdd(sumProjectNumPercentage,projectNumPercentage);
        }
        // The header carries group totals and the numeral "一". Its sequence 1 sorts it above the
        // rows numbered 2–6, although it is appended last here.
        IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
        vo.setNum("一");
        vo.setSignCondition("计价方式");
        vo.setProjectNum(sumProjectNum);
        vo.setContractNumber(sumContractNumber);
        vo.setProjectNumPercentage(sumProjectNumPercentage);
        vo.setContractAmount(sumContractAmount);
        vo.setContractAmountPercentage(sumContractAmountPercentage);
        vo.setSequence(1);
        vos.add(vo);
        return vos;
    }

    /**
     * 人材机可否调差
     *
     * @param list
     * @return
     */
    public List<IncontractSignQualityAnalyseReportVO> processRCJAdjustableData(List<IncontractSignQualityAnalyseReportVO> list) {
        // Maps the stored value "否" to a "不可调" row (sequence 8) and "是" to a "可调" row (sequence
        // 9). A missing value gets a zero-filled row, and any other value is dropped. The header
        // "二" has sequence 7.
        List<IncontractSignQualityAnalyseReportVO> vos = new ArrayList<>();
        Map<String, IncontractSignQualityAnalyseReportVO> collect = list.stream().collect(Collectors.toMap(IncontractSignQualityAnalyseReportVO::getSignCondition, Function.identity(), (key1, key2) -> key2));
        BigDecimal sumContractAmount = BigDecimal.ZERO;
        BigDecimal sumContractAmountPercentage = BigDecimal.ZERO;
        Integer sumProjectNum = 0;
        Integer sumContractNumber = 0;
        BigDecimal sumProjectNumPercentage = BigDecimal.ZERO;
        // "否" is handled first so the non-adjustable row gets display number 1. The sort by
        // sequence keeps it above the adjustable row.
        if(collect.containsKey("否")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("否");
            vo.setSignCondition("不可调");
            vo.setNum("1");
            vo.setSequence(8);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("1");
            vo.setSignCondition("不可调");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(8);
            vos.add(vo);
        }
        if(collect.containsKey("是")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("是");
            vo.setSignCondition("可调");
            vo.setNum("2");
            vo.setSequence(9);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("2");
            vo.setSignCondition("可调");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(9);
            vos.add(vo);
        }
        for (IncontractSignQualityAnalyseReportVO vo : vos){
            // Same percentage rule as the price-method group. Example: 2 non-adjustable and 6
            // adjustable projects give 25 and 75 percent, and the header shows their sum.
            BigDecimal projectNumPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(new BigDecimal(vo.getProjectNum()), new BigDecimal(sumProjectNum)),new BigDecimal(100));
            vo.setProjectNumPercentage(projectNumPercentage);
            BigDecimal contractAmountPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getContractAmount(), sumContractAmount),new BigDecimal(100));
            vo.setContractAmountPercentage(contractAmountPercentage);
            sumContractAmountPercentage = ComputeUtil.safeAdd(sumContractAmountPercentage,contractAmountPercentage);
            sumProjectNumPercentage = ComputeUtil.safeAdd(sumProjectNumPercentage,projectNumPercentage);
        }

        IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
        vo.setNum("二");
        vo.setSignCondition("人材机可否调差");
        vo.setProjectNum(sumProjectNum);
        vo.setContractNumber(sumContractNumber);
        vo.setProjectNumPercentage(sumProjectNumPercentage);
        vo.setContractAmount(sumContractAmount);
        vo.setContractAmountPercentage(sumContractAmountPercentage);
        vo.setSequence(7);
        vos.add(vo);
        return vos;
    }

    /**
     * 是否有预付款
     * @param list
     * @return
     */
    public List<IncontractSignQualityAnalyseReportVO> processAdvancePaymentData(List<IncontractSignQualityAnalyseReportVO> list) {
        // Looks up the labels "有预付款" and "无预付款" exactly as the ES bucketer or the mapper emit
        // them. Both rows always appear, with sequences 11 and 12 under the header "三" at sequence
        // 10.
        List<IncontractSignQualityAnalyseReportVO> vos = new ArrayList<>();
        Map<String, IncontractSignQualityAnalyseReportVO> collect = list.stream().collect(Collectors.toMap(IncontractSignQualityAnalyseReportVO::getSignCondition, Function.identity(), (key1, key2) -> key2));
        BigDecimal sumContractAmount = BigDecimal.ZERO;
        BigDecimal sumContractAmountPercentage = BigDecimal.ZERO;
        Integer sumProjectNum = 0;
        Integer sumContractNumber = 0;
        BigDecimal sumProjectNumPercentage = BigDecimal.ZERO;
        // Unlike the other groups, the found rows keep their original label. Only the number and
        // sequence are assigned.
        if(collect.containsKey("有预付款")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("有预付款");
            vo.setNum("1");
            vo.setSequence(11);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("1");
            vo.setSignCondition("有预付款");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(11);
            vos.add(vo);
        }
        if(collect.containsKey("无预付款")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("无预付款");
            vo.setNum("2");
            vo.setSequence(12);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("2");
            vo.setSignCondition("无预付款");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(12);
            vos.add(vo);
        }
        for (IncontractSignQualityAnalyseReportVO vo : vos){
            // Project percentages use the sum of per-row project counts. A project counted in both
            // rows adds to that total twice. Example: 1 and 1 give 50 and 50, even for one shared
            // project.
            BigDecimal projectNumPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(new BigDecimal(vo.getProjectNum()), new BigDecimal(sumProjectNum)),new BigDecimal(100));
            vo.setProjectNumPercentage(projectNumPercentage);
            BigDecimal contractAmountPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getContractAmount(), sumContractAmount),new BigDecimal(100));
            vo.setContractAmountPercentage(contractAmountPercentage);
            sumContractAmountPercentage = ComputeUtil.safeAdd(sumContractAmountPercentage,contractAmountPercentage);
            sumProjectNumPercentage = ComputeUtil.safeAdd(sumProjectNumPercentage,projectNumPercentage);
        }

        IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
        vo.setNum("三");
        vo.setSignCondition("预付款");
        vo.setProjectNum(sumProjectNum);
        vo.setContractNumber(sumContractNumber);
        vo.setProjectNumPercentage(sumProjectNumPercentage);
        vo.setContractAmount(sumContractAmount);
        vo.setContractAmountPercentage(sumContractAmountPercentage);
        vo.setSequence(10);
        vos.add(vo);
        return vos;
    }

    /**
     * 月进度付款比例
     * @param list
     * @return
     */
    public List<IncontractSignQualityAnalyseReportVO> processMonthlyPaymentData(List<IncontractSignQualityAnalyseReportVO> list) {
        // Relabels the keys "低", "中" and "高" into displayed payment ranges with sequences 14–16
        // under the header "四" at sequence 13. Missing keys get zero-filled rows.
        List<IncontractSignQualityAnalyseReportVO> vos = new ArrayList<>();
        Map<String, IncontractSignQualityAnalyseReportVO> collect = list.stream().collect(Collectors.toMap(IncontractSignQualityAnalyseReportVO::getSignCondition, Function.identity(), (key1, key2) -> key2));
        BigDecimal sumContractAmount = BigDecimal.ZERO;
        BigDecimal sumContractAmountPercentage = BigDecimal.ZERO;
        Integer sumProjectNum = 0;
        Integer sumContractNumber = 0;
        BigDecimal sumProjectNumPercentage = BigDecimal.ZERO;
        if(collect.containsKey("低")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("低");
            // The display label restates the bucketing rule: below 70 is low. That threshold is
            // applied in processMonthlyPaymentDataByES for snapshots and in the mapper's query for
            // live data.
            vo.setSignCondition("月进度付款 < 70%");
            vo.setNum("1");
            vo.setSequence(14);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("1");
            vo.setSignCondition("月进度付款 < 70%");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(14);
            vos.add(vo);
        }
        if(collect.containsKey("中")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("中");
            vo.setSignCondition("70 ≤ 月进度付款 < 80%");
            vo.setNum("2");
            vo.setSequence(15);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("2");
            vo.setSignCondition("70 ≤ 月进度付款 < 80%");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(15);
            vos.add(vo);
        }
        if(collect.containsKey("高")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("高");
            vo.setSignCondition("月进度付款 ≥ 80%");
            vo.setNum("3");
            vo.setSequence(16);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("3");
            vo.setSignCondition("月进度付款 ≥ 80%");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(16);
            vos.add(vo);
        }
        for (IncontractSignQualityAnalyseReportVO vo : vos){
            // Contracts without a proportion never reach these rows, so the totals and percentages
            // cover only contracts that have a monthly proportion.
            BigDecimal projectNumPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(new BigDecimal(vo.getProjectNum()), new BigDecimal(sumProjectNum)),new BigDecimal(100));
            vo.setProjectNumPercentage(projectNumPercentage);
            BigDecimal contractAmountPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getContractAmount(), sumContractAmount),new BigDecimal(100));
            vo.setContractAmountPercentage(contractAmountPercentage);
            sumContractAmountPercentage = ComputeUtil.safeAdd(sumContractAmountPercentage,contractAmountPercentage);
            sumProjectNumPercentage = ComputeUtil.safeAdd(sumProjectNumPercentage,projectNumPercentage);
        }
        IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
        vo.setNum("四");
        vo.setSignCondition("月进度付款条件");
        vo.setProjectNum(sumProjectNum);
        vo.setContractNumber(sumContractNumber);
        vo.setProjectNumPercentage(sumProjectNumPercentage);
        vo.setContractAmount(sumContractAmount);
        vo.setContractAmountPercentage(sumContractAmountPercentage);
        vo.setSequence(13);
        vos.add(vo);
        return vos;
    }

    /**
     * 节点付款比例
     *
     * @param list
     * @return
     */
    public List<IncontractSignQualityAnalyseReportVO> processNodePaymentData(List<IncontractSignQualityAnalyseReportVO> list) {
        // Same shape as the monthly processor, with node-payment labels and sequences 18–20 under
        // the header "五" at sequence 17. It relies on the shared keys "低", "中" and "高".
        List<IncontractSignQualityAnalyseReportVO> vos = new ArrayList<>();
        Map<String, IncontractSignQualityAnalyseReportVO> collect = list.stream().collect(Collectors.toMap(IncontractSignQualityAnalyseReportVO::getSignCondition, Function.identity(), (key1, key2) -> key2));
        BigDecimal sumContractAmount = BigDecimal.ZERO;
        BigDecimal sumContractAmountPercentage = BigDecimal.ZERO;
        Integer sumProjectNum = 0;
        Integer sumContractNumber = 0;
        BigDecimal sumProjectNumPercentage = BigDecimal.ZERO;
        if(collect.containsKey("低")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("低");
            // The stored key stays the short bucket name. Only the display label changes here, so
            // the bucketer's keys and these lookups must stay identical.
            vo.setSignCondition("节点进度付款 < 70%");
            vo.setNum("1");
            vo.setSequence(18);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("1");
            vo.setSignCondition("节点进度付款 < 70%");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(18);
            vos.add(vo);
        }
        if(collect.containsKey("中")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("中");
            vo.setSignCondition("70 ≤ 节点进度付款 < 80%");
            vo.setNum("2");
            vo.setSequence(19);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("2");
            vo.setSignCondition("70 ≤ 节点进度付款 < 80%");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(19);
            vos.add(vo);
        }
        if(collect.containsKey("高")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("高");
            vo.setSignCondition("节点进度付款 ≥ 80%");
            vo.setNum("3");
            vo.setSequence(20);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("3");
            vo.setSignCondition("节点进度付款 ≥ 80%");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(20);
            vos.add(vo);
        }
        for (IncontractSignQualityAnalyseReportVO vo : vos){
            // Same share-times-100 rule. Example: amounts 200, 300 and 500 give 20, 30 and 50
            // percent, and the header shows 100 up to the rounding of the division.
            BigDecimal projectNumPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(new BigDecimal(vo.getProjectNum()), new BigDecimal(sumProjectNum)),new BigDecimal(100));
            vo.setProjectNumPercentage(projectNumPercentage);
            BigDecimal contractAmountPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getContractAmount(), sumContractAmount),new BigDecimal(100));
            vo.setContractAmountPercentage(contractAmountPercentage);
            sumContractAmountPercentage = ComputeUtil.safeAdd(sumContractAmountPercentage,contractAmountPercentage);
            sumProjectNumPercentage = ComputeUtil.safeAdd(sumProjectNumPercentage,projectNumPercentage);
        }
        IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
        vo.setNum("五");
        vo.setSignCondition("节点进度付款条件");
        vo.setProjectNum(sumProjectNum);
        vo.setContractNumber(sumContractNumber);
        vo.setProjectNumPercentage(sumProjectNumPercentage);
        vo.setContractAmount(sumContractAmount);
        vo.setContractAmountPercentage(sumContractAmountPercentage);
        vo.setSequence(17);
        vos.add(vo);
        return vos;
    }

    /**
     * 结算时限
     * @param list
     * @return
     */
    public List<IncontractSignQualityAnalyseReportVO> processSettlementTimeData(List<IncontractSignQualityAnalyseReportVO> list) {
        // Relabels the keys "低", "高" and "无" as "≤6个月", ">6个月" and "不明确", with sequences 22–24
        // under the header "六" at sequence 21. This is the last group in the sorted table.
        List<IncontractSignQualityAnalyseReportVO> vos = new ArrayList<>();
        Map<String, IncontractSignQualityAnalyseReportVO> collect = list.stream().collect(Collectors.toMap(IncontractSignQualityAnalyseReportVO::getSignCondition, Function.identity(), (key1, key2) -> key2));
        BigDecimal sumContractAmount = BigDecimal.ZERO;
        BigDecimal sumContractAmountPercentage = BigDecimal.ZERO;
        Integer sumProjectNum = 0;
        Integer sumContractNumber = 0;
        BigDecimal sumProjectNumPercentage = BigDecimal.ZERO;

        if(collect.containsKey("低")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("低");
            vo.setSignCondition("≤6个月");
            vo.setNum("1");
            vo.setSequence(22);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("1");
            vo.setSignCondition("≤6个月");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(22);
            vos.add(vo);
        }
        if(collect.containsKey("高")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("高");
            vo.setSignCondition(">6个月");
            vo.setNum("2");
            vo.setSequence(23);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("2");
            vo.setSignCondition(">6个月");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(23);
            vos.add(vo);
        }
        // In the ES path, the "无" row holds contracts with no settlementTimeLimit. They count
        // toward the totals, so they lower the other rows' percentages.
        if(collect.containsKey("无")){
            IncontractSignQualityAnalyseReportVO vo = collect.get("无");
            vo.setSignCondition("不明确");
            vo.setNum("3");
            vo.setSequence(24);
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getContractAmount());
            if(vo.getProjectNum() != null){
                sumProjectNum += vo.getProjectNum();
            }
            if(vo.getContractNumber() != null) {
                sumContractNumber += vo.getContractNumber();
            }
        }else {
            IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
            vo.setNum("3");
            vo.setSignCondition("不明确");
            vo.setProjectNum(0);
            vo.setContractNumber(0);
            vo.setContractAmount(BigDecimal.ZERO);
            vo.setSequence(24);
            vos.add(vo);
        }
        for (IncontractSignQualityAnalyseReportVO vo : vos){
            // Same percentage rule as the other groups. Example: projects 4, 4 and 2 give 40, 40
            // and 20 percent.
            BigDecimal projectNumPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(new BigDecimal(vo.getProjectNum()), new BigDecimal(sumProjectNum)),new BigDecimal(100));
            vo.setProjectNumPercentage(projectNumPercentage);
            BigDecimal contractAmountPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getContractAmount(), sumContractAmount),new BigDecimal(100));
            vo.setContractAmountPercentage(contractAmountPercentage);
            sumContractAmountPercentage = ComputeUtil.safeAdd(sumContractAmountPercentage,contractAmountPercentage);
            sumProjectNumPercentage = ComputeUtil.safeAdd(sumProjectNumPercentage,projectNumPercentage);
        }

        // The header sums the three rows. Its sequence 21 places it after the node-payment rows
        // and before its own rows once queryList sorts.
        IncontractSignQualityAnalyseReportVO vo = new IncontractSignQualityAnalyseReportVO();
        vo.setNum("六");
        vo.setSignCondition("结算时限");
        vo.setProjectNum(sumProjectNum);
        vo.setContractNumber(sumContractNumber);
        vo.setProjectNumPercentage(sumProjectNumPercentage);
        vo.setContractAmount(sumContractAmount);
        vo.setContractAmountPercentage(sumContractAmountPercentage);
        vo.setSequence(21);
        vos.add(vo);
        return vos;
    }
}
