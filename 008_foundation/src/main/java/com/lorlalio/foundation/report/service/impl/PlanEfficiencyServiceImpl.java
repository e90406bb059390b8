/*
 * Builds a report of contract negotiation planning results and pages through it, either from a
 * snapshot held in an Elasticsearch index or live from the database through the mapper. saveESData
 * stores a report entry with a fresh id, reads the tenant's rows through the mapper and
 * bulk-indexes each one tagged with that id. A later queryPage call with range set to es and the
 * same reportId reads that snapshot back. queryPage picks its source from the range parameter and
 * scopes results to the organisations under the caller's current org. It then rewrites each
 * returned record, naming its second-level org and scaling its amounts down by 10000.
 */
package com.lorlalio.foundation.report.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.plan.service.IPlanProjectDetailService;
import com.lorlalio.foundation.report.bean.IncontractReportEntity;
import com.lorlalio.foundation.report.mapper.PlanEfficiencyMapper;
import com.lorlalio.foundation.report.service.IIncontractReportService;
import com.lorlalio.foundation.report.service.IPlanEfficiencyService;
import com.lorlalio.foundation.report.vo.PlanEfficiencyVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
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
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no per-request state beyond the injected collaborators; tenant and org ids are read from
 * InvocationInfoProxy on each call, so results depend on the calling context.
 */
