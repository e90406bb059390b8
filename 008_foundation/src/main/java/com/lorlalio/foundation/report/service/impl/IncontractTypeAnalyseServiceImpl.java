/*
 * Builds a contract-type analysis report for the current tenant, in two ways. In the first, the
 * write methods save a report header and bulk-index the mapper's contract rows into one
 * Elasticsearch index, tagged with the header's generated id. queryList then reads either that
 * snapshot, through aggregations filtered by reportId, or live totals straight from the mapper.
 * Both read paths limit results to the current org's children and pass per-type totals to
 * processData, which emits seven fixed type rows plus a subtotal numbered 8.
 * dealContractualModelData then inserts one sub-row per contractual-model dictionary entry right
 * after the first row. Finally, amounts are scaled down by 10000 and count shares are recomputed
 * against the subtotal.
 */
package com.lorlalio.foundation.report.service.impl;

import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.report.bean.IncontractReportEntity;
import com.lorlalio.foundation.report.mapper.IncontractTypeAnalyseMapper;
import com.lorlalio.foundation.report.service.IIncontractReportService;
import com.lorlalio.foundation.report.service.IIncontractTypeAnalyseService;
import com.lorlalio.foundation.report.vo.IncontractTypeAnalysePushESVO;
import com.lorlalio.foundation.report.vo.IncontractTypeAnalyseReportVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.utils.ComputeUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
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
 * A Spring bean registered under an explicit name. Every collaborator is field-injected, and the
 * bean keeps no per-call state in fields, so concurrent requests share only the injected services.
 */
