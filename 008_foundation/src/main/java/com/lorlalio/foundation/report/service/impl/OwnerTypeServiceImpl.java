/*
 * Builds and reads owner-type contract statistics. saveESData and addESData each save a report
 * header, load rows from the mapper for a sign-date filter, stamp every row with the new report id
 * and bulk-index them into one Elasticsearch index. queryList reads them back by reportId through
 * a terms aggregation, or, when range is not "es", queries the database through getAllots. Both
 * read paths total the rows, compute each row's share of the amount, append a "小计" total row, then
 * turn amounts into units of ten thousand and resolve names from the support-defdoc reference. The
 * report id is the only link between the header saved here and the indexed documents.
 */
package com.lorlalio.foundation.report.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.report.bean.IncontractReportEntity;
import com.lorlalio.foundation.report.mapper.OwnerTypeMapper;
import com.lorlalio.foundation.report.service.IIncontractReportService;
import com.lorlalio.foundation.report.service.OwnerTypeService;
import com.lorlalio.foundation.report.vo.OwnerTypeVO;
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
 * The write methods load rows through the injected ownerTypeMapper.getList, while the SQL branch
 * of queryList uses the inherited baseMapper.getAllots.
 */
@Service("ownerTypeService")
public class OwnerTypeServiceImpl extends BaseServiceImpl<OwnerTypeMapper, OwnerTypeVO> implements OwnerTypeService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Index name shared by the bulk writes, the count and the search, so documents written under a
     * report id are found by the same id later.
     */
    private static final String ESSignStatistic = "ejc_zjkj_incontract_owner_analyse";

    /**
     * Supplies the child organisations of the current org, which scope both branches of queryList.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Stores the report header whose id is copied onto every indexed document.
     */
    @Autowired
    private IIncontractReportService incontractService;

    @Autowired
    private IIncontractService service;

    /**
     * Used for the bulk write, the count and the aggregation search.
     */
    @Autowired
    private RestHighLevelClient client;

    @Autowired
    private OwnerTypeMapper ownerTypeMapper;

    /**
     * saveESData names the report from its argument, sets reportTime to the current month as
     * yyyy-MM, and indexes the rows the mapper returns for the current year.
     */
    @Override
    public CommonResponse<String> saveESData(String name) {
        IncontractReportEntity reportEntity = new IncontractReportEntity();
        SimpleDateFormat format1 = new SimpleDateFormat("YYYY-MM-dd hh:mm:ss");
        String curDate = format1.format(new Date());
        reportEntity.setReportName(name);
        reportEntity.setReportType("业主类型分析统计");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
        curDate = format2.format(new Date());
        reportEntity.setReportTime(curDate);
        // One generated id serves both as the header's primary key and, as a string, as the
        // reportId on each document.
        Long reportId = IdWorker.getId();
        reportEntity.setId(reportId);
        // 保存主表
        incontractService.saveOrUpdate(reportEntity, false);

        //按当前年份查询数据
        SimpleDateFormat format3 = new SimpleDateFormat("yyyy");
        // Only the four-digit year goes to the mapper as signDate; the mapper decides how rows
        // match it.
        String curDate3 = format3.format(new Date());
        Map<String, Object> paramMapper = new HashMap<>();
        paramMapper.put("signDate", curDate3);
        paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());
        //获取数据
        List<OwnerTypeVO> list = ownerTypeMapper.getList(paramMapper);
        //创建BulkRequest批量请求对象
        BulkRequest bulkRequest = new BulkRequest();

        // Each VO becomes a field map plus reportId as a string, which is the value queryList
        // later matches.
        for (OwnerTypeVO vo : list) {
            try {
                Map<String, Object> dataMap = BeanMapper.map(vo, Map.class);
                dataMap.put("reportId",reportId.toString());
                // 封装bulkRequest请求对象
                IndexRequest indexRequest = new IndexRequest(ESSignStatistic);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            } catch (Exception e) {
                logger.error("生成业主类型分析统计数据异常，", e);
                throw new BusinessException("生成业主类型分析统计数据异常");
            }
        }

        // 执行请求，将批量的的数据进行执行
        try {
            // setRefreshPolicy=> 解决方案：提交完批量操作后需要将setRefreshPolicy方法中设置成IMMEDIATE，实现实时操作
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
            // With no rows from the mapper the bulk request is empty, which the client rejects
            // with a validation exception before sending, so an empty request is not sent.
            if (bulkRequest.numberOfActions() > 0) {
                // With the IMMEDIATE refresh set above, the documents are searchable by queryList
                // as soon as this call returns.
                client.bulk(bulkRequest, RequestOptions.DEFAULT);
            }
        } catch (IOException ioException) {
            logger.info("生成ES数据失败:---->" + ioException.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + ioException.getMessage());
        }
        logger.info("***********生成业主类型分析统计执行 完事 *********** ");
        return CommonResponse.success("生成业主类型分析统计成功");
    }

    /**
     * addESData works like saveESData, but the name gets an "（自动）" suffix plus curDate, reportTime
     * is curDate as passed, and rows are filtered by a start and end date.
     */
    @Override
    public CommonResponse<String> addESData(String curDate,String signDate) {
        IncontractReportEntity reportEntity = new IncontractReportEntity();
        reportEntity.setReportName("业主类型分析统计（自动）" + curDate);
        reportEntity.setReportType("业主类型分析统计");
        reportEntity.setReportTime(curDate);
        Long reportId = IdWorker.getId();
        reportEntity.setId(reportId);
        // 保存主表
        incontractService.saveOrUpdate(reportEntity, false);

        Map<String, Object> paramMapper = new HashMap<>();
        // signDate must hold "start,end"; for "A,B" start is A and end is B, and text after a
        // second comma is ignored. Without a comma the index-1 access throws
        // ArrayIndexOutOfBoundsException.
        paramMapper.put("startSignDate",signDate.split(",")[0]);
        paramMapper.put("endSignDate",signDate.split(",")[1]);
        paramMapper.put("tenantId", InvocationInfoProxy.getTenantid());
        //获取数据
        List<OwnerTypeVO> list = ownerTypeMapper.getList(paramMapper);
        //创建BulkRequest批量请求对象
        BulkRequest bulkRequest = new BulkRequest();

        for (OwnerTypeVO vo : list) {
            try {
                Map<String, Object> dataMap = BeanMapper.map(vo, Map.class);
                dataMap.put("reportId",reportId.toString());
                // 封装bulkRequest请求对象
                IndexRequest indexRequest = new IndexRequest(ESSignStatistic);
                indexRequest.source(dataMap, XContentType.JSON);
                bulkRequest.add(indexRequest);
            } catch (Exception e) {
                logger.error("生成业主类型分析统计数据异常，", e);
                throw new BusinessException("生成业主类型分析统计数据异常");
            }
        }

        // 执行请求，将批量的的数据进行执行
        try {
            // setRefreshPolicy=> 解决方案：提交完批量操作后需要将setRefreshPolicy方法中设置成IMMEDIATE，实现实时操作
            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
            // Same empty-request check as in saveESData.
            if (bulkRequest.numberOfActions() > 0) {
                client.bulk(bulkRequest, RequestOptions.DEFAULT);
            }
        } catch (IOException ioException) {
            logger.info("生成ES数据失败:---->" + ioException.getMessage());
            throw new BusinessException("生成ES数据失败:---->" + ioException.getMessage());
        }
        logger.info("***********生成业主类型分析统计执行 完事 *********** ");
        return CommonResponse.success("生成业主类型分析统计成功");
    }

    /**
     * With isMustSuc false the data is returned whether or not the call succeeded; with true a
     * failed response throws errMsg, or "调用Rpc服务失败" when errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (!isMustSuc || resp.isSuccess()) {
            return resp.getData();
        } else {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
    }

    /**
     * queryList takes the Elasticsearch path only when the range parameter is exactly "es"; any
     * other value or none uses SQL.
     */
    @Override
    public List<OwnerTypeVO> queryList(QueryParam param) {
        List<OwnerTypeVO> resultList = new ArrayList<>();
        // Removing range changes the caller's QueryParam, which has lost the key after this method
        // returns.
        if(param.getParams().get("range")!=null && "es".equals(param.getParams().get("range").getValue().toString()))
        {
            //走ES
            param.getParams().remove("range");
            SearchRequest searchRequest = new SearchRequest(ESSignStatistic);
            SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();

            BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();

            // The ES path needs a reportId parameter; this read sits outside the try block, so a
            // missing one surfaces as a NullPointerException, not a BusinessException.
            String reportId = param.getParams().get("reportId").getValue().toString();
            boolQuery.must(QueryBuilders.matchQuery("reportId",reportId));

            if (param.getParams().get("type")!=null) {
                String type = param.getParams().get("type").getValue().toString();
                boolQuery.must(QueryBuilders.matchQuery("type",type));
            }

            if(param.getParams().get("signDate")!=null)
            {
                // signDate is "start,end", and the range query includes both ends by default.
                String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
                boolQuery.must(QueryBuilders.rangeQuery("signDate").from(signDate[0]).to(signDate[1]));
            }
            try {
                // The current org's children decide the org filter; a failed response throws the
                // message given here, and the catch below wraps it.
                List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(
                                InvocationInfoProxy.getOrgId()), true,
                        "查询失败，获取当前本下组织信息失败。");
                List<Long> commonOrgIds = new ArrayList<>();
                List<Long> departmentIds = new ArrayList<>();
                // Children of orgType 5 go to departmentIds, all others to commonOrgIds; a child
                // with a null orgType throws on intValue.
                orgVOList.stream().forEach(org -> {
                    // 组织类型5为项目部
                    if (5 == org.getOrgType().intValue()) {
                        departmentIds.add(org.getId());
                    } else {
                        commonOrgIds.add(org.getId());
                    }
                });
                // Only one org filter is applied: ordinary orgs win, project departments are used
                // only when there are no ordinary orgs, and with no children at all no org filter
                // is added. Children of types 5 and 2 give only an orgId filter on the type-2
                // child.
                if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("orgId", commonOrgIds));
                } else if (CollectionUtils.isNotEmpty(departmentIds)) {
                    boolQuery.must(QueryBuilders.termsQuery("projectDepartmentId", departmentIds));
                }

                //根据业主类型进行分组统计
                TermsAggregationBuilder field = AggregationBuilders.terms("terms_id").field("promoterNature.keyword");
                //在各分组的基础上，对合同金额求和
                AggregationBuilder sumAge = AggregationBuilders.sum("sum_Amount").field("contractAmount");
                field.subAggregation(sumAge);
                sourceBuilder.aggregation(field);

                //先获取符合条件的总记录数
                CountRequest count = new CountRequest(ESSignStatistic);
                count.query(boolQuery);
                CountResponse countResponse = client.count(count, RequestOptions.DEFAULT);
                // A terms size must be positive, so zero matches still gives a size of 1.
                field.size(Math.max(1, (int) countResponse.getCount()));

                //设置查询条件
                sourceBuilder.query(boolQuery);
                //设置需要查询总条数，这样才会返回结果总条数
                sourceBuilder.from(0);
                // Hits are not read; only the aggregations are used, so no hits are requested.
                sourceBuilder.size(0);
                // Total hits are tracked exactly, though only the aggregations are read.
                sourceBuilder.trackTotalHits(true);
                //设置查询超时时间
                sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
                // A bool holding only should clauses must match at least one of them, so the
                // search text has to phrase-prefix match the name, amount or proportion field.
                if(StringUtils.isNotBlank(param.getSearchText())) {
                    BoolQueryBuilder shouldBuilder = QueryBuilders.boolQuery();
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("promoterNatureName", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("sumAmount", param.getSearchText()));
                    shouldBuilder.should(QueryBuilders.matchPhrasePrefixQuery("proportion", param.getSearchText()));
                    boolQuery.must(shouldBuilder);
                }

                // The search text clause above was added to the same boolQuery object, so the
                // search applies it even though the count did not.
                searchRequest.source(sourceBuilder);

                List<OwnerTypeVO> list = new ArrayList<>();

                SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
                // The terms aggregation size is the match count, so every owner type gets a
                // bucket and totals and proportions below cover all of them.
                ParsedStringTerms termsName = response.getAggregations().get("terms_id");
                List<? extends Terms.Bucket> buckets = termsName.getBuckets();// 获取所有桶
                BigDecimal sumContractAmount = BigDecimal.ZERO;// 签约总额
                BigDecimal sumPercentage = BigDecimal.ZERO;//占比总额
                Integer sumContractNumber = 0;//合同数量总额
                for (Terms.Bucket name : buckets) {
                    String key = name.getKey().toString();
                    NumericMetricsAggregation.SingleValue sum = name.getAggregations().get("sum_Amount");
                    // A sum over no values is 0. The double is converted through its shortest
                    // decimal form, so no binary fraction carries into the amount.
                    double value = sum.value();
                    OwnerTypeVO vo = new OwnerTypeVO();
                    // Both id and promoterNature are the bucket key; the display name is filled
                    // later from the reference lookup, and the count is the bucket's document
                    // count.
                    vo.setId(key);
                    vo.setContractNumber(Long.valueOf(name.getDocCount()).intValue());
                    vo.setPromoterNature(key);
                    vo.setSumAmount(BigDecimal.valueOf(value));
                    resultList.add(vo);
                    logger.info("name , count {} {}", key, value);
                }

                list.forEach(e -> logger.info(e.toString()));

                // Totals run over the bucket rows only, before the total row is added.
                for (OwnerTypeVO vo : resultList) {
                    sumContractAmount = ComputeUtil.safeAdd(sumContractAmount, vo.getSumAmount());
                    if (vo.getContractNumber() != null) {
                        sumContractNumber = sumContractNumber + vo.getContractNumber();
                    }

                }

                //计算签约金额占比
                BigDecimal percentage = BigDecimal.ZERO;
                // Each proportion is the row amount over the grand total times 100; amounts 300
                // and 700 give 30 and 70. This path does not set contractNumberProportion.
                for (OwnerTypeVO vo : resultList) {
                    percentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getSumAmount(), sumContractAmount), new BigDecimal(100));
                    vo.setProportion(percentage);
                    sumPercentage = ComputeUtil.safeAdd(sumPercentage, percentage);
                }

                //新增一条总合计记录
                OwnerTypeVO vo = new OwnerTypeVO();
                vo.setPromoterNatureName("小计");
                vo.setSumAmount(sumContractAmount);
                vo.setContractNumber(sumContractNumber);
                vo.setProportion(sumPercentage);
                resultList.add(vo);
            }catch (Exception e) {
                // Every failure inside the ES branch, including the org lookup and client calls,
                // is rethrown as one BusinessException carrying the cause.
                throw new BusinessException("查询全部记录索引失败，MSG：", e);
            }
        }
        else {
            // 走SQL查询
            if(param.getParams().get("range")!=null)
                param.getParams().remove("range");

            // Here the org lookup is not inside a try, so its BusinessException reaches the caller
            // unchanged.
            List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(
                            InvocationInfoProxy.getOrgId()), true,
                    "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org -> {
                // 组织类型5为项目部
                if (5 == org.getOrgType().intValue()) {
                    departmentIds.add(org.getId());
                } else {
                    commonOrgIds.add(org.getId());
                }
            });

            // A missing type or search text is passed as null, and the mapper decides how to treat
            // it.
            String type = null;
            if (param.getParams().get("type")!=null) {
                type = param.getParams().get("type").getValue().toString();
            }

            String searchText = null;
            if(param.getSearchText()!=null) {
                searchText = param.getSearchText();
            }

           Map<String, Object> paramMapper = new HashMap<>();

            String startSignDate = null;
            String endSignDate = null;
            // With signDate the mapper gets a start and end; without it, only the current year
            // under signDate, with start and end left null.
            if(param.getParams().get("signDate")!=null) {
               String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
               startSignDate = signDate[0];
               endSignDate = signDate[1];
            }
            else
            {

               SimpleDateFormat format2 = new SimpleDateFormat("yyyy");
               String curDate = format2.format(new Date());
               paramMapper.put("signDate",curDate);
            }

           paramMapper.put("tenantId",InvocationInfoProxy.getTenantid());
           paramMapper.put("commonOrgIds",commonOrgIds);
           paramMapper.put("departmentIds",departmentIds);
           paramMapper.put("type",type);
           paramMapper.put("searchText",searchText);
           paramMapper.put("startSignDate", startSignDate);
           paramMapper.put("endSignDate", endSignDate);

           // The mapper's list replaces the empty resultList, and the total row is appended to it.
           resultList = this.baseMapper.getAllots(paramMapper);


           BigDecimal sumContractAmount = BigDecimal.ZERO;// 签约总额
           Integer sumContractNumber = 0;//合同数量总额
           for (OwnerTypeVO vo : resultList) {
               sumContractAmount = ComputeUtil.safeAdd(sumContractAmount, vo.getSumAmount());
               // Rows with a blank promoterNature lose any name the query returned.
               if(StringUtils.isBlank(vo.getPromoterNature()))
                    vo.setPromoterNatureName(null);
               if (vo.getContractNumber() != null) {
                   sumContractNumber = sumContractNumber + vo.getContractNumber();
               }
           }

           //计算金额与签约个数占比
           BigDecimal sumPercentage = BigDecimal.ZERO;//占比总额
           for (OwnerTypeVO vo : resultList) {
               //计算签约金额占比
               BigDecimal percentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getSumAmount(), sumContractAmount), new BigDecimal(100));
               vo.setProportion(percentage);

               //计算签约个数占比
               BigDecimal contractNumberPercentage = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(new BigDecimal(vo.getContractNumber()), new BigDecimal(sumContractNumber)), new BigDecimal(100));
               vo.setContractNumberProportion(contractNumberPercentage);
               sumPercentage = ComputeUtil.safeAdd(sumPercentage, percentage);
           }

           OwnerTypeVO vo = new OwnerTypeVO();
           vo.setPromoterNatureName("小计");
           vo.setSumAmount(sumContractAmount);
           vo.setContractNumber(sumContractNumber);
           vo.setProportion(sumPercentage);
           // The count share of the total row is set to 100 rather than summed from the rows.
           vo.setContractNumberProportion(new BigDecimal(100));
           resultList.add(vo);
        }

        // Every row, the total row included, has its amount divided by 10000; the divisor has only
        // factors 2 and 5, so the quotient is exact, for example 123456.78 becomes 12.345678.
        for (OwnerTypeVO ownerTypeVO : resultList) {
            if (ownerTypeVO.getSumAmount() != null) {
                ownerTypeVO.setSumAmount(ownerTypeVO.getSumAmount().divide(new BigDecimal(10000)));
            }

            // 从数据字典获取数据
            try {
                // The first entry of the support-defdoc lookup for the promoterNature code
                // supplies the display name; an empty result leaves the name unchanged.
                if(ownerTypeVO.getPromoterNature() != null) {
                    JSONArray jArray = ReferObjectUtil.getReferEntityValue(ownerTypeVO.getPromoterNature(),"support-defdoc");
                    if(jArray!=null && jArray.size()>0) {
                        JSONObject json = (JSONObject)jArray.get(0);
                        ownerTypeVO.setPromoterNatureName(json.get("name").toString());
                    }
                }
                else if(!"小计".equals(ownerTypeVO.getPromoterNatureName()))
                {
                    ownerTypeVO.setPromoterNatureName(null);
                }
            }
            catch (Exception e){
                // A failed lookup is printed and skipped, so that row keeps its current name and
                // the loop goes on.
                e.printStackTrace();
            }
        }

        return resultList;
    }
}