@Service("planEfficiencyService")
public class PlanEfficiencyServiceImpl implements IPlanEfficiencyService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * saveESData writes to this index and the es branch of queryPage searches it, so both sides
     * must keep the same name for snapshots to be found.
     */
    private final static String ESPlanEfficiency = "ejc_zjkj_plan_efficiency";

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private RestHighLevelClient client;
    @Autowired
    private IIncontractService incontractService;
    @Autowired
    private IIncontractReportService incontractReportService;
    @Autowired
    private IPlanProjectDetailService planProjectDetailService;
    @Autowired
    private PlanEfficiencyMapper mapper;

    @Override
    public CommonResponse<String> saveESData(String reportName) {
        IncontractReportEntity reportEntity = new IncontractReportEntity();
        reportEntity.setReportName(reportName);
        // The report time is the current month in yyyy-MM form, so several snapshots taken in one
        // month share the same reportTime and differ only by id.
        reportEntity.setReportType("合同谈判策划创效");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
        String curDate = format2.format(new Date());
        reportEntity.setReportTime(curDate);
        // The id is generated here, before saving, so the same value can also tag every document
        // indexed below.
        Long reportId = IdWorker.getId();
        reportEntity.setId(reportId);
        // The report entry is written before any rows are read or indexed, so an exception thrown
        // further down leaves this entry stored.
        incontractReportService.saveOrUpdate(reportEntity,false);

        QueryParam queryParam = new QueryParam();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantId", InvocationInfoProxy.getTenantid());
        // Only tenantId is put in the map, so none of the paging or filter keys that queryPage
        // passes to the same mapper method are present here.
        List<PlanEfficiencyVO> list = mapper.queryList(paramMap);
        BulkRequest bulkRequest = new BulkRequest();
        for (PlanEfficiencyVO planEfficiencyVOS : list) {
            try {
                // Each row is first mapped into a fresh PlanEfficiencyVO and then converted to a
                // Map, which is the form IndexRequest.source accepts as a JSON document.
                PlanEfficiencyVO planEfficiencyVO = BeanMapper.map(planEfficiencyVOS, PlanEfficiencyVO.class);
                Map<String, Object> dataMap = BeanMapper.map(planEfficiencyVO, Map.class);
                // reportId is stored as a string, which is the form queryPage later matches
                // against.
                dataMap.put("reportId", reportId.toString());
                IndexRequest indexRequest = new IndexRequest(ESPlanEfficiency);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            } catch (Exception e) {
                logger.error("生成合同谈判策划创效数据异常，", e);
                throw new BusinessException("生成合同谈判策划创效数据异常");
            }
        }
        try {
            // IMMEDIATE refresh makes the new documents searchable as soon as the bulk call
            // returns, so a query straight after saving sees them.
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
            // When the mapper returns no rows, no bulk request is sent and the method still
            // reports success.
            if (bulkRequest.numberOfActions() > 0) {
                BulkResponse bulkResponse = client.bulk(bulkRequest, RequestOptions.DEFAULT);
                // A bulk request is not atomic, so when some items fail, the others may already be
                // indexed even though an exception is thrown.
                if (bulkResponse.hasFailures()) {
                    logger.info("生成ES数据失败:---->" + bulkResponse.buildFailureMessage());
                    throw new BusinessException("生成ES数据失败:---->" + bulkResponse.buildFailureMessage());
                }
            }
        } catch (IOException e) {
            logger.info("生成ES数据失败:---->" + e.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
        }
        logger.info("***********生成合同谈判策划创效执行 完事 *********** ");
        return CommonResponse.success("生成合同谈判策划创效成功");
    }

    /**
     * Returns resp.getData(); when isMustSuc is true and the call failed, it throws with errMsg,
     * or with a default message if errMsg is blank. When isMustSuc is false, the data is returned
     * even for a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()) throw new BusinessException(StringUtils.isNoneBlank(errMsg)? errMsg : "调用Rpc服务失败");
        return resp.getData();
    }

    @Override
    public IPage<PlanEfficiencyVO> queryPage(QueryParam param) {
        IPage<PlanEfficiencyVO> page = new Page();
        Map<String, Parameter> params = param.getParams();
        // The range parameter picks the source: the value es selects the Elasticsearch snapshot,
        // while anything else, or no range at all, selects the database query.
        if(param.getParams().get("range") != null && "es".equals(param.getParams().get("range").getValue().toString())){
            param.getParams().remove("range");
            SearchRequest searchRequest = new SearchRequest(ESPlanEfficiency);
            SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
            BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
            // reportId must be present in the es branch. Each must clause added below narrows the
            // hits further, so all of them have to match.
            String reportId = params.get("reportId").getValue().toString();
            boolQuery.must(QueryBuilders.matchQuery("reportId", reportId));
            if(param.getParams().get("projectId") != null){
                String projectId =params.get("projectId").getValue().toString();
                boolQuery.must(QueryBuilders.matchQuery("projectId", projectId));
            }
            if(param.getParams().get("orgId") != null){
                String orgId = params.get("orgId").getValue().toString();
                boolQuery.must(QueryBuilders.matchQuery("orgId", orgId));
            }
            try {
                // Lists the organisations under the caller's current org; if that call fails,
                // BusinessException is thrown with the given message.
                List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
                List<Long> commonOrgIds = new ArrayList<>();
                List<Long> departmentIds = new ArrayList<>();
                // Orgs of type 5 are collected as department ids, and every other type is
                // collected as an ordinary org id.
                orgVOList.stream().forEach(org -> {
                    if(5 == org.getOrgType()){
                        departmentIds.add(org.getId());
                    }else {
                        commonOrgIds.add(org.getId());
                    }
                });
                // Ordinary orgs take precedence. For example, children of types 5, 5 and 3 give
                // one common id, so only the orgId terms filter applies and the two department ids
                // are ignored. When both lists are empty, no scope filter is added.
                if(CollectionUtils.isNotEmpty(commonOrgIds)){
                    boolQuery.must(QueryBuilders.termsQuery("orgId",commonOrgIds));
                }else if(CollectionUtils.isNotEmpty(departmentIds)){
                    boolQuery.must(QueryBuilders.termsQuery("projectDepartmentId",departmentIds));
                }
                // A bool query made only of should clauses requires at least one of them to match,
                // so the search text must be a phrase prefix of at least one of these seven
                // fields.
                if (StringUtils.isNotBlank(param.getSearchText())) {
                    BoolQueryBuilder shouldBuilder = QueryBuilders.boolQuery();
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("orgName",param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("projectName",param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("optimizedContractTerms",param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("negotiationObjectives",param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("afterClauseOptimization",param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("negotiationStrategy",param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("remark",param.getSearchText()));
                    boolQuery.must(shouldBuilder);
                }
                for (String key : params.keySet()) {      //遍历key值
                    // For ge and le the value is one bound; otherwise it is "min,max". The range query includes its ends.
                    if (params != null && "completedTargetProfit".equals(key)){
                        String[] signDate =params.get("completedTargetProfit").getValue().toString().split(",");
                        String profitType = params.get("completedTargetProfit").getType();
                        if ("ge".equals(profitType)) {
                            boolQuery.must(QueryBuilders.rangeQuery("completedTargetProfit").gte(signDate[0]));
                        } else if ("le".equals(profitType)) {
                            boolQuery.must(QueryBuilders.rangeQuery("completedTargetProfit").lte(signDate[0]));
                        } else {
                            // Any type other than ge or le reads the value as min,max; a value
                            // without a comma has no signDate[1], and the resulting exception is
                            // rethrown as BusinessException below.
                            boolQuery.must(QueryBuilders.rangeQuery("completedTargetProfit").from(signDate[0]).to(signDate[1]));
                        }
                    }
                }
                sourceBuilder.query(boolQuery);

                Integer pageIndex = param.getPageIndex();
                Integer pageSize = param.getPageSize();
                // The offset is zero-based. For example, pageIndex 3 with pageSize 20 gives from =
                // 40, while pageIndex 0 or below starts at 0.
                sourceBuilder.from((pageIndex<=0)?0: (pageIndex-1)*pageSize);
                sourceBuilder.size(pageSize);
                // Without this setting, Elasticsearch counts hits exactly only up to 10,000; with
                // it, the page total is exact for any size.
                sourceBuilder.trackTotalHits(true);
                sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));

                searchRequest.source(sourceBuilder);
                List<PlanEfficiencyVO> list = new ArrayList<>();
                SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
                SearchHits hits = response.getHits();
                // Only the hits for the requested page are returned; each document's source is
                // converted to a VO through fastjson.
                for (SearchHit hit : hits) {
                    JSONObject json = new JSONObject(hit.getSourceAsMap());
                    PlanEfficiencyVO vo = JSONObject.toJavaObject(json, PlanEfficiencyVO.class);
                    list.add(vo);
                }
                page.setCurrent(param.getPageIndex());
                page.setSize(param.getPageSize());
                page.setRecords(list);
                page.setTotal(hits.getTotalHits().value);
            } catch (Exception e) {
                // Every failure in this block is rethrown as BusinessException with the cause
                // attached, including a failed org lookup or a search error.
                throw new BusinessException("查询全部记录索引失败，MSG：",e);
            }
        } else {
            if(params.get("range") != null){
                params.remove("range");
            }
            List<String> fuzzyFields = param.getFuzzyFields();
            fuzzyFields.add("contractName");
            fuzzyFields.add("projectName");
            params.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            Long projectId = null;
            Long orgId = null;
            String searchText = null;
            String ge = null;
            String le = null;
            String bge = null;
            String ble = null;
            // projectId and orgId must be numeric strings, or Long.parseLong throws
            // NumberFormatException.
            if (param.getParams().get("projectId") != null) {
                projectId = Long.parseLong(param.getParams().get("projectId").getValue().toString());
            }
            if (param.getParams().get("orgId") != null) {
                orgId = Long.parseLong(param.getParams().get("orgId").getValue().toString());
            }
            if (param.getSearchText() != null) {
                searchText = param.getSearchText();
            }
            // Only the types ge, le and between set a bound; a value of any other type leaves all
            // four bound keys null. For example, between with 100,500 gives bge 100 and ble 500.
            if (param.getParams().get("completedTargetProfit") != null) {
                if ("ge".equals(param.getParams().get("completedTargetProfit").getType())) {
                    ge = param.getParams().get("completedTargetProfit").getValue().toString();
                }
                if ("le".equals(param.getParams().get("completedTargetProfit").getType())) {
                    le = param.getParams().get("completedTargetProfit").getValue().toString();
                }
                if ("between".equals(param.getParams().get("completedTargetProfit").getType())) {
                    String between = param.getParams().get("completedTargetProfit").getValue().toString();
                    String[] bet = between.split(",");
                    bge = bet[0];
                    ble = bet[1];
                }
            }
            // The org split matches the es branch, but here both id lists go to the mapper whether
            // or not they are empty.
            List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org -> {
                if(5 == org.getOrgType()){
                    departmentIds.add(org.getId());
                }else {
                    commonOrgIds.add(org.getId());
                }
            });
            Map<String, Object> paramMap = new HashMap<>();
            // A pageSize of -1 leaves out startLine, pageIndex and pageSize, so the mapper gets no
            // paging keys.
            if (param.getPageSize() != -1) {
                // For example, pageIndex 2 with pageSize 10 gives startLine 10, and a pageIndex
                // below 1 gives 0.
                long startLine = (param.getPageIndex() < 1 ? 0 : param.getPageIndex() - 1) * param.getPageSize();
                paramMap.put("startLine", startLine);
                paramMap.put("pageIndex", param.getPageIndex());
                paramMap.put("pageSize", param.getPageSize());
            }
            paramMap.put("tenantId", InvocationInfoProxy.getTenantid());
            paramMap.put("commonOrgIds", commonOrgIds);
            paramMap.put("departmentIds", departmentIds);
            paramMap.put("projectId", projectId);
            paramMap.put("orgId", orgId);
            paramMap.put("searchText", searchText);
            paramMap.put("ge", ge);
            paramMap.put("le", le);
            paramMap.put("bge", bge);
            paramMap.put("ble", ble);
            String signDatesql = null;
            if (param.getParams() != null && param.getParams().get("signDate") != null) {
                String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
                // only date/time characters may reach the raw SQL fragment
                String signDateStart = signDate[0].replaceAll("[^0-9\\-: ]", "");
                String signDateEnd = signDate[1].replaceAll("[^0-9\\-: ]", "");
                // The value is expected as start,end. SQL BETWEEN includes both ends, and the
                // fragment is passed to the mapper as text rather than as bound values.
                signDatesql = "( a.sign_date BETWEEN '"+signDateStart+"' and  '"+signDateEnd+"')";
            }
            paramMap.put("signDate", signDatesql);
            // The count is taken first, and the list query runs only when the count is above zero;
            // otherwise the page holds an empty list.
            Long count = mapper.queryNumber(paramMap);
            List<PlanEfficiencyVO> planEfficiencyVOS = new ArrayList<>();
            if (count > 0) {
                planEfficiencyVOS = mapper.queryList(paramMap);
            }
            // page.getCurrent() here comes from the freshly created Page, not from the request;
            // the current page is set from pageIndex again after this branch.
            page = new Page<>(page.getCurrent(), param.getPageSize(), count);
            page.setRecords(planEfficiencyVOS);
        }
        page.setCurrent(param.getPageIndex());
        List<OrgVO> secondOrg = new ArrayList<>();
        // Second-level orgs are the direct children of the tenant's root org. If either lookup
        // fails or returns nothing, secondOrg stays empty and no record gets a new org name.
        CommonResponse<OrgVO> rootOrg = iOrgApi.findOrgByTenantId(InvocationInfoProxy.getTenantid());
        if (rootOrg.isSuccess() && rootOrg.getData() != null){
            CommonResponse<List<OrgVO>> secondOrgResponse = iOrgApi.getDirectChildrenByPid(rootOrg.getData().getId(), null);
            if (secondOrgResponse.isSuccess() && secondOrgResponse.getData().size() > 0){
                secondOrg = secondOrgResponse.getData();
            }
        }
        Map<String, String> orgMap = new HashMap<>();
        List<PlanEfficiencyVO> records = page.getRecords();
        for (PlanEfficiencyVO planEfficiencyVO : records) {
            // orgMap caches names by orgId, but only ids that matched a second-level org are
            // stored, so an unmatched id is looked up again for each record that carries it.
            if (orgMap.get(planEfficiencyVO.getOrgId()) != null) {
                planEfficiencyVO.setOrgName(orgMap.get(planEfficiencyVO.getOrgId()));
            } else if (StringUtils.isNotBlank(planEfficiencyVO.getOrgId())){
                CommonResponse<OrgVO> orgResponse = iOrgApi.detailById(Long.parseLong(planEfficiencyVO.getOrgId()));
                if (orgResponse.isSuccess() && orgResponse.getData() != null){
                    String innerCode = orgResponse.getData().getInnerCode();
                    for (OrgVO orgVO : secondOrg) {
                        // A record is assigned to the first second-level org whose innerCode
                        // appears inside the record org's innerCode, and that org's name replaces
                        // orgName.
                        if (innerCode.contains(orgVO.getInnerCode())){
                            planEfficiencyVO.setOrgName(orgVO.getName());
                            orgMap.put(planEfficiencyVO.getOrgId(), orgVO.getName());
                            break;
                        }
                    }
                }
            }
            // Dividing by 10000 always gives an exact terminating decimal, so divide without a
            // rounding mode cannot throw here; for example, 1234500 becomes 123.45.
            if(planEfficiencyVO.getStrategicTargetAmount() != null) {
                planEfficiencyVO.setStrategicTargetAmount(planEfficiencyVO.getStrategicTargetAmount().divide(new BigDecimal(10000)));
            }
            if(planEfficiencyVO.getStrategicTargetProfit() != null ){
                planEfficiencyVO.setStrategicTargetProfit(planEfficiencyVO.getStrategicTargetProfit().divide(new BigDecimal(10000)));
            }
            if(planEfficiencyVO.getCompletedTargetAmount() != null ){
                planEfficiencyVO.setCompletedTargetAmount(planEfficiencyVO.getCompletedTargetAmount().divide(new BigDecimal(10000)));
            }
            if(planEfficiencyVO.getCompletedTargetCostAmount() != null) {
                planEfficiencyVO.setCompletedTargetCostAmount(planEfficiencyVO.getCompletedTargetCostAmount().divide(new BigDecimal(10000)));
            }
            if(planEfficiencyVO.getCompletedTargetProfit() != null) {
                planEfficiencyVO.setCompletedTargetProfit(planEfficiencyVO.getCompletedTargetProfit().divide(new BigDecimal(10000)));
            }
            if(planEfficiencyVO.getAccumulatedPlanProfit() != null) {
                planEfficiencyVO.setAccumulatedPlanProfit(planEfficiencyVO.getAccumulatedPlanProfit().divide(new BigDecimal(10000)));
            }
            if(planEfficiencyVO.getContractAmount() != null) {
                planEfficiencyVO.setContractAmount(planEfficiencyVO.getContractAmount().divide(new BigDecimal(10000)));
            }
            // signDateShow holds the sign date as yyyy-MM-dd text for display, and signDate itself
            // is left unchanged.
            if(planEfficiencyVO.getSignDate() != null){
                planEfficiencyVO.setSignDateShow(DateFormatUtil.formatDate("yyyy-MM-dd", planEfficiencyVO.getSignDate()));
            }
        }
        return page;
    }
}