@Service("incontractTypeAnalyseService")
public class IncontractTypeAnalyseServiceImpl implements IIncontractTypeAnalyseService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * This index name is shared by the bulk writes in saveESData and addESData and by both
     * searches in queryList, so changing it moves readers and writers together.
     */
    private static final String ESTypeAnalyse = "ejc_zjkj_incontract_type_analyse";

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private IIncontractService incontractService;

    @Autowired
    private IIncontractReportService incontractReportService;

    /**
     * The client is used synchronously for the bulk writes and the two aggregation searches; its
     * transport failures surface as IOException.
     */
    @Autowired
    private RestHighLevelClient client;

    /**
     * The mapper receives plain maps keyed by tenantId, signDate, startSignDate, endSignDate and
     * the two org id lists, so the keys built below must match the names it reads.
     */
    @Autowired
    private IncontractTypeAnalyseMapper mapper;

    /**
     * Saves a report header named by the caller and stamped with the current year-month. It then
     * indexes every mapper row for the current calendar year under that header's id and returns
     * success once the bulk call has not thrown.
     */
    @Override
    public CommonResponse<String> saveESData(String reportName) {
        IncontractReportEntity reportEntity = new IncontractReportEntity();
        reportEntity.setReportName(reportName);
        reportEntity.setReportType("承包类型分析");
        // A new formatter is built per call because SimpleDateFormat is not thread-safe; the stamp
        // is a four-digit year, a hyphen and a two-digit month.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
        String curDate= format2.format( new Date());
        reportEntity.setReportTime(curDate);
        // The id is generated before saving so the same value can go on the header and, as a
        // string, on every indexed document; queryList later matches on that string.
        Long reportId = IdWorker.getId();
        reportEntity.setId(reportId);
        incontractReportService.saveOrUpdate(reportEntity, false);

        SimpleDateFormat format3 = new SimpleDateFormat("yyyy");
        // Only the year goes to the mapper, under signDate, and the range keys are never set here,
        // which is the opposite of addESData.
        String curDate3= format3.format( new Date());
        // 查询承包类型分析数据，写入es索引
        Map<String, Object> paramMapper = new HashMap<>();
        // 签订日期-本年
        paramMapper.put("signDate", curDate3);
        paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());
        List<IncontractTypeAnalysePushESVO> list = mapper.getList(paramMapper);
        BulkRequest bulkRequest = new BulkRequest();
        for (IncontractTypeAnalysePushESVO vo : list) {
            // Any row that fails to convert aborts the whole run with a BusinessException before
            // anything is sent, because the bulk call only happens after the loop.
            try {
                // BeanMapper turns the VO into a field map that becomes the document source.
                // reportId is put afterwards, so it replaces any field of the same name.
                Map<String, Object> dataMap = BeanMapper.map(vo, Map.class);
                dataMap.put("reportId", reportId.toString());
                IndexRequest indexRequest = new IndexRequest(ESTypeAnalyse);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            } catch (Exception e) {
                logger.error("生成承包类型分析数据异常，", e);
                throw new BusinessException("生成承包类型分析数据异常");
            }
        }
        try {
            // IMMEDIATE refresh makes the new documents searchable as soon as bulk returns, so a
            // queryList call straight after this one can find them.
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
            // The Elasticsearch client rejects a BulkRequest with no actions, so the call is
            // skipped when the mapper returned no rows; the header is still saved and success is
            // returned.
            if (bulkRequest.numberOfActions() > 0) { client.bulk(bulkRequest, RequestOptions.DEFAULT); }
        } catch (IOException e) {
            // Transport failures are rethrown as a BusinessException that carries only the
            // IOException's message text.
            logger.info("生成ES数据失败:---->" + e.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
        }

        logger.info("***********生成承包类型分析执行 完事 *********** ");
        return CommonResponse.success("生成承包类型分析成功");
    }

    /**
     * Follows the same flow as saveESData, but for a caller-given period. curDate becomes the
     * report time and the suffix of the generated report name, and signDate must have the form
     * "start,end".
     */
    @Override
    public CommonResponse<String> addESData(String curDate,String signDate) {

        IncontractReportEntity reportEntity = new IncontractReportEntity();
        reportEntity.setReportName("承包类型分析（自动）" + curDate);
        reportEntity.setReportType("承包类型分析");
        reportEntity.setReportTime(curDate);
        Long reportId = IdWorker.getId();
        reportEntity.setId(reportId);
        incontractReportService.saveOrUpdate(reportEntity, false);

        // 查询承包类型分析数据，写入es索引
        Map<String, Object> paramMapper = new HashMap<>();
        // 签订日期范围，格式为"开始,结束"
        paramMapper.put("startSignDate", signDate.split(",")[0]);
        // For "a,b" the mapper gets start a and end b. A value without a comma throws
        // ArrayIndexOutOfBoundsException at this point, which is after the header was saved, and
        // text after a second comma is ignored.
        paramMapper.put("endSignDate", signDate.split(",")[1]);
        paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());
        // Unlike saveESData, no year-only signDate key is set, so the mapper sees only the range
        // keys.
        List<IncontractTypeAnalysePushESVO> list = mapper.getList(paramMapper);
        BulkRequest bulkRequest = new BulkRequest();
        for (IncontractTypeAnalysePushESVO vo : list) {
            try {
                Map<String, Object> dataMap = BeanMapper.map(vo, Map.class);
                dataMap.put("reportId", reportId.toString());
                IndexRequest indexRequest = new IndexRequest(ESTypeAnalyse);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            } catch (Exception e) {
                logger.error("生成承包类型分析数据异常，", e);
                throw new BusinessException("生成承包类型分析数据异常");
            }
        }
        try {
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
            // Uses the same empty-bulk guard and immediate refresh as saveESData.
            if (bulkRequest.numberOfActions() > 0) { client.bulk(bulkRequest, RequestOptions.DEFAULT); }
        } catch (IOException e) {
            logger.info("生成ES数据失败:---->" + e.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
        }

        logger.info("***********生成承包类型分析执行 完事 *********** ");
        return CommonResponse.success("生成承包类型分析成功");
    }

    /**
     * Returns rows in display order: row 1, its contractual-model sub-rows numbered 1.1, 1.2 and
     * so on, rows 2 to 7, then the subtotal. With range=es it aggregates the stored snapshot
     * chosen by reportId; otherwise it queries the mapper live. Amounts come back divided by
     * 10000.
     */
    @Override
    public List<IncontractTypeAnalyseReportVO> queryList(QueryParam param) {
        List<IncontractTypeAnalyseReportVO> resultList = new ArrayList<>();
        List<IncontractTypeAnalyseReportVO> contractualModelReportVOS = new ArrayList<>();
        Map<Long, String> contractualModelMap = new HashMap<>();
        // Maps contractual-model dictionary ids to names. On a failed call or empty data the map
        // stays empty, and later no sub-rows are added.
        CommonResponse<List<DefdocDetailVO>> contractualModeldefdocVo = defdocApi.getDefDocByDefCode("zjkj-contractualModel");
        if (contractualModeldefdocVo.isSuccess() && contractualModeldefdocVo.getData().size() > 0) {
            for (DefdocDetailVO vo : contractualModeldefdocVo.getData()) {
                contractualModelMap.put(vo.getId(), vo.getName());
            }
        }
        // 如果有es标志，查询承包类型分析索引，聚合查询
        if (param.getParams().get("range") != null && "es".equals(param.getParams().get("range").getValue().toString())) {
            // Removing the flag changes the caller's QueryParam, so range=es is gone from it after
            // this call.
            param.getParams().remove("range");
            // 业务数据聚合查询：找到原始数据定义为索引
            SearchRequest searchRequest = new SearchRequest(new String[] {ESTypeAnalyse});
            SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
            // 构建组合查询器，各种查询条件写到 boolQuery
            BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
            // 确定唯一报表查询
            String reportId = param.getParams().get("reportId").getValue().toString();
            // reportId is required in this branch. Reading a missing entry throws
            // NullPointerException, and because that read sits before the try, it is not wrapped
            // in a BusinessException.
            boolQuery.must(QueryBuilders.matchQuery("reportId", reportId));
            // 加租户
            boolQuery.must(QueryBuilders.matchQuery("tenantId", InvocationInfoProxy.getTenantid()));
            try {
                // 取当前组织的下级组织，org_type=5的为项目部
                List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
                List<Long> commonOrgIds = new ArrayList<>();
                List<Long> departmentIds = new ArrayList<>();
                orgVOList.stream().forEach(org -> {
                    if (5 == org.getOrgType()) {
                        departmentIds.add(org.getId());
                    } else {
                        commonOrgIds.add(org.getId());
                    }
                });
                // General org ids take precedence. If any child is not a project department, only
                // orgId is filtered and the department ids are ignored; with no children at all,
                // no org filter is added and the search covers every document of this report and
                // tenant.
                if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("orgId", commonOrgIds));
                } else if (CollectionUtils.isNotEmpty(departmentIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("projectDepartmentId", departmentIds));
                }

                // 签订日期的范围查询（含头尾）
                if(param.getParams().get("signDate")!=null){
                    // signDate must contain a comma; a value without one throws, and the catch
                    // below turns that into a BusinessException.
                    String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
                    boolQuery.must(QueryBuilders.rangeQuery("signDate").from(signDate[0]).to(signDate[1]));
                }

                // 按合同类型分组聚合
                TermsAggregationBuilder field = AggregationBuilders.terms("terms_id").field("type.keyword");
                // 聚合度量，按合同类型汇总合同金额
                AggregationBuilder sumAge = AggregationBuilders.sum("sum_contractAmount").field("contractAmount");
                // 在里面加聚合度量
                field.subAggregation(sumAge);
                // The second search reuses the names terms_id and sum_contractAmount, so both
                // result loops read buckets and sums the same way.
                sourceBuilder.aggregation(field);

                sourceBuilder.query(boolQuery);
                sourceBuilder.from(0);
                sourceBuilder.size(1000);
                sourceBuilder.trackTotalHits(true);
                sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
                searchRequest.source(sourceBuilder);

                List<IncontractTypeAnalyseReportVO> list = new ArrayList<>();
                // 执行 查询
                SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
                // The cast to ParsedStringTerms relies on the grouping field being a keyword
                // field, which yields string bucket keys.
                ParsedStringTerms termsName = response.getAggregations().get("terms_id");
                List<? extends Terms.Bucket> buckets = termsName.getBuckets();
                // 遍历聚合结果
                for (Terms.Bucket name : buckets) {
                    // 分组的合同类型
                    String key = (String) name.getKey();
                    // 该类型的合同金额之和
                    NumericMetricsAggregation.SingleValue sum = name.getAggregations().get("sum_contractAmount");
                    double value = sum.value();
                    IncontractTypeAnalyseReportVO vo = new IncontractTypeAnalyseReportVO();
                    // The bucket's document count becomes the contract count, narrowed from long
                    // to int.
                    vo.setContractNumber((int)name.getDocCount());
                    vo.setContractType(key);
                    // BigDecimal.valueOf uses the double's shortest string form, so a sum of
                    // 1234.5 stays 1234.5 instead of picking up binary noise.
                    vo.setContractAmount(BigDecimal.valueOf(value));
                    list.add(vo);
                    logger.info("name , count {} {}", key, value);
                }
                // processData fills in missing types as zero rows and appends the subtotal; bucket
                // types outside its fixed list are dropped.
                resultList = processData(list);

                // 增加合同性质

                boolQuery.must(QueryBuilders.matchQuery("type.keyword", "施工类合同"));
                // The clause added just before this builder narrows the shared boolQuery to the
                // construction type after the first search has run. As a result, these
                // contractual-model totals cover only construction contracts within the same
                // report, orgs and dates, which is why their sub-rows sit under row 1.
                SearchSourceBuilder sourceContractualModelBuilder = new SearchSourceBuilder();
                TermsAggregationBuilder fieldcontractualModel = AggregationBuilders.terms("terms_id").field("contractualModel.keyword");
                // 聚合度量，按合同性质汇总合同金额
                AggregationBuilder sumAgecontractualModel = AggregationBuilders.sum("sum_contractAmount").field("contractAmount");
                // 在里面加聚合度量
                fieldcontractualModel.subAggregation(sumAgecontractualModel);
                sourceContractualModelBuilder.aggregation(fieldcontractualModel);
                sourceContractualModelBuilder.query(boolQuery);
                sourceContractualModelBuilder.from(0);
                sourceContractualModelBuilder.size(1000);
                sourceContractualModelBuilder.trackTotalHits(true);
                sourceContractualModelBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
                SearchRequest searchContractualModelRequest = new SearchRequest(new String[] {ESTypeAnalyse});
                searchContractualModelRequest.source(sourceContractualModelBuilder);

                // 执行 查询
                SearchResponse responseContractualModel = client.search(searchContractualModelRequest, RequestOptions.DEFAULT);
                ParsedStringTerms termsContractualModelName = responseContractualModel.getAggregations().get("terms_id");
                List<? extends Terms.Bucket> bucketsContractualModel = termsContractualModelName.getBuckets();
                // 遍历聚合结果
                for (Terms.Bucket name : bucketsContractualModel) {
                    // 分组的合同性质id
                    String key = (String) name.getKey();
                    // 该性质的合同金额之和
                    NumericMetricsAggregation.SingleValue sum = name.getAggregations().get("sum_contractAmount");
                    double value = sum.value();
                    IncontractTypeAnalyseReportVO vo = new IncontractTypeAnalyseReportVO();
                    vo.setContractNumber((int)name.getDocCount());
                    // Bucket keys are dictionary ids stored as text. A non-numeric key throws
                    // NumberFormatException, which the catch wraps like any other failure.
                    vo.setContractualModel(Long.parseLong(key));
                    vo.setContractAmount(BigDecimal.valueOf(value));
                    contractualModelReportVOS.add(vo);
                    logger.info("name , count {} {}", key, value);
                }
            } catch (Exception e) {
                // Every exception in the block, including transport IOExceptions and the
                // BusinessException from getRespData, is rethrown as a new BusinessException built
                // with the original exception.
                throw new BusinessException("查询全部记录索引失败，MSG：", e);
            }
        } else {
            // 取当前组织的下级组织，org_type=5的为项目部
            List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org -> {
                if (5 == org.getOrgType()) {
                    departmentIds.add(org.getId());
                } else {
                    commonOrgIds.add(org.getId());
                }
            });
            Map<String, Object> paramMapper = new HashMap<>();
            String startSignDate = null;
            String endSignDate = null;
            // With a "start,end" signDate only the range keys carry values and signDate stays
            // absent. Without it, the current year goes in signDate and both range keys are put as
            // null.
            if(param.getParams().get("signDate")!=null){
                String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
                startSignDate = signDate[0];
                endSignDate = signDate[1];
            }else{
                // 签订日期-本年
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy");
                String curDate= format2.format( new Date());
                paramMapper.put("signDate", curDate);
            }
            paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());
            paramMapper.put("commonOrgIds", commonOrgIds);
            paramMapper.put("departmentIds", departmentIds);
            paramMapper.put("startSignDate", startSignDate);
            paramMapper.put("endSignDate", endSignDate);
            List<IncontractTypeAnalyseReportVO> incontractTypeAnalyseReportVOS = mapper.selectIncontractTypeAnalyseList(paramMapper);
            resultList = processData(incontractTypeAnalyseReportVOS);

            // 增加合同性质
            contractualModelReportVOS = mapper.selectContractualModelList(paramMapper);
        }
        // 按序号排序
        resultList.sort((o1, o2) -> {
            // processData numbers its rows with the strings 1 to 8, so lexicographic compareTo
            // matches numeric order and leaves the subtotal at index 7.
            return o1.getNum().compareTo(o2.getNum());});
        // Index 7 holds the subtotal. Its count is read before the sub-rows are inserted and shift
        // it, and it serves as the denominator for every count share below.
        BigDecimal sumContractNumber = new BigDecimal(resultList.get(7).getContractNumber().intValue());
        // This must run after the sort and before the scaling loop, because it also reads index 7
        // and computes amount shares on the unscaled amounts.
        dealContractualModelData(contractualModelReportVOS,resultList,contractualModelMap);
        for(IncontractTypeAnalyseReportVO incontractTypeAnalyseReportVO : resultList){
            // Amount shares were already computed on raw values, so scaling here leaves them
            // unchanged. Division by 10000 always terminates, so divide without a scale cannot
            // throw; for example, 1234500 becomes 123.45.
            incontractTypeAnalyseReportVO.setContractAmount(incontractTypeAnalyseReportVO.getContractAmount().divide(new BigDecimal(10000)));
            // Count shares are recomputed for every row, including sub-rows and the subtotal,
            // whose count over itself gives 100. For the seven type rows this repeats
            // processData's result, because both use the same total.
            BigDecimal contractNumberPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(new BigDecimal(incontractTypeAnalyseReportVO.getContractNumber().intValue()), sumContractNumber), new BigDecimal(100));
            incontractTypeAnalyseReportVO.setContractNumberPercentage(contractNumberPercentage);
        }

        return resultList;
    }

    /**
     * Builds one sub-row per dictionary entry and inserts them right after the first row of
     * resultList, which must still be the sorted eight-row list so that index 7 is the subtotal.
     * Shares are taken against the overall subtotal, not against row 1; for example, a subtotal of
     * 1000 and a model summing 300 gives 30.
     */
    private void dealContractualModelData(List<IncontractTypeAnalyseReportVO> contractualModelReportVOS,List<IncontractTypeAnalyseReportVO> resultList,Map<Long, String> contractualModelMap) {
        // 按合同性质建立映射
        Map<Long, IncontractTypeAnalyseReportVO> collect = contractualModelReportVOS.stream().collect(Collectors.toMap(IncontractTypeAnalyseReportVO::getContractualModel, Function.identity(), (key1, key2) -> key2));
        // 装载vo的集合
        List<IncontractTypeAnalyseReportVO> vos = new ArrayList<>();
        // 取小计行的金额和数量作为汇总
        BigDecimal sumContractAmount = resultList.get(7).getContractAmount();
        BigDecimal sumContractNumber = new BigDecimal(resultList.get(7).getContractNumber().intValue());
        // Sub-rows are numbered 1.1, 1.2 and so on in the HashMap's key iteration order, not the
        // dictionary's own order, and every entry takes a number whether or not it has data.
        Integer num = 1;
        for (Long key : contractualModelMap.keySet()) {
            // 字典中的合同性质有统计数据时，计算占比
            if (collect.containsKey(key)) {
                // The statistic row is reused and relabelled with the dictionary name; models that
                // have statistics but no dictionary entry get no row at all.
                IncontractTypeAnalyseReportVO vo = collect.get(key);
                // 类型名称取字典名称
                vo.setContractType(contractualModelMap.get(key));
                vo.setNum("1." + num);
                num++;
                BigDecimal contractAmountPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getContractAmount(), sumContractAmount), new BigDecimal(100));
                vo.setPercentage(contractAmountPercentage);

                BigDecimal contractNumberPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(new BigDecimal(vo.getContractNumber().intValue()), sumContractNumber), new BigDecimal(100));
                vo.setContractNumberPercentage(contractNumberPercentage);

                vos.add(vo);
            }else{
                // 没有统计数据的合同性质，金额和数量置0
                IncontractTypeAnalyseReportVO vo = new IncontractTypeAnalyseReportVO();
                // A dictionary model without statistics still gets a zero row, so every model is
                // listed.
                vo.setContractAmount(new BigDecimal(0));
                vo.setContractNumber(0);
                vo.setContractType(contractualModelMap.get(key));
                vo.setNum("1." + num);
                num++;
                vo.setContractualModel(key);
                vo.setContractNumberPercentage(new BigDecimal(0));
                vo.setPercentage(new BigDecimal(0));

                vos.add(vo);
            }
        }
        // 合同性质明细插在施工类合同之后
        resultList.addAll(1,vos);
    }


    /**
     * 按合同类型汇总并计算占比，末行为小计
     **/
    public List<IncontractTypeAnalyseReportVO> processData(List<IncontractTypeAnalyseReportVO> list) {
        // Lays out the seven fixed types in a set order with num 1 to 7. Each branch either reuses
        // the incoming row or adds a zero-amount placeholder whose null count becomes 0 in the
        // loop below, and incoming types outside the seven are left out of both the rows and the
        // totals.
        List<IncontractTypeAnalyseReportVO> vos = new ArrayList<>();
        // If a type appears more than once, the last row wins rather than the rows being summed.
        Map<String, IncontractTypeAnalyseReportVO> collect = list.stream().collect(Collectors.toMap(IncontractTypeAnalyseReportVO::getContractType, Function.identity(), (key1, key2) -> key2));
        BigDecimal sumContractAmount = BigDecimal.ZERO;
        BigDecimal sumContractAmountPercentage = BigDecimal.ZERO;
        Integer sumContractNumber = 0;
        // 施工类合同
        if (collect.containsKey("施工类合同")) {
            IncontractTypeAnalyseReportVO vo = collect.get("施工类合同");
            vo.setNum("1");
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount, vo.getContractAmount());
            // A null count adds nothing to the total, and the loop below sets it to 0.
            if(vo.getContractNumber()!=null){
                sumContractNumber = sumContractNumber.intValue() + vo.getContractNumber().intValue();
            }
        } else {
            IncontractTypeAnalyseReportVO vo = new IncontractTypeAnalyseReportVO();
            vo.setNum("1");
            vo.setContractType("施工类合同");
            vo.setContractAmount(BigDecimal.ZERO);
            vos.add(vo);
        }

        // 投资类合同
        if (collect.containsKey("投资类合同")) {
            IncontractTypeAnalyseReportVO vo = collect.get("投资类合同");
            vo.setNum("2");
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount, vo.getContractAmount());
            if(vo.getContractNumber()!=null){
                sumContractNumber = sumContractNumber.intValue() + vo.getContractNumber().intValue();
            }
        } else {
            IncontractTypeAnalyseReportVO vo = new IncontractTypeAnalyseReportVO();
            vo.setNum("2");
            vo.setContractType("投资类合同");
            vo.setContractAmount(BigDecimal.ZERO);
            vos.add(vo);
        }

        // 课题研发
        if (collect.containsKey("课题研发")) {
            IncontractTypeAnalyseReportVO vo = collect.get("课题研发");
            vo.setNum("3");
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount, vo.getContractAmount());
            if(vo.getContractNumber()!=null){
                sumContractNumber = sumContractNumber.intValue() + vo.getContractNumber().intValue();
            }
        } else {
            IncontractTypeAnalyseReportVO vo = new IncontractTypeAnalyseReportVO();
            vo.setNum("3");
            vo.setContractType("课题研发");
            vo.setContractAmount(BigDecimal.ZERO);
            vos.add(vo);
        }

        // 设计咨询
        if (collect.containsKey("设计咨询")) {
            IncontractTypeAnalyseReportVO vo = collect.get("设计咨询");
            vo.setNum("4");
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount, vo.getContractAmount());
            if(vo.getContractNumber()!=null){
                sumContractNumber = sumContractNumber.intValue() + vo.getContractNumber().intValue();
            }
        } else {
            IncontractTypeAnalyseReportVO vo = new IncontractTypeAnalyseReportVO();
            vo.setNum("4");
            vo.setContractType("设计咨询");
            vo.setContractAmount(BigDecimal.ZERO);
            vos.add(vo);
        }

        // 战略协议
        if (collect.containsKey("战略协议")) {
            IncontractTypeAnalyseReportVO vo = collect.get("战略协议");
            if(vo.getContractNumber()!=null){
                sumContractNumber = sumContractNumber.intValue() + vo.getContractNumber().intValue();
            }
            vo.setNum("5");
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount, vo.getContractAmount());
        } else {
            IncontractTypeAnalyseReportVO vo = new IncontractTypeAnalyseReportVO();
            vo.setNum("5");
            vo.setContractType("战略协议");
            vo.setContractAmount(BigDecimal.ZERO);
            vos.add(vo);
        }

        // 销售类合同
        if (collect.containsKey("销售类合同")) {
            IncontractTypeAnalyseReportVO vo = collect.get("销售类合同");
            if(vo.getContractNumber()!=null){
                sumContractNumber = sumContractNumber.intValue() + vo.getContractNumber().intValue();
            }
            vo.setNum("6");
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount, vo.getContractAmount());
        } else {
            IncontractTypeAnalyseReportVO vo = new IncontractTypeAnalyseReportVO();
            vo.setNum("6");
            vo.setContractType("销售类合同");
            vo.setContractAmount(BigDecimal.ZERO);
            vos.add(vo);
        }

        // 其它
        if (collect.containsKey("其它")) {
            IncontractTypeAnalyseReportVO vo = collect.get("其它");
            if(vo.getContractNumber()!=null){
                sumContractNumber = sumContractNumber.intValue() + vo.getContractNumber().intValue();
            }
            vo.setNum("7");
            vos.add(vo);
            sumContractAmount = ComputeUtil.safeAdd(sumContractAmount, vo.getContractAmount());
        } else {
            IncontractTypeAnalyseReportVO vo = new IncontractTypeAnalyseReportVO();
            vo.setNum("7");
            vo.setContractType("其它");
            vo.setContractAmount(BigDecimal.ZERO);
            vos.add(vo);
        }
        for (IncontractTypeAnalyseReportVO vo : vos) {
            logger.info("ContractAmount---{}，sumContractNumber---{}",vo.getContractAmount(),sumContractAmount);
            // For example, construction 600 over 3 contracts plus investment 400 over 1 gives
            // totals of 1000 and 4, so the amount shares are 60 and 40 and the count shares are 75
            // and 25, while the five placeholder rows get 0.
            BigDecimal contractAmountPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getContractAmount(), sumContractAmount), new BigDecimal(100));
            vo.setPercentage(contractAmountPercentage);
            logger.info("ContractNumber---{}，sumContractNumber---{}",vo.getContractNumber(),sumContractNumber);
            if(vo.getContractNumber()==null){
                vo.setContractNumber(0);
            }
            BigDecimal contractNumberPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(new BigDecimal(vo.getContractNumber().intValue()), new BigDecimal(sumContractNumber.intValue())), new BigDecimal(100));
            vo.setContractNumberPercentage(contractNumberPercentage);
            sumContractAmountPercentage = ComputeUtil.safeAdd(sumContractAmountPercentage, contractAmountPercentage);
        }

        // 小计
        IncontractTypeAnalyseReportVO vo = new IncontractTypeAnalyseReportVO();
        // The subtotal's shares are set to 100 rather than summed from the rows, and its num of 8
        // keeps it last after the sort in queryList.
        vo.setNum("8");
        vo.setContractType("小计");
        vo.setContractNumber(sumContractNumber);
        vo.setContractAmount(sumContractAmount);
        vo.setPercentage(new BigDecimal(100));
        vo.setContractNumberPercentage(new BigDecimal(100));
        vos.add(vo);
        return vos;
    }

    /**
     * 获取远程请求结果
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the response failed; otherwise it returns the
        // data even from a failed response. A blank errMsg falls back to a generic message.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }
}
