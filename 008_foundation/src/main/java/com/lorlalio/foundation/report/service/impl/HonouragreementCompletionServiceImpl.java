/*
 * Builds a monthly report on how active construction contracts kept up their performance records,
 * stores snapshots of it in an Elasticsearch index and serves it page by page. saveESData and
 * addESData save a report header, load the tenant's active construction contracts, pass them
 * through integrateData and bulk-index one document per contract tagged with the header's id.
 * integrateData matches each contract against the month's risk-monitor, duration and major-risk
 * records to set three completion flags and five totals. queryPage reads a stored snapshot from
 * the index when range is "es", or otherwise builds live rows from the mapper through
 * integrateData for the current month.
 */
package com.lorlalio.foundation.report.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.honouragreement.bean.DurationManagementEntity;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementRiskMonitorEntity;
import com.lorlalio.foundation.honouragreement.bean.MajorRiskAccountEntity;
import com.lorlalio.foundation.honouragreement.service.IDurationManagementService;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementRiskMonitorService;
import com.lorlalio.foundation.honouragreement.service.IMajorRiskAccountService;
import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.report.bean.IncontractReportEntity;
import com.lorlalio.foundation.report.mapper.HonouragreementCompletionMapper;
import com.lorlalio.foundation.report.service.HonouragreementCompletionService;
import com.lorlalio.foundation.report.service.IIncontractReportService;
import com.lorlalio.foundation.report.vo.HonouragreementCompletionVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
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
 * Registered under a fixed bean name. Apart from the logger and the index name, every field is an
 * injected collaborator, so each call works only from its arguments and the invocation context.
 */
