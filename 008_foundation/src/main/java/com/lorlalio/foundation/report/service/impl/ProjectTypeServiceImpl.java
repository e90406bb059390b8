/*
 * Builds the project-type analysis report: contract amounts and counts grouped by project
 * category. saveESData and addESData each save a report header through the report service, load
 * category rows from the mapper for a sign-date filter, tag every row with the new report id and
 * bulk-index the rows into one Elasticsearch index. queryList reads either from that index (when
 * the "range" param is "es") or straight from the database, limited to the current org's child
 * orgs. Both read paths then add proportions and a "小计" subtotal row, convert amounts by dividing
 * by 10000 and resolve category names.
 */
package com.lorlalio.foundation.report.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.report.bean.IncontractReportEntity;
import com.lorlalio.foundation.report.mapper.ProjectTypeMapper;
import com.lorlalio.foundation.report.service.IIncontractReportService;
import com.lorlalio.foundation.report.service.ProjectTypeService;
import com.lorlalio.foundation.report.vo.ProjectTypeAnalysisVO;
import com.lorlalio.foundation.utils.ComputeUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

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
import org.elasticsearch.search.aggregations.AggregationBuilder;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.aggregations.Aggregations;
import org.elasticsearch.search.aggregations.bucket.terms.ParsedStringTerms;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.elasticsearch.search.aggregations.bucket.terms.TermsAggregationBuilder;
import org.elasticsearch.search.aggregations.metrics.NumericMetricsAggregation;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("projectTypeService")
public class ProjectTypeServiceImpl extends BaseServiceImpl<ProjectTypeMapper, ProjectTypeAnalysisVO> implements ProjectTypeService {

    /**
     * Per-instance logger named after the runtime class, used to record failed or finished ES
     * generation and each aggregation bucket.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Name of the single Elasticsearch index that both writers fill and the ES branch of queryList
     * counts and searches.
     */
    private static final String ESSignStatistic = "ejc_zjkj_incontract_project_category_analyse";

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private ProjectTypeMapper projectTypeMapper;

    @Autowired
    private IIncontractReportService incontractService;

    @Autowired
    private IIncontractService service;

    //注入客户端
    @Autowired
    private RestHighLevelClient client;


    /**
     * Takes a caller-supplied report name, stamps the report time as a four-digit year, dash and
     * two-digit month, and loads mapper rows for the current calendar year only.
     */
    @Override
    public CommonResponse<String> saveESData(String name){

        IncontractReportEntity reportEntity = new IncontractReportEntity();
        SimpleDateFormat  format1 = new SimpleDateFormat("YYYY-MM-dd hh:mm:ss" );
        String curDate = format1.format(new Date());

        // The name is stored exactly as given; no blank or null check is made here.
        reportEntity.setReportName(name);

        //报表类型
        reportEntity.setReportType("项目类型分析统计");
        //报表记录时间
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
        curDate = format2.format(new Date());
        reportEntity.setReportTime(curDate);

        // The id is generated before saving so the same value can be set on the header and copied
        // into every indexed document.
        Long reportId = IdWorker.getId();
        reportEntity.setId(reportId);
        // The header is saved before any index work, so a later failure in mapping or bulk
        // indexing still leaves this report row in place.
        incontractService.saveOrUpdate(reportEntity,false);

        // Only the year string goes into the mapper as "signDate", for example a year value with
        // no month or day, together with the caller's tenant.
        SimpleDateFormat format3 = new SimpleDateFormat("yyyy" );
        String curDate3 = format3.format(new Date());
        Map<String,Object> paramMapper = new HashMap<>();
        paramMapper.put("signDate",curDate3);
        paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());

        // If the mapper returns no rows, the bulk request has no actions and is not sent, since the
        // high-level client would reject it with a validation exception.
        List<ProjectTypeAnalysisVO> list = projectTypeMapper.getList(paramMapper);
        BulkRequest bulkRequest = new BulkRequest();

        for (ProjectTypeAnalysisVO vo : list) {
            try {
                // Each VO is converted to a map so the extra "reportId" key can be added. The id
                // is stored as a string to match the string matchQuery in queryList.
                Map<String, Object> dataMap = BeanMapper.map(vo, Map.class);
                dataMap.put("reportId", reportId.toString());
                IndexRequest indexRequest = new IndexRequest(ESSignStatistic);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            }catch (Exception e){
                logger.error("生成项目类型分析统计数据异常，",e);
                throw new BusinessException("生成项目类型分析统计数据异常");
            }
        }
        try {
            // IMMEDIATE refresh makes the new documents searchable as soon as the bulk call
            // returns, so a following queryList for this reportId can see them.
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
            if (bulkRequest.numberOfActions() > 0) {
                client.bulk(bulkRequest, RequestOptions.DEFAULT);
            }
        } catch (IOException e) {
            logger.info("生成ES数据失败:---->" + e.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
        }
        logger.info("***********生成项目类型分析统计执行 完事 *********** ");
        return CommonResponse.success("生成项目类型分析统计成功");

    }

