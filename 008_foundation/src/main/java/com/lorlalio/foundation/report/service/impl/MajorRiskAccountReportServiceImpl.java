/*
 * Builds a major-risk account report, either as a snapshot in an Elasticsearch index or as a live
 * page read from the database mapper. saveESData records a report header row, loads every row for
 * the caller's tenant through the mapper and bulk-indexes them, each tagged with the new report
 * id. queryPage reads from that index when the "range" parameter is "es", filtered by report id;
 * otherwise it runs countAll and queryList with paging. Both branches limit results to the child
 * organisations of the caller's org from InvocationInfoProxy. Afterwards each record gets the name
 * of the second-level organisation its org sits under.
 */
package com.lorlalio.foundation.report.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.honouragreement.service.IMajorRiskAccountDetailService;
import com.lorlalio.foundation.honouragreement.service.IMajorRiskAccountService;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.report.bean.IncontractReportEntity;
import com.lorlalio.foundation.report.mapper.MajorRiskAccountReportMapper;
import com.lorlalio.foundation.report.service.IIncontractReportService;
import com.lorlalio.foundation.report.service.IMajorRiskAccountReportService;
import com.lorlalio.foundation.report.vo.MajorRiskAccountReportVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.IOException;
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
import org.elasticsearch.search.sort.FieldSortBuilder;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("majorRiskAccountReportService")
public class MajorRiskAccountReportServiceImpl implements IMajorRiskAccountReportService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Index name shared by the bulk writes in saveESData and the searches in queryPage, so both
     * must keep the same value to see the same documents.
     */
    private static final String ESMajorRiskAccountReport = "ejc_zjkj_honouragreement_major_risk_account";

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IIncontractService incontractService;

    @Autowired
    private IIncontractReportService incontractReportService;

    @Autowired
    private IMajorRiskAccountReportService majorRiskAccountReportService;

    @Autowired
    private IMajorRiskAccountService majorRiskAccountService;

    @Autowired
    private IMajorRiskAccountDetailService majorRiskAccountDetailService;

    @Autowired
    private RestHighLevelClient client;

    /**
     * Mapper whose queryList and countAll both take a plain parameter map, so the keys put into
     * that map must match the names the mapper expects.
     */
    @Autowired
    private MajorRiskAccountReportMapper mapper;

    /**
     * Writes the report header first, then indexes one document per mapper row, and returns
     * success only when every document was accepted.
     */
    @Override
    public CommonResponse<String> saveESData(String reportName) {
        IncontractReportEntity reportEntity = new IncontractReportEntity();
        SimpleDateFormat format = new SimpleDateFormat("YYYY-MM-dd hh:mm:ss");
        String curDate = format.format(new Date());
        reportEntity.setReportName(reportName);
        reportEntity.setReportType("重大风险台账");
        // The header's reportTime is the year and month only, as a four-digit year, a hyphen and a
        // two-digit month; it is the second formatted value that is stored.
        format = new SimpleDateFormat("yyyy-MM");
        curDate = format.format(new Date());
        reportEntity.setReportTime(curDate);
        // The id is generated here so that the header row and every indexed document carry the
        // same value, which queryPage later matches on "reportId".
        Long reportId = IdWorker.getId();
        reportEntity.setId(reportId);
        // The header row is saved before the rows are queried or indexed, so it already exists if
        // a later step throws.
        incontractReportService.saveOrUpdate(reportEntity,false);
        QueryParam param = new QueryParam();
        Map<String, Object> paramMapper = new HashMap<>();
        // Every filter is null and no "startLine" key is set, so the mapper is asked for all rows
        // of the tenant, with no org scope and no paging.
        paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());
        paramMapper.put("commonOrgIds", null);
        paramMapper.put("departmentIds", null);
        paramMapper.put("projectId", null);
        paramMapper.put("orgId", null);
        paramMapper.put("searchText", null);
        paramMapper.put("riskGrade", null);
        paramMapper.put("riskClassify", null);
        paramMapper.put("completionStatus", null);
        List<MajorRiskAccountReportVO> list = mapper.queryList(paramMapper);
        BulkRequest bulkRequest = new BulkRequest();
        for (MajorRiskAccountReportVO majorRiskAccountReportVOS : list) {
            try {
                // The row is copied and then turned into a Map, because IndexRequest.source takes
                // a map and the extra "reportId" key has to be added to it.
                MajorRiskAccountReportVO majorRiskAccountReportVO = BeanMapper.map(majorRiskAccountReportVOS, MajorRiskAccountReportVO.class);
                Map<String, Object> dataMap = BeanMapper.map(majorRiskAccountReportVO, Map.class);
                dataMap.put("reportId", reportId);
                // No document id is set, so Elasticsearch generates one; running the report again
                // adds a new set of documents under a new reportId and leaves earlier ones in
                // place.
                IndexRequest indexRequest = new IndexRequest(ESMajorRiskAccountReport);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            } catch (Exception e) {
                logger.error("生成重大风险台账报表统计数据异常，", e);
                throw new BusinessException("生成重大风险台账报表统计数据异常");
            }
        }
        try {
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);//设置立刻刷新es数据
            // An empty bulk request fails validation in the client, so when the tenant has no rows
            // the call is skipped and the report still succeeds with no documents.
            if (bulkRequest.numberOfActions() > 0) {
                BulkResponse bulkResponse = client.bulk(bulkRequest, RequestOptions.DEFAULT);
                // hasFailures is true even if only some items failed; documents that were accepted
                // stay in the index, but the method still throws.
                if (bulkResponse.hasFailures()) {
                    logger.info("生成ES数据失败:---->" + bulkResponse.buildFailureMessage());
                    throw new BusinessException("生成ES数据失败:---->" + bulkResponse.buildFailureMessage());
                }
            }
        } catch (IOException e) {
            logger.info("生成ES数据失败:---->" + e.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
        }
        logger.info("***********生成重大风险台账报表统计执行 完事 *********** ");
        return CommonResponse.success("生成重大风险台账报表统计成功");

    }

    /**
     * Unwraps an RPC response. When isMustSuc is true and the call failed, it throws with errMsg,
     * or with a default message if errMsg is blank. Otherwise it returns getData() whatever the
     * outcome, which may be null.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * Returns one page of report rows from either source, then fills in org names on whatever
     * records were found.
     */
    @Override
    public IPage<MajorRiskAccountReportVO> queryPage(QueryParam param) {
        IPage<MajorRiskAccountReportVO> page = new Page<>();
        Map<String, Parameter> params = param.getParams();
        // "range" is removed in both branches, so it never reaches later filters or the mapper's
        // parameters.
        if (param.getParams().get("range")!=null && "es".equals(param.getParams().get("range").getValue().toString())){
            param.getParams().remove("range");
            SearchRequest searchRequest = new SearchRequest(new String[] {ESMajorRiskAccountReport});
            SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
            //设置ES Bool查询
            BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
            // In the Elasticsearch branch "reportId" is required; if it is missing, this line
            // throws a NullPointerException outside the try block below.
            String reportId = param.getParams().get("reportId").getValue().toString();
            boolQuery.must(QueryBuilders.matchQuery("reportId", reportId));

            //查询条件项目ID
            if (param.getParams().get("projectId") != null) {
                String projectId = params.get("projectId").getValue().toString();
                boolQuery.must(QueryBuilders.matchQuery("projectId", projectId));
            }
            if (param.getParams().get("orgId") != null) {
                String orgId = params.get("orgId").getValue().toString();
                boolQuery.must(QueryBuilders.matchQuery("orgId", orgId));
            }
            if (param.getParams().get("riskGrade") != null) {
                String riskGrade = param.getParams().get("riskGrade").getValue().toString();
                boolQuery.must(QueryBuilders.matchQuery("riskGrade", riskGrade));
            }
            if (param.getParams().get("riskClassify") != null) {
                String riskClassify = param.getParams().get("riskClassify").getValue().toString();
                boolQuery.must(QueryBuilders.matchQuery("riskClassify", riskClassify));
            }
            if (param.getParams().get("completionStatus") != null) {
                String completionStatus = param.getParams().get("completionStatus").getValue().toString();
                boolQuery.must(QueryBuilders.matchQuery("completionStatus", completionStatus));
            }
            if (param.getParams().get("signDate") != null) {
                // "signDate" is expected as "start,end". The two parts become the lower and upper
                // bounds of a range query, and both bounds are inclusive by default.
                String[] signDate = params.get("signDate").getValue().toString().split(",");
                boolQuery.must(QueryBuilders.rangeQuery("signDate").from(signDate[0]).to(signDate[1]));
            }
            if (param.getParams() != null && param.getParams().get("projectStatus")!=null) {
                // "projectStatus" is a comma-separated list, and a terms query matches a document
                // that has any one of the values.
                boolQuery.must(QueryBuilders.termsQuery("projectStatus",param.getParams().get("projectStatus").getValue().toString().split(",")));
            }
            try {
                List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
                List<Long> commonOrgIds = new ArrayList<>();
                List<Long> departmentIds = new ArrayList<>();
                // The current org's children are split in two: orgType 5 goes to departments and
                // every other type goes to commonOrgIds.
                orgVOList.stream().forEach(org -> {
                    // orgType 5 is a project department
                    if (5 == org.getOrgType().intValue()) {
                        departmentIds.add(org.getId());
                    } else {
                        commonOrgIds.add(org.getId());
                    }
                });
                // Only one list becomes a filter. For example, children 11 (type 1) and 12 (type
                // 5) give a filter of orgId in [11], and 12 is ignored. If there are no children,
                // no org filter is added.
                if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("orgId",commonOrgIds));
                }else if (CollectionUtils.isNotEmpty(departmentIds)){
                    boolQuery.must(QueryBuilders.termsQuery("projectDepartmentId",departmentIds));
                }
                // The seven phrase-prefix clauses sit inside a nested bool that is added as a
                // must, so at least one of those fields has to start with the search text.
                if (StringUtils.isNotBlank(param.getSearchText())) {
                    BoolQueryBuilder shouldBuilder = QueryBuilders.boolQuery();
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("projectName", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("riskMemo", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("riskGrade", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("riskClassify", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("precontrolStep", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("riskControlDefuseTarget", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("workProgress", param.getSearchText()));
                    boolQuery.must(shouldBuilder);
                }
                sourceBuilder.query(boolQuery);
                // 锁定排序字段
                sourceBuilder.sort(new FieldSortBuilder("createTime").order(SortOrder.DESC));
                Integer pageIndex = param.getPageIndex();
                Integer pageSize = param.getPageSize();
                // 锁定起始页和总条数
                sourceBuilder.from(pageIndex <= 0 ? 0 : (pageIndex - 1) * pageSize);
                sourceBuilder.size(pageSize);
                // Without this setting Elasticsearch caps the reported total at 10,000, which
                // would make the page count wrong for large reports.
                sourceBuilder.trackTotalHits(true);
                sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));

                searchRequest.source(sourceBuilder);
                List<MajorRiskAccountReportVO> list = new ArrayList<>();
                //发送请求
                SearchResponse response = client.search(searchRequest,RequestOptions.DEFAULT);
                //处理响应
                SearchHits hits = response.getHits();
                // Each hit's source map is converted to the view object through fastjson, so
                // document field names must match the view object's property names.
                for (SearchHit hit : hits) {
                    JSONObject json = new JSONObject(hit.getSourceAsMap());
                    MajorRiskAccountReportVO vo = JSONObject.toJavaObject(json,MajorRiskAccountReportVO.class);
                    list.add(vo);
                }

                page.setCurrent(param.getPageIndex());
                page.setSize(param.getPageSize());
                page.setRecords(list);
                page.setTotal(hits.getTotalHits().value);
            }catch (Exception e){
                // Any failure in this block is rethrown wrapped as a BusinessException, including
                // a failed org lookup or a failed search.
                throw new BusinessException("查询全部记录索引失败，MSG：", e);
            }

        }else {
            // This is the database branch, which is used whenever "range" is absent or is anything
            // other than "es".
            if(param.getParams().get("range")!=null){
                param.getParams().remove("range");
            }
            // "projectName" is added to the caller's own fuzzy-field list, so the QueryParam
            // passed in is changed.
            List<String> fuzzyFields = param.getFuzzyFields();
            fuzzyFields.add("projectName");
            // The tenant id is also added to the caller's params as an "eq" parameter, in addition
            // to being placed in the mapper map below.
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            Long projectId = null;
            Long orgId = null;
            String searchText = null;
            String riskGrade = null;
            String riskClassify = null;
            String completionStatus = null;
            if (param.getParams().get("projectId") != null) {
                // A projectId or orgId that is not numeric throws NumberFormatException before any
                // query runs.
                projectId = Long.parseLong(param.getParams().get("projectId").getValue().toString());
            }
            if (param.getParams().get("orgId") != null) {
                orgId = Long.parseLong(param.getParams().get("orgId").getValue().toString());
            }
            if (param.getSearchText() != null) {
                searchText = param.getSearchText();
            }
            if (param.getParams().get("riskGrade") != null) {
                riskGrade = param.getParams().get("riskGrade").getValue().toString();
            }
            if (param.getParams().get("riskClassify") != null) {
                riskClassify = param.getParams().get("riskClassify").getValue().toString();
            }
            if (param.getParams().get("completionStatus") != null) {
                completionStatus = param.getParams().get("completionStatus").getValue().toString();
            }
            List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org -> {
                // orgType 5 is a project department
                if (5 == org.getOrgType().intValue()) {
                    departmentIds.add(org.getId());
                } else {
                    commonOrgIds.add(org.getId());
                }
            });
            Map<String, Object> paramMapper = new HashMap<>();
            paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());
            // Unlike the Elasticsearch branch, both org lists are passed to the mapper, even when
            // one of them is empty.
            paramMapper.put("commonOrgIds", commonOrgIds);
            paramMapper.put("departmentIds", departmentIds);
            paramMapper.put("projectId", projectId);
            paramMapper.put("orgId", orgId);
            paramMapper.put("searchText", searchText);
            paramMapper.put("riskGrade", riskGrade);
            paramMapper.put("riskClassify", riskClassify);
            paramMapper.put("completionStatus", completionStatus);
            // A pageIndex of -1 means no paging keys are set, so queryList returns every matching
            // row. For example, pageIndex 2 with pageSize 20 gives startLine 20, and a pageIndex
            // below 1 gives 0.
            if (param.getPageIndex() != -1) {
                long startLine = (param.getPageIndex() < 1 ? 0 : param.getPageIndex() - 1) * param.getPageSize();
                paramMapper.put("startLine", startLine);
                paramMapper.put("pageIndex", param.getPageIndex());
                paramMapper.put("pageSize", param.getPageSize());
            }
            if (param.getParams() != null && param.getParams().get("projectStatus")!=null) {
                // The raw "projectStatus" value is passed through unchanged, not split as it is in
                // the Elasticsearch branch.
                paramMapper.put("projectStatus",param.getParams().get("projectStatus").getValue());
            }
            if (param.getParams() != null && param.getParams().get("signDate")!=null ) {
                String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
                // only date characters may reach the raw SQL fragment
                String startDate = signDate[0].replaceAll("[^0-9\\-: ]", "");
                String endDate = signDate[1].replaceAll("[^0-9\\-: ]", "");
                // The mapper receives this as ready-made SQL text. Because quotes are stripped
                // from both bounds, neither value can end the quoted literal early; both bounds
                // are inclusive under BETWEEN.
                String sql = "and ( b.sign_date BETWEEN '" + startDate + "' and  '" + endDate + "')";
                paramMapper.put("signDate", sql);
            }
            // The count is taken first, and queryList runs only when it is positive, so an empty
            // result costs a single query.
            Long count = mapper.countAll(paramMapper);
            Integer pageIndex = params.get("pageIndex") != null ? Integer.parseInt(params.get("pageIndex").toString()) : 1;
            Integer pageSize = params.get("pageSize") != null ? Integer.parseInt(params.get("pageSize").toString()) : 10;
            Page<MajorRiskAccountReportVO> page1 = new Page<>(pageIndex, pageSize, count);
            List<MajorRiskAccountReportVO> majorRiskAccountReportVOS = new ArrayList<>();
            if (count > 0) {
                majorRiskAccountReportVOS = mapper.queryList(paramMapper);
            }
            // The returned page takes its index and size from the caller's QueryParam, not from
            // page1.
            page = new Page<>(param.getPageIndex(), param.getPageSize(), count);
            page.setRecords(majorRiskAccountReportVOS);
        }
        // Org names are filled in for results from both branches, but only when the page has
        // records.
        if (page.getRecords() != null && page.getRecords().size() > 0) {
            List<OrgVO> secondOrg = new ArrayList<>();
            //查询所有二级组织
            CommonResponse<OrgVO> rootOrg = iOrgApi.findOrgByTenantId(InvocationInfoProxy.getTenantid());
            if (rootOrg.isSuccess() && rootOrg.getData() != null) {
                CommonResponse<List<OrgVO>> secondOrgResponse = iOrgApi.getDirectChildrenByPid(rootOrg.getData().getId(), null);
                if (secondOrgResponse.isSuccess() && secondOrgResponse.getData().size() > 0) {
                    secondOrg = secondOrgResponse.getData();
                }
            }

            // Names are cached per orgId, so a repeated orgId skips detailById; an orgId that
            // matched no second-level org is not cached and is looked up again each time.
            Map<Long, String> orgMap = new HashMap<>();
            for (MajorRiskAccountReportVO vo : page.getRecords()) {
                if (StringUtils.isNotBlank(vo.getOrgId())) {
                    Long orgId = Long.parseLong(vo.getOrgId());
                    if (orgMap.get(orgId) != null) {
                        vo.setOrgName(orgMap.get(orgId));
                    } else {
                        //查询机构树
                        CommonResponse<OrgVO> orgResponse = iOrgApi.detailById(orgId);
                        if (orgResponse.isSuccess() && orgResponse.getData() != null) {
                            String innerCode = orgResponse.getData().getInnerCode();
                            for (OrgVO orgVO : secondOrg) {
                                // A record's org counts as being under a second-level org when its
                                // inner code contains that org's inner code. For example, code
                                // "XY" matches a second-level org with code "X". The first match
                                // in list order wins.
                                if (innerCode.contains(orgVO.getInnerCode())) {
                                    vo.setOrgName(orgVO.getName());
                                    orgMap.put(orgId, orgVO.getName());
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        }
        // In the Elasticsearch branch an exception is thrown rather than a page returned; in the
        // database branch the page always carries the count, even when there are no records.
        return page;
    }

}