@Service("honouragreementCompletionService")
public class HonouragreementCompletionServiceImpl extends BaseServiceImpl<HonouragreementCompletionMapper, HonouragreementCompletionVO> implements HonouragreementCompletionService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Name of the index that both bulk writers fill and the "es" branch of queryPage searches;
     * documents from every report share it and are told apart by reportId.
     */
    private static final String ESSignStatistic = "ejc_zjkj_honouragreement_completion";

    /**
     * Supplies the child orgs of the caller's org, which both branches of queryPage use to limit
     * rows to those orgs.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Saves report header records (IncontractReportEntity); each generated snapshot gets one
     * header whose id is stamped on every document indexed for it.
     */
    @Autowired
    private IIncontractReportService incontractService;

    /**
     * Contract service queried for the contracts that make up a report.
     */
    @Autowired
    private IIncontractService service;

    @Autowired
    private RestHighLevelClient client;
    /**
     * The three record services below are read by integrateData for one month's records; monitor
     * and duration records are tied to contracts by contract id, major-risk records by org id.
     */
    @Autowired
    private IHonouragreementRiskMonitorService IHonouragreementRiskMonitorService;
    @Autowired
    private IDurationManagementService durationManagementService;
    @Autowired
    private IMajorRiskAccountService majorRiskAccountService;

    /**
     *  获取上一个月
     */
    public String getLastMonth(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date dt = new Date();
        Calendar rightNow = Calendar.getInstance();
        // Calendar.add rolls the year, so moving the month back from January gives December of the
        // previous year.
        rightNow.setTime(dt);
        //月份往前移动一个月
        rightNow.add(Calendar.MONTH, -1);
        //这个时间就是上个月的某一天的时间
        dt = rightNow.getTime();
        // The yyyy-MM form is what integrateData parses as its report month and compares bill
        // effective months against.
        String accDate = formatter.format(dt);
        return accDate;
    }


    /**
     * Builds a snapshot whose flags are judged against the previous month, while the header's
     * report time and each document's reportDate carry the current month; name becomes the report
     * name.
     */
    @Override
    public CommonResponse<String> saveESData(String name) {

        IncontractReportEntity reportEntity = new IncontractReportEntity();

        SimpleDateFormat format1 = new SimpleDateFormat("YYYY-MM-dd hh:mm:ss");
        String curDate = format1.format(new Date());
        reportEntity.setReportName(name);
        reportEntity.setReportType("履约完成情况");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
        curDate = format2.format(new Date());
        reportEntity.setReportTime(curDate);
        // The id is generated before saving so the header and every document share it; queryPage's
        // es branch finds the snapshot by this value.
        Long reportId = IdWorker.getId();
        reportEntity.setId(reportId);
        this.incontractService.saveOrUpdate(reportEntity, false);

        QueryParam queryParam = new QueryParam();

        // Selects construction contracts of the caller's tenant with dr 0, bill state 1 or 3 and
        // performance status 1; addESData builds the same filter.
        queryParam.getParams().put("dr", new Parameter("eq", "0"));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getParams().put("performanceStatus", new Parameter("eq", 1));
        if (queryParam.getParams().get("type") != null) {
            queryParam.getParams().remove("type");
        }
        queryParam.getParams().put("type", new Parameter("eq", "施工类合同"));
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        //条件查询出所有的
        List<IncontractEntity> list = this.service.queryList(queryParam);
        List<HonouragreementCompletionVO> resultList = new ArrayList<>();
        // Each contract is copied into a report row by matching property names, and integrateData
        // then fills in the flags and totals.
        for (IncontractEntity vo : list) {
            HonouragreementCompletionVO honouragreementCompletionVO = BeanMapper.map(vo, HonouragreementCompletionVO.class);
            resultList.add(honouragreementCompletionVO);
        }

        // A fresh QueryParam carries no schedule or bill entry, so integrateData filters nothing
        // and every contract row is indexed.
        QueryParam queryParam1 = new QueryParam();
        List<HonouragreementCompletionVO> collect = integrateData(resultList, queryParam1, getLastMonth());

        BulkRequest bulkRequest = new BulkRequest();
        for (HonouragreementCompletionVO vo : collect) {
            try {

                // The row becomes a property map so reportId and reportDate can be added; reportId
                // goes in as a string, which the es branch later matches against.
                Map<String, Object> dataMap = BeanMapper.map(vo, Map.class);

                dataMap.put("reportId", reportId.toString());
                dataMap.put("reportDate", curDate);
                IndexRequest indexRequest = new IndexRequest(ESSignStatistic);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            } catch (Exception e) {
                this.logger.error("生成履约完成情况数据异常，", e);
                throw new BusinessException("生成履约完成情况数据异常");
            }
        }

        try {
            // An empty contract list sends nothing; the header is still saved and the method
            // reports success.
            if (bulkRequest.numberOfActions() > 0) {
                // IMMEDIATE refresh makes the new documents searchable as soon as bulk returns, so
                // a queryPage right after generation sees them.
                bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
                BulkResponse bulkResponse = this.client.bulk(bulkRequest, RequestOptions.DEFAULT);
                // A bulk request is not atomic: items that succeeded stay indexed even when
                // hasFailures makes this throw.
                if (bulkResponse.hasFailures()) {
                    this.logger.info("生成ES数据失败:---->" + bulkResponse.buildFailureMessage());
                    throw new BusinessException("生成ES数据失败:---->" + bulkResponse.buildFailureMessage());
                }
            }

        } catch (IOException e) {
            // Transport errors are rethrown as BusinessException carrying only the message text.
            this.logger.info("生成ES数据失败:---->" + e.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
        }
        this.logger.info("***********生成履约完成情况统计执行 完事 *********** ");
        return CommonResponse.success("生成履约完成情况统计成功");
    }

    /**
     * Same pipeline as saveESData but for a caller-chosen month. curDate must be yyyy-MM, because
     * it is the report name suffix, the header time, each document's reportDate and the month
     * integrateData judges flags against.
     */
    @Override
    public CommonResponse<String> addESData(String curDate) {

        IncontractReportEntity reportEntity = new IncontractReportEntity();

        reportEntity.setReportName("履约完成情况（自动）"+curDate);
        reportEntity.setReportType("履约完成情况");
        reportEntity.setReportTime(curDate);
        Long reportId = IdWorker.getId();
        reportEntity.setId(reportId);
        this.incontractService.saveOrUpdate(reportEntity, false);

        QueryParam queryParam = new QueryParam();

        queryParam.getParams().put("dr", new Parameter("eq", "0"));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        queryParam.getParams().put("performanceStatus", new Parameter("eq", 1));
        if (queryParam.getParams().get("type") != null) {
            queryParam.getParams().remove("type");
        }
        queryParam.getParams().put("type", new Parameter("eq", "施工类合同"));
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        //条件查询出所有的
        List<IncontractEntity> list = this.service.queryList(queryParam);
        List<HonouragreementCompletionVO> resultList = new ArrayList<>();
        for (IncontractEntity vo : list) {
            HonouragreementCompletionVO honouragreementCompletionVO = BeanMapper.map(vo, HonouragreementCompletionVO.class);
            resultList.add(honouragreementCompletionVO);
        }

        QueryParam queryParam1 = new QueryParam();
        // Unlike saveESData, flags here are judged for curDate itself. A value that does not parse
        // as yyyy-MM leaves integrateData's start date null, and Calendar.setTime then throws a
        // NullPointerException.
        List<HonouragreementCompletionVO> collect = integrateData(resultList, queryParam1, curDate);
        BulkRequest bulkRequest = new BulkRequest();
        for (HonouragreementCompletionVO vo : collect) {
            try {

                Map<String, Object> dataMap = BeanMapper.map(vo, Map.class);

                dataMap.put("reportId", reportId.toString());
                dataMap.put("reportDate", curDate);

                IndexRequest indexRequest = new IndexRequest(ESSignStatistic);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            } catch (Exception e) {
                this.logger.error("生成履约完成情况数据异常，", e);
                throw new BusinessException("生成履约完成情况数据异常");
            }
        }

        try {
            // The refresh policy only takes effect when the bulk call below actually runs.
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
            if (bulkRequest.numberOfActions() > 0) {
                BulkResponse bulkResponse = this.client.bulk(bulkRequest, RequestOptions.DEFAULT);
                if (bulkResponse.hasFailures()) {
                    this.logger.info("生成ES数据失败:---->" + bulkResponse.buildFailureMessage());
                    throw new BusinessException("生成ES数据失败:---->" + bulkResponse.buildFailureMessage());
                }
            }

        } catch (IOException e) {
            this.logger.info("生成ES数据失败:---->" + e.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
        }
        this.logger.info("***********生成履约完成情况统计执行 完事 *********** ");
        return CommonResponse.success("生成履约完成情况统计成功");
    }

    /**
     * Unwraps an RPC response: when isMustSuc is set and the call failed it throws with errMsg, or
     * a default message when errMsg is blank; otherwise it returns the payload, even from a failed
     * call.
     */
    @SuppressWarnings("all")
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }

    /**
     * Two sources behind one page type: with range "es" it searches one stored snapshot and lets
     * Elasticsearch do the paging; otherwise it builds the report live for the current month and
     * pages the in-memory list. range is removed from the params in both cases, so it never
     * reaches later filters.
     */
    @Override
    public IPage<HonouragreementCompletionVO> queryPage(QueryParam param) {


        IPage<HonouragreementCompletionVO> page = new Page<>();
        List<HonouragreementCompletionVO> resultList = new ArrayList<>();

        if (param.getParams().get("range") != null && "es".equals(param.getParams().get("range").getValue().toString())) {
            param.getParams().remove("range");

            SearchRequest searchRequest = new SearchRequest(new String[]{ESSignStatistic});
            SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();


            BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();


            // reportId is required on this branch: without it get returns null and the call throws
            // outside the try block, so the error is not wrapped in BusinessException.
            String reportId = param.getParams().get("reportId").getValue().toString();
            boolQuery.must(QueryBuilders.matchQuery("reportId", reportId));
            // Limits hits to the caller's tenant through the tenantId property stored with each
            // row.
            boolQuery.must(QueryBuilders.matchQuery("tenantId", InvocationInfoProxy.getTenantid()));
            if (param.getParams().get("type") != null) {
                String type = param.getParams().get("type").getValue().toString();
                boolQuery.must(QueryBuilders.matchQuery("type", type));
            }


            try {
                // The caller's child orgs are split by type: type 5 entries give project
                // department ids, all others give org ids.
                List<OrgVO> orgVOList = (List)this.getRespData(this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
                List<Long> commonOrgIds = new ArrayList<>();
                List<Long> departmentIds = new ArrayList<>();
                orgVOList.stream().forEach(org -> {
                    if (5 == org.getOrgType().intValue()) {
                        departmentIds.add(org.getId());
                    } else {
                        commonOrgIds.add(org.getId());

                    }
                });
                // Only one list filters: org ids when there are any, department ids otherwise, and
                // no org filter at all when the lookup returns nothing. For example, children of
                // types 5 and 3 filter on orgId with just the type-3 id.
                if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("orgId", commonOrgIds));
                } else if (CollectionUtils.isNotEmpty(departmentIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("projectDepartmentId", departmentIds));
                }
                Integer pageIndex = param.getPageIndex();
                Integer pageSize = param.getPageSize();

                // Pages are 1-based: pageIndex 3 with pageSize 10 starts at hit 20, and an index
                // of 0 or below starts at 0.
                sourceBuilder.from(pageIndex <= 0 ? 0 : (pageIndex - 1) * pageSize);
                sourceBuilder.size(pageSize);
                // trackTotalHits(true) asks for an exact total rather than a capped estimate, so
                // the total set on the page below is accurate for large snapshots.
                sourceBuilder.trackTotalHits(true);
                sourceBuilder.timeout(new TimeValue(60L, TimeUnit.SECONDS));

                // The builder is attached now but filled later; the request holds the same object,
                // so the query set near the end is still sent.
                searchRequest.source(sourceBuilder);

                // Free text must match as a phrase prefix in at least one of the contract, project
                // or org name.
                if (StringUtils.isNotBlank(param.getSearchText())) {
                    BoolQueryBuilder shouldBuilder = QueryBuilders.boolQuery();
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("contractName", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("projectName", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("orgName", param.getSearchText()));
                    boolQuery.must(shouldBuilder);
                }


                BoolQueryBuilder shouldBuilder2 = QueryBuilders.boolQuery();
                BoolQueryBuilder shouldBuilder3 = QueryBuilders.boolQuery();
                BoolQueryBuilder shouldBuilder4 = QueryBuilders.boolQuery();
                // 已完成 needs each of the three flags to be 是 or absent from the document, mirroring
                // integrateData, where a null flag counts as done; any other schedule value needs
                // at least one flag matching 否.
                if (param.getParams().get("schedule") != null) {
                    String schedule = (String) param.getParams().get("schedule").getValue();
                    if ("已完成".equals(schedule)) {
                        shouldBuilder2.should(QueryBuilders.matchPhrasePrefixQuery("isMonitorCompleted", "是"));
                        shouldBuilder2.should(QueryBuilders.boolQuery().mustNot(QueryBuilders.existsQuery("isMonitorCompleted")));

                        shouldBuilder3.should(QueryBuilders.matchPhrasePrefixQuery("isDurationManagementCompleted", "是"));
                        shouldBuilder3.should(QueryBuilders.boolQuery().mustNot(QueryBuilders.existsQuery("isDurationManagementCompleted")));

                        shouldBuilder4.should(QueryBuilders.matchPhrasePrefixQuery("isMajorRiskAccountCompleted", "是"));
                        shouldBuilder4.should(QueryBuilders.boolQuery().mustNot(QueryBuilders.existsQuery("isMajorRiskAccountCompleted")));
                        boolQuery.must(shouldBuilder2);
                        boolQuery.must(shouldBuilder3);
                        boolQuery.must(shouldBuilder4);

                    } else {

                        shouldBuilder2.should(QueryBuilders.matchPhrasePrefixQuery("isMonitorCompleted", "否"));
                        shouldBuilder2.should(QueryBuilders.matchPhrasePrefixQuery("isDurationManagementCompleted", "否"));
                        shouldBuilder2.should(QueryBuilders.matchPhrasePrefixQuery("isMajorRiskAccountCompleted", "否"));
                        boolQuery.must(shouldBuilder2);
                    }
                }
                // bill is a comma list naming which record types a row must have. With any count
                // other than two, only the first entry is read, and a first entry that is neither
                // 履约风险监控 nor 工期管理 selects the major-risk flag. For example, "工期管理" alone keeps
                // rows whose duration flag is 是 or 否.
                if (param.getParams().get("bill") != null) {
                    String bill = (String) param.getParams().get("bill").getValue();
                    String[] bills = bill.split(",");
                    // With two entries the pair picks two flags: without 履约风险监控 it is duration and
                    // major risk, with 履约风险监控 and 工期管理 it is monitor and duration, otherwise
                    // monitor and major risk. Each clause is a should group, so one matching flag
                    // is enough.
                    if (bills.length == 2) {
                        boolean flag = true;//不包含
                        for (String s : bills) {
                            if ("履约风险监控".equals(s)) {
                                flag = false;
                            }
                        }
                        if (flag) {
                            BoolQueryBuilder shouldBuilder5 = QueryBuilders.boolQuery();
                            shouldBuilder5.should(QueryBuilders.matchPhrasePrefixQuery("isMajorRiskAccountCompleted", "是"));
                            shouldBuilder5.should(QueryBuilders.matchPhrasePrefixQuery("isMajorRiskAccountCompleted", "否"));
                            shouldBuilder5.should(QueryBuilders.matchPhrasePrefixQuery("isDurationManagementCompleted", "是"));
                            shouldBuilder5.should(QueryBuilders.matchPhrasePrefixQuery("isDurationManagementCompleted", "否"));
                            boolQuery.must(shouldBuilder5);
                        } else {
                            for (String s : bills) {
                                if ("工期管理".equals(s)) {
                                    flag = true;
                                }
                            }
                            if (flag) {
                                BoolQueryBuilder shouldBuilder6 = QueryBuilders.boolQuery();
                                shouldBuilder6.should(QueryBuilders.matchPhrasePrefixQuery("isMonitorCompleted", "是"));
                                shouldBuilder6.should(QueryBuilders.matchPhrasePrefixQuery("isMonitorCompleted", "否"));
                                shouldBuilder6.should(QueryBuilders.matchPhrasePrefixQuery("isDurationManagementCompleted", "是"));
                                shouldBuilder6.should(QueryBuilders.matchPhrasePrefixQuery("isDurationManagementCompleted", "否"));
                                boolQuery.must(shouldBuilder6);
                            } else {
                                BoolQueryBuilder shouldBuilder7 = QueryBuilders.boolQuery();
                                shouldBuilder7.should(QueryBuilders.matchPhrasePrefixQuery("isMajorRiskAccountCompleted", "是"));
                                shouldBuilder7.should(QueryBuilders.matchPhrasePrefixQuery("isMajorRiskAccountCompleted", "否"));
                                shouldBuilder7.should(QueryBuilders.matchPhrasePrefixQuery("isMonitorCompleted", "是"));
                                shouldBuilder7.should(QueryBuilders.matchPhrasePrefixQuery("isMonitorCompleted", "否"));
                                boolQuery.must(shouldBuilder7);
                            }

                        }


                    } else if ("履约风险监控".equals(bills[0])) {
                        BoolQueryBuilder shouldBuilder8 = QueryBuilders.boolQuery();
                        shouldBuilder8.should(QueryBuilders.matchPhrasePrefixQuery("isMonitorCompleted", "是"));
                        shouldBuilder8.should(QueryBuilders.matchPhrasePrefixQuery("isMonitorCompleted", "否"));
                        boolQuery.must(shouldBuilder8);
                    } else if ("工期管理".equals(bills[0])) {
                        BoolQueryBuilder shouldBuilder9 = QueryBuilders.boolQuery();
                        shouldBuilder9.should(QueryBuilders.matchPhrasePrefixQuery("isDurationManagementCompleted", "是"));
                        shouldBuilder9.should(QueryBuilders.matchPhrasePrefixQuery("isDurationManagementCompleted", "否"));
                        boolQuery.must(shouldBuilder9);
                    } else {
                        BoolQueryBuilder shouldBuilder10 = QueryBuilders.boolQuery();
                        shouldBuilder10.should(QueryBuilders.matchPhrasePrefixQuery("isMajorRiskAccountCompleted", "是"));
                        shouldBuilder10.should(QueryBuilders.matchPhrasePrefixQuery("isMajorRiskAccountCompleted", "否"));
                        boolQuery.must(shouldBuilder10);
                    }

                }
                sourceBuilder.query(boolQuery);

                SearchResponse response = this.client.search(searchRequest, RequestOptions.DEFAULT);
                SearchHits hits = response.getHits();
                // Each hit's source is turned back into a report row through fastjson, so the
                // property names in the index must match those of the VO.
                for (SearchHit hit : hits) {
                    JSONObject json = new JSONObject(hit.getSourceAsMap());
                    HonouragreementCompletionVO vo = JSONObject.toJavaObject(json, HonouragreementCompletionVO.class);
                    resultList.add(vo);

                }
                for (int i = 0; i < resultList.size(); i++) {
                    if (resultList.get(i).getContractNumber()!=null){

                    }

                }
                // integrateData puts the report totals on its first row before indexing. Any hit
                // whose contractNumber is set hands its five totals to the first row of this page,
                // and when several do, the last one wins.
                for (HonouragreementCompletionVO honouragreementCompletionVO:resultList){
                    if (honouragreementCompletionVO.getContractNumber()!=null){
                        resultList.get(0).setProjectNumber(honouragreementCompletionVO.getProjectNumber());
                        resultList.get(0).setContractNumber(honouragreementCompletionVO.getContractNumber());
                        resultList.get(0).setNoMajorRiskAccountCompletedNumber(honouragreementCompletionVO.getNoMajorRiskAccountCompletedNumber());
                        resultList.get(0).setNoDurationManagementCompletedNumber(honouragreementCompletionVO.getNoDurationManagementCompletedNumber());
                        resultList.get(0).setNoMonitorCompletedNumber(honouragreementCompletionVO.getNoMonitorCompletedNumber());
                    }

                }

                // Current and size come straight from the request, while the total is the exact
                // hit count from Elasticsearch.
                page.setCurrent(param.getPageIndex());
                page.setSize(param.getPageSize());
                page.setRecords(resultList);
                page.setTotal(hits.getTotalHits().value);

                return page;

            } catch (Exception e) {
                // Every failure inside the try, including a failed org lookup, surfaces as one
                // BusinessException that wraps the cause.
                throw new BusinessException("查询全部记录索引失败，MSG：", e);
            }
        }

        // In the live branch, range is dropped whatever its value, and the report is computed from
        // the mapper rows.
        if (param.getParams().get("range") != null) {
            param.getParams().remove("range");
        }

        // This is the same org split as in the es branch, but here both lists go to the mapper.
        List<OrgVO> orgVOList = (List)this.getRespData(this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType().intValue()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());

            }
        });


        String searchText = null;
        if (param.getSearchText() != null) {
            searchText = param.getSearchText();
        }
        // getAllots receives the tenant, both org lists and the search text, which stays null when
        // none is given.
        resultList = baseMapper.getAllots(InvocationInfoProxy.getTenantid(), commonOrgIds, departmentIds, searchText);

        // Passing param applies the schedule and bill filters in memory, and a null report date
        // judges the flags against the current month.
        List<HonouragreementCompletionVO> collect = integrateData(resultList, param, null);
        page.setCurrent(param.getPageIndex());
        // The total is the size after filtering, so the page count reflects only the rows that
        // were kept.
        page.setTotal(collect.size());
        // This pages the filtered list with a 1-based pageIndex. With pageSize 10 and 25 rows,
        // page 2 gets rows 10 to 20, page 3 gets rows 20 to 25, and page 4 gets nothing.
        if (param.getPageSize() * (param.getPageIndex() - 1) >= collect.size()) {
            page.setRecords(new ArrayList<>());
        } else if (param.getPageSize() * param.getPageIndex() - 1 >= collect.size()) {

            // subList is a view over collect, so the page shares the row objects, and the totals
            // on row 0 appear only on the first page.
            List<HonouragreementCompletionVO> subList = collect.subList(param.getPageSize() * (param.getPageIndex() - 1), collect.size());
            page.setRecords(subList);
        } else {
            List<HonouragreementCompletionVO> subList = collect.subList(param.getPageSize() * (param.getPageIndex() - 1), param.getPageSize() * param.getPageIndex());

            page.setRecords(subList);
        }


        return page;
    }

    /**
     *整合每个合同数据，
     * 重点在于整合三个表的数据，
     */
    private List<HonouragreementCompletionVO> integrateData(List<HonouragreementCompletionVO> resultList,QueryParam param,String reportDate) {
        // Works out a month window, loads the three kinds of records created in it, sets each
        // row's three completion flags and the five totals, then applies optional schedule and
        // bill filters from param. Rows are changed in place, and the totals land on the first row
        // that survives the filters.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar  calendar = Calendar.getInstance();
        String time1 = null;
        String time2 = null;
        // reportDate, as yyyy-MM, fixes the month; with null, the current month is formatted and
        // parsed back, which drops the day. Either way time1 is the first day of the month and
        // time2 the first day of the next, so a December month runs to the first of January of the
        // next year.
        if (reportDate!=null){
            String time = reportDate;
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTime(date1);
            calendar.add(Calendar.MONTH,1);
            date2 = calendar.getTime();
            time1 = format2.format(date1);
            time2 = format2.format(date2);

        }else {
            String time = format.format(new Date());
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTime(date1);
            calendar.add(Calendar.MONTH,1);
            date2 = calendar.getTime();
            time1 = format2.format(date1);
            time2 = format2.format(date2);
        }

        QueryParam queryParam = new QueryParam();
        Map<String, Parameter> params = queryParam.getParams();

        params.put("dr",new Parameter("eq",0));
        // Records are selected by creation time between the two day strings, and the same query is
        // reused for all three services.
        params.put("createTime",new Parameter("between",time1 + ',' + time2));
        LinkedHashMap<String, String> orderMap = queryParam.getOrderMap();
        // Ascending creation time means that when several records match one row, the one created
        // last in the month decides the flag.
        orderMap.put("createTime","asc");
        //三张表中创建时间在这个月中的数据
        List<HonouragreementRiskMonitorEntity> honouragreementRiskMonitorEntities = IHonouragreementRiskMonitorService.queryList(queryParam, false);
        List<DurationManagementEntity> durationManagementEntities = durationManagementService.queryList(queryParam, false);
        List<MajorRiskAccountEntity> majorRiskAccountEntities = majorRiskAccountService.queryList(queryParam, false);
        // The totals are AtomicIntegers because they are updated inside lambdas, which can only
        // capture effectively final variables.
        AtomicInteger noProjectCompletedNum = new AtomicInteger();
        AtomicInteger noContractCompletedNum = new AtomicInteger();
        AtomicInteger noMonitorCompletedNum = new AtomicInteger();
        AtomicInteger noDurationManagementCompletedNum = new AtomicInteger();
        AtomicInteger noMajorRiskAccountCompletedNum = new AtomicInteger();
        // Holds the project ids already counted, so noProjectCompletedNum counts each project that
        // has an unfinished contract only once.
        ArrayList<Long> longArrayList = new ArrayList<>();//存储项目id
        List<HonouragreementCompletionVO> collect = resultList.stream().map(vo -> {
            // Flags and counters are filled for every row, against the report month when one is
            // given and the current month otherwise.
            {

                // Monitor records belong to a contract through contractId, which is compared with
                // the row's id; records without a contract id are skipped.
                honouragreementRiskMonitorEntities.stream().forEach(honouragreementRiskMonitorEntity -> {
                    Long contractId = honouragreementRiskMonitorEntity.getContractId();
                    if (contractId!=null) {
                        if (vo.getId()==contractId.longValue()){
                            // A flag becomes "是" only for a record with billState 3 whose
                            // effective time falls in the report month, or today's calendar month
                            // when none is given. Any other matching
                            // record sets "否". A contract with no record in the month keeps null,
                            // and the checks below count null as done.
                            if (honouragreementRiskMonitorEntity.getBillEffectiveTime()!=null){
                                String currentDate = format.format(new Date());
                                if (reportDate!=null){
                                    currentDate = reportDate;
                                }
                                String billEffectiveTime = format.format(honouragreementRiskMonitorEntity.getBillEffectiveTime());
                                if (honouragreementRiskMonitorEntity.getBillState()==3 && currentDate.equals(billEffectiveTime)){
                                    vo.setIsMonitorCompleted("是");
                                }else {
                                    vo.setIsMonitorCompleted("否");
                                }
                            }else {
                                vo.setIsMonitorCompleted("否");
                            }

                        }
                    }

                });
                // A row adds to a per-type count only when its flag ended as 否; rows left null or
                // set to 是 add nothing.
                if ("否".equals(vo.getIsMonitorCompleted())){
                    noMonitorCompletedNum.set(noMonitorCompletedNum.get() + 1);
                }


                durationManagementEntities.stream().forEach(durationManagementEntity -> {
                    Long contractId = durationManagementEntity.getContractId();
                    if (contractId!=null) {
                        if (vo.getId()==contractId.longValue()){
                            if (durationManagementEntity.getBillEffectiveTime()!=null){
                                String currentDate = reportDate != null ? reportDate : format.format(new Date());
                                String billEffectiveTime = format.format(durationManagementEntity.getBillEffectiveTime());
                                if (durationManagementEntity.getBillState()==3 && currentDate.equals(billEffectiveTime)){
                                    vo.setIsDurationManagementCompleted("是");
                                }else {
                                    vo.setIsDurationManagementCompleted("否");
                                }
                            }else {
                                vo.setIsDurationManagementCompleted("否");
                            }

                        }
                    }

                });
                if ("否".equals(vo.getIsDurationManagementCompleted())){
                    noDurationManagementCompletedNum.set(noDurationManagementCompletedNum.get() + 1);
                }


                // Major-risk records are matched by org rather than by contract, so one record
                // flags every row of that org.
                majorRiskAccountEntities.stream().forEach(majorRiskAccountEntity -> {
                    Long orgId = majorRiskAccountEntity.getOrgId();
                    if (orgId!=null) {
                        if (vo.getOrgId()==orgId.longValue()){
                            if (majorRiskAccountEntity.getBillEffectiveTime()!=null){
                                String currentDate = reportDate != null ? reportDate : format.format(new Date());
                                String billEffectiveTime = format.format(majorRiskAccountEntity.getBillEffectiveTime());
                                if (majorRiskAccountEntity.getBillState()==3 && currentDate.equals(billEffectiveTime)){
                                    vo.setIsMajorRiskAccountCompleted("是");
                                }else {
                                    vo.setIsMajorRiskAccountCompleted("否");
                                }
                            }else {
                                vo.setIsMajorRiskAccountCompleted("否");
                            }

                        }
                    }

                });
                if ("否".equals(vo.getIsMajorRiskAccountCompleted())){
                    noMajorRiskAccountCompletedNum.set(noMajorRiskAccountCompletedNum.get() + 1);
                }

                // A row counts as unfinished when any flag is not 是 and not null. For example,
                // three such rows in projects 7, 7 and 9 raise the contract count to 3 and the
                // project count to 2.
                if (("是".equals(vo.getIsMonitorCompleted())||vo.getIsMonitorCompleted()==null)
                        &&("是".equals(vo.getIsMajorRiskAccountCompleted())||vo.getIsMajorRiskAccountCompleted()==null)
                        &&("是".equals(vo.getIsDurationManagementCompleted())||vo.getIsDurationManagementCompleted()==null)){

                }else {
                    noContractCompletedNum.set(noContractCompletedNum.get() + 1);
                    boolean flag = true;
                    for (Long aLong:longArrayList){
                        // Objects.equals treats two null project ids as equal, so all rows without
                        // a project count as one project.
                        if (Objects.equals(aLong, vo.getProjectId())){
                            flag = false;
                        }
                    }
                    if (flag){
                        longArrayList.add(vo.getProjectId());
                        noProjectCompletedNum.set(noProjectCompletedNum.get() + 1);
                    }
                }





            }


            return vo;
        }).filter(vo -> {
            // The totals are computed in map, ahead of the filters, so they cover every input row
            // and not only the rows that are kept.
            if (param.getParams().get("schedule") != null){

                String schedule = (String) param.getParams().get("schedule").getValue();
                // 已完成 keeps rows whose flags are each 是 or null. Any other value keeps rows with
                // at least one flag that is set and not 是, which the nested check reduces to for
                // flags set here.
                if ("已完成".equals(schedule)){

                    return ("是".equals(vo.getIsMonitorCompleted())||vo.getIsMonitorCompleted()==null)
                            &&("是".equals(vo.getIsMajorRiskAccountCompleted())||vo.getIsMajorRiskAccountCompleted()==null)
                            &&("是".equals(vo.getIsDurationManagementCompleted())||vo.getIsDurationManagementCompleted()==null);
                }else {
                    //否
                    if ("是".equals(vo.getIsMonitorCompleted())||vo.getIsMonitorCompleted()==null){
                        return !"是".equals(vo.getIsMajorRiskAccountCompleted())&&vo.getIsMajorRiskAccountCompleted()!=null
                                ||!"是".equals(vo.getIsDurationManagementCompleted())&&vo.getIsDurationManagementCompleted()!=null;

                    }else {
                        return true;
                    }
                }
            }
            return true;
        }).filter(vo -> {
            // bill keeps rows that have a record of a listed type, meaning a non-null flag. Three
            // names keep every row, two names need either flag of the pair, and one name needs its
            // own flag, where any name other than 履约风险监控 or 工期管理 is taken as major risk.
            if (param.getParams().get("bill") != null){
                String bill = (String) param.getParams().get("bill").getValue();
                String[] bills = bill.split(",");
                if (bills.length==3){
                    return true;
                }else if (bills.length==2){
                    boolean flag = true;//不包含风险监控
                    for (String s:bills){
                        if ("履约风险监控".equals(s)){
                            flag = false;
                        }
                    }
                    if(flag){
                        return vo.getIsDurationManagementCompleted()!=null||vo.getIsMajorRiskAccountCompleted()!=null;
                    }else{
                        for (String s:bills){
                            if ("工期管理".equals(s)){
                                flag = true;
                            }
                        }
                        if(flag){
                            return vo.getIsMonitorCompleted()!=null||vo.getIsDurationManagementCompleted()!=null;
                        }else{
                            return vo.getIsMonitorCompleted()!=null||vo.getIsMajorRiskAccountCompleted()!=null;
                        }

                    }
                }else if ("履约风险监控".equals(bills[0])){
                    return vo.getIsMonitorCompleted()!=null;

                }else if ("工期管理".equals(bills[0])){
                    return vo.getIsDurationManagementCompleted()!=null;
                }else {
                    return vo.getIsMajorRiskAccountCompleted()!=null ;
                }

            }
            return true;
        }).collect(Collectors.toList());

        // The five totals go on the first kept row only; when no rows are left they are dropped,
        // and the later rows keep whatever those fields held before.
        if (collect!=null && collect.size()>0){
            HonouragreementCompletionVO honouragreementCompletionVO = collect.get(0);
            honouragreementCompletionVO.setProjectNumber(noProjectCompletedNum.get());
            honouragreementCompletionVO.setContractNumber(noContractCompletedNum.get());
            honouragreementCompletionVO.setNoMonitorCompletedNumber(noMonitorCompletedNum.get());
            honouragreementCompletionVO.setNoDurationManagementCompletedNumber(noDurationManagementCompletedNum.get());
            honouragreementCompletionVO.setNoMajorRiskAccountCompletedNumber(noMajorRiskAccountCompletedNum.get());
        }

        return collect;
    }
}