    /**
     * Scheduled-style variant of saveESData: the report time and name suffix come from curDate as
     * given, and signDate must hold "start,end" separated by a comma. Without a comma, split
     * returns one element and reading index 1 throws ArrayIndexOutOfBoundsException after the
     * header has already been saved.
     */
    @Override
    public CommonResponse<String> addESData(String curDate,String signDate){

        IncontractReportEntity reportEntity = new IncontractReportEntity();

        reportEntity.setReportName("项目类型分析统计（自动）"+curDate);
        //报表类型
        reportEntity.setReportType("项目类型分析统计");
        //报表记录时间
        reportEntity.setReportTime(curDate);

        Long reportId = IdWorker.getId();
        reportEntity.setId(reportId);
        incontractService.saveOrUpdate(reportEntity,false);

        Map<String,Object> paramMapper = new HashMap<>();
        // The two halves become the range bounds passed to the mapper; their format is passed
        // through unchanged, so it must be whatever getList expects.
        paramMapper.put("startSignDate",signDate.split(",")[0]);
        paramMapper.put("endSignDate",signDate.split(",")[1]);
        paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());
        List<ProjectTypeAnalysisVO> list = projectTypeMapper.getList(paramMapper);

        // The bulk build and send below follow the same steps as saveESData: one IndexRequest per
        // row tagged with reportId, with the send skipped when there are no rows.
        BulkRequest bulkRequest = new BulkRequest();

        for (ProjectTypeAnalysisVO vo : list) {
            try {
                Map<String, Object> dataMap = BeanMapper.map(vo, Map.class);
                dataMap.put("reportId", reportId.toString());
                IndexRequest indexRequest = new IndexRequest(ESSignStatistic);

                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            }catch (Exception e){
                logger.error("生成项目类型分析统计数据异常，",e);
                throw new BusinessException("生成项目类型分析统计数据异常");
            }
        }
        try {
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
            if (bulkRequest.numberOfActions() > 0) {
                client.bulk(bulkRequest, RequestOptions.DEFAULT);
            }
        } catch (IOException e) {
            logger.info("生成ES数据失败:---->" + e.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
        }
        logger.info("***********生成项目类型分析统计执行 完事 *********** ");
        return CommonResponse.success("生成项目类型分析统计成功");
    }


    /**
     * With isMustSuc true, a failed response throws a BusinessException with errMsg, or a generic
     * RPC message if errMsg is blank. With isMustSuc false, the data is returned even from a
     * failed response. The caller casts the returned Object.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {

            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * Returns one row per project category plus a final subtotal row. The "range" key is removed
     * from the caller's params map in both branches, so the passed QueryParam is changed by this
     * call.
     */
    @Override
    public List<ProjectTypeAnalysisVO> queryList(QueryParam param) {
        List<ProjectTypeAnalysisVO> resultList = new ArrayList<>();
        if(param.getParams().get("range")!=null&&"es".equals(param.getParams().get("range").getValue().toString())){
            param.getParams().remove("range");
            SearchRequest searchRequest = new SearchRequest(ESSignStatistic);
            SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
            BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
            // The ES branch requires a "reportId" param; without one, get returns null and the
            // call fails with a NullPointerException before the try block.
            String reportId = param.getParams().get("reportId").getValue().toString();
            boolQuery.must(QueryBuilders.matchQuery("reportId",reportId));
            if(param.getParams().get("type")!=null){
                String type = param.getParams().get("type").getValue().toString();
                boolQuery.must(QueryBuilders.matchQuery("type",type));
            }

            if(param.getParams().get("signDate")!=null){
                // signDate must be "from,to"; both ends are inclusive bounds of the range query on
                // the indexed signDate field.
                String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
                boolQuery.must(QueryBuilders.rangeQuery("signDate").from(signDate[0]).to(signDate[1]));
            }
            try {
                // Child orgs of the current org decide which documents are visible; a failed org
                // lookup throws with the given message, which the outer catch then wraps again.
                List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
                List<Long> commonOrgIds = new ArrayList<>();
                List<Long> departmentIds = new ArrayList<>();
                orgVOList.stream().forEach(org -> {
                    if (5 == org.getOrgType()) { // 部门
                        departmentIds.add(org.getId());
                    } else {
                        commonOrgIds.add(org.getId());
                    }
                });

                // Non-department orgs win. Department ids are used only when no other child orgs
                // exist, and with neither there is no org filter at all.
                if(CollectionUtils.isNotEmpty(commonOrgIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("orgId", commonOrgIds));
                }else if(CollectionUtils.isNotEmpty(departmentIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("projectDepartmentId", departmentIds));
                }

                // The bucket size is set after the count below, since the matching document count
                // bounds how many categories there can be.
                TermsAggregationBuilder  field=(AggregationBuilders.terms("terms_id")).
                        field("projectCategory.keyword");
                // Each category bucket carries the sum of contractAmount, read back under
                // "sum_Amount" when the buckets are walked.
                AggregationBuilder sumAge = AggregationBuilders.sum("sum_Amount").field("contractAmount");
                field.subAggregation(sumAge);
                sourceBuilder.aggregation(field);

                CountRequest count = new CountRequest(ESSignStatistic);
                count.query(boolQuery);
                CountResponse countResponse = client.count(count, RequestOptions.DEFAULT);
                // A count of 0 still yields size 1, since a terms aggregation needs a positive
                // size. A count of 57 allows up to 57 buckets, which covers every category because
                // each bucket holds at least one document.
                field.size((int) Math.max(1, countResponse.getCount()));

                sourceBuilder.query(boolQuery);
                sourceBuilder.from(0);
                // Hits are not read; only the aggregations are used, so no hits are requested.
                sourceBuilder.size(0);
                // Total hits are tracked exactly even though no hits are returned.
                sourceBuilder.trackTotalHits(true);
                sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS)); // 设置请求超时时间，这里指定了60s的超时时间。
                searchRequest.source(sourceBuilder);

                // The text filter is added to the same bool query object that the search source
                // already holds, so it affects the search. The count above ran without it, which
                // can only make the bucket size larger, never too small.
                if (StringUtils.isNotBlank(param.getSearchText())) {
                    BoolQueryBuilder shouldBuilder = QueryBuilders.boolQuery();
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("projectCategoryName", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("sumAmount", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("proportion", param.getSearchText()));
                    boolQuery.must(shouldBuilder);
                }
                List<ProjectTypeAnalysisVO> list = new ArrayList<>();

                SearchResponse response = client.search(searchRequest,RequestOptions.DEFAULT);
                ParsedStringTerms termsName = response.getAggregations().get("terms_id");
                List<? extends Terms.Bucket> buckets = termsName.getBuckets();

                BigDecimal sumContractAmount = BigDecimal.ZERO;
                BigDecimal sumPercentage = BigDecimal.ZERO;
                Integer sumContractNumber = 0;
                int i = 0;
                // Buckets arrive in the aggregation's order; each becomes a VO with doc count as
                // contract number and summed amount. Ids are assigned "1", "2", … in that order.
                for (Terms.Bucket name : buckets) {

                    String key = name.getKey().toString();
                    Aggregations aggregations = name.getAggregations();
                    NumericMetricsAggregation.SingleValue sum = aggregations.get("sum_Amount");
                    double value = sum.value();

                    ProjectTypeAnalysisVO vo = new ProjectTypeAnalysisVO();
                    vo.setContractNumber((int)name.getDocCount());
                    vo.setProjectCategory(key);
                    vo.setSumAmount(BigDecimal.valueOf(value));
                    i++;vo.setId(""+i+"");
                    resultList.add(vo);
                    logger.info("name , count {} {}" ,key , value);
                }
                list.stream().forEach(e-> {
                    logger.info(e.toString());
                });
                // Totals are taken over the category rows only, before the subtotal row exists, so
                // the subtotal is not counted in itself.
                for (ProjectTypeAnalysisVO vo: resultList) {
                    sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getSumAmount());
                    // A blank category key means the row gets no display name; the final loop may
                    // still try to resolve one from the key.
                    if(StringUtils.isBlank(vo.getProjectCategory())) {
                        vo.setProjectCategoryName(null);
                    }
                    if(vo.getContractNumber() != null) {
                        sumContractNumber = sumContractNumber + vo.getContractNumber();
                    }
                }

                BigDecimal percentage = BigDecimal.ZERO;
                for (ProjectTypeAnalysisVO vo: resultList) {
                    // Proportion is the row's share of the grand total times 100; for example, 300
                    // out of a 400 total gives about 75, with rounding left to ComputeUtil.
                    // sumPercentage then adds these shares for the subtotal row.
                    percentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getSumAmount(), sumContractAmount) , new BigDecimal(100));
                    vo.setProportion(percentage);
                    sumPercentage = ComputeUtil.safeAdd(sumPercentage,percentage);

                }
                // The subtotal row has no category and no id; its "小计" name is what the final loop
                // checks to keep the label.
                ProjectTypeAnalysisVO vo = new  ProjectTypeAnalysisVO();
                vo.setProjectCategoryName("小计");
                vo.setSumAmount(sumContractAmount);
                vo.setProportion(sumPercentage);
                vo.setContractNumber(sumContractNumber);
                resultList.add(vo);
            }catch (Exception e){
                // Every failure in the ES branch, including the org lookup and IOException from
                // count or search, reaches the caller as this one BusinessException with the cause
                // attached.
                throw new BusinessException("查询全部记录索引失败，MSG：", e);
            }
        }else {
            // The database branch ignores reportId and reads live rows, filtered by type, search
            // text and org lists through the mapper.
            if (param.getParams().get("range") != null) {
                param.getParams().remove("range");
            }
            Long orgId = InvocationInfoProxy.getOrgId();
            List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(orgId), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org -> {
                if (5 == org.getOrgType()) { // 部门
                    departmentIds.add(org.getId());
                } else {
                    commonOrgIds.add(org.getId());
                }
            });

            String type = null;
            if(param.getParams().get("type")!=null){
                type = param.getParams().get("type").getValue().toString();
            }

            String searchText = null;
            if(param.getSearchText()!=null){
                searchText = param.getSearchText();
            }

            String startSignDate = null;
            String endSignDate = null;

            // Either a start/end pair or, when signDate is missing, the current year as "signDate"
            // is set. The pair keys are then put as null in the second case, so the mapper query
            // must handle both shapes.
            Map<String,Object> paramMapper = new HashMap<>();
            if(param.getParams().get("signDate") != null) {
                String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
                startSignDate = signDate[0];
                endSignDate = signDate[1];
            }else {
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy" );
                String curDate = format2.format(new Date());
                paramMapper.put("signDate",curDate);
            }
            paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());
            paramMapper.put("commonOrgIds",commonOrgIds);
            paramMapper.put("departmentIds",departmentIds);
            paramMapper.put("type",type);
            paramMapper.put("searchText",searchText);
            paramMapper.put("startSignDate",startSignDate);
            paramMapper.put("endSignDate",endSignDate);

            // The mapper result replaces the empty list created at the top, and the subtotal row
            // is appended to it.
            resultList = baseMapper.getAllots(paramMapper);
            BigDecimal sumContractAmount = BigDecimal.ZERO;
            Integer sumContractNumber = 0;
            for (ProjectTypeAnalysisVO vo: resultList) {
                sumContractAmount = ComputeUtil.safeAdd(sumContractAmount,vo.getSumAmount());
                // Unlike the ES branch, there is no null check here, so each mapper row must carry
                // a contract number.
                sumContractNumber = sumContractNumber + vo.getContractNumber();
            }

            BigDecimal sumPercentage = BigDecimal.ZERO;
            for (ProjectTypeAnalysisVO vo: resultList) {
                BigDecimal percentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getSumAmount(), sumContractAmount) , new BigDecimal(100));
                vo.setProportion(percentage);
                sumPercentage = ComputeUtil.safeAdd(sumPercentage,percentage);

            }
            ProjectTypeAnalysisVO vo = new  ProjectTypeAnalysisVO();
            vo.setProjectCategoryName("小计");
            vo.setSumAmount(sumContractAmount);
            vo.setContractNumber(sumContractNumber);
            vo.setProportion(sumPercentage);
            resultList.add(vo);
        }

        // This final pass runs for both branches and also covers the subtotal row. Proportions
        // were computed earlier from the unscaled amounts, so dividing here does not change them.
        for (ProjectTypeAnalysisVO projectTypeAnalysisVO : resultList) {
            if (projectTypeAnalysisVO.getSumAmount() != null) {
                // Dividing by 10000 always gives an exact decimal, so divide without a scale
                // cannot throw: 1234567 becomes 123.4567.
                projectTypeAnalysisVO.setSumAmount(projectTypeAnalysisVO.getSumAmount().divide(new BigDecimal(10000)));
            }

            try {
                if(projectTypeAnalysisVO.getProjectCategory()!=null ) {
                    // The category value is looked up as a reference in "support-defdoc", and the
                    // first returned entry's "name" becomes the display name; an empty result
                    // keeps the current name.
                    JSONArray jArray = ReferObjectUtil.getReferEntityValue(projectTypeAnalysisVO.getProjectCategory(), "support-defdoc");
                    if (jArray != null && jArray.size() > 0) {
                        JSONObject json = (JSONObject) jArray.get(0);
                        projectTypeAnalysisVO.setProjectCategoryName(json.get("name").toString());
                    }
                }else if(!"小计".equals(projectTypeAnalysisVO.getProjectCategoryName())) {
                    projectTypeAnalysisVO.setProjectCategoryName(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultList;
    }

}
