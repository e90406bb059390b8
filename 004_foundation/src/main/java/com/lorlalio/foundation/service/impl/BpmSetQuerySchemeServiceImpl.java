/*
 * Saves a query scheme, fills three Elasticsearch report indexes for it in the background, and
 * reads those indexes back. saveAndCreateEs stores the scheme and builds one parameter map with
 * the date range, bill types, tenant and source. It then starts three threads that each run a
 * BpmReportFormMapper query, work out averages and formatted durations, and bulk-write one
 * document per row tagged with the scheme id. The three query methods search the matching index by
 * schemeId, and also by key for the sign and task indexes, then map each hit's source back into
 * BpmReportFormVO. saveAndCreateEs returns without waiting for the threads, so a query can only
 * see a scheme's documents once its threads have finished writing.
 */
package com.lorlalio.foundation.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.bean.BpmSetQuerySchemeEntity;
import com.lorlalio.foundation.bpm.utils.FormatTimeUtil;
import com.lorlalio.foundation.mapper.BpmReportFormMapper;
import com.lorlalio.foundation.mapper.BpmSetQuerySchemeMapper;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.service.IBpmSetQuerySchemeService;
import com.lorlalio.foundation.vo.BpmReportFormVO;
import com.lorlalio.foundation.vo.BpmSetQuerySchemeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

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
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.sort.FieldSortBuilder;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 实现类
 */
@Service
public class BpmSetQuerySchemeServiceImpl extends BaseServiceImpl<BpmSetQuerySchemeMapper, BpmSetQuerySchemeEntity> implements IBpmSetQuerySchemeService {

    /**
     * Index names shared by writer and reader: ESSCHEMEDATA holds per-process summary rows read by
     * queryReportFormByScheme, ESSCHEMESIGNDATA holds sign rows read by
     * querySignModelReportFormByScheme, and ESSCHEMETASKDATA holds task-node rows read by
     * queryTaskReportFormByScheme.
     */
    private static final String ESSCHEMEDATA = "ejc-bpm-scheme-data";
    private static final String ESSCHEMESIGNDATA = "ejc-bpm-scheme-signmodeldata";
    private static final String ESSCHEMETASKDATA = "ejc-bpm-scheme-task";

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private BpmReportFormMapper bpmReportFormMapper;
    @Autowired
    private IOrgApi iOrgApi;


    /**
     * One client serves the three writer threads and every query method here.
     */
    @Autowired
    private RestHighLevelClient client;

    @Override
    public CommonResponse<String> saveAndCreateEs(BpmSetQuerySchemeVO bpmSetQuerySchemeVO) {
        if (bpmSetQuerySchemeVO == null) {
            // A null scheme returns a success response that carries this message, and nothing is
            // saved or indexed.
            return CommonResponse.success("查询方案不能为空");
        }
        BpmSetQuerySchemeEntity entity = BeanMapper.map(bpmSetQuerySchemeVO, BpmSetQuerySchemeEntity.class);
        // Every document written below stores entity.getId() as schemeId, so this save has to
        // happen before the threads start.
        this.saveOrUpdate(entity, false);

        Map<String, Object> params = new HashMap<>();
        // Both dates must be present, or no time filter is added at all. The start day is padded
        // with " 00:00:00" and the end day with " 23:59:59", so the range covers both whole days.
        if (bpmSetQuerySchemeVO.getStartTime() != null && bpmSetQuerySchemeVO.getEndTime() != null) {
            SimpleDateFormat formatYYYY = new SimpleDateFormat("yyyy-MM-dd");
            params.put("startTime", formatYYYY.format(bpmSetQuerySchemeVO.getStartTime()) + " 00:00:00");
            params.put("endTime", formatYYYY.format(bpmSetQuerySchemeVO.getEndTime()) + " 23:59:59");
        }
        if (StringUtils.isNotBlank(bpmSetQuerySchemeVO.getBillType())) {
            // The bill type string is split on commas with no trimming: "a,b" gives ["a","b"],
            // while "a, b" keeps the leading space on the second id.
            params.put("billTypeIds", Arrays.asList(bpmSetQuerySchemeVO.getBillType().split(",")));
        }

        // The tenant is read here, on the calling thread, and stored in params. The three worker
        // threads only read this shared map, and the sign thread copies it before adding its own
        // key.
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        params.put("source", "scheme");

        //单据查询/完成数量/平均办理数据/平均平均耗时
        new Thread(() -> {
            // Runs after the method has returned. Any exception inside, including the
            // BusinessException thrown on a bulk failure, ends up in the catch below and is only
            // logged, so the caller never learns of it.
            try {
                logger.info("------------------------");
                List<BpmReportFormVO> list = bpmReportFormMapper.queryReportForm(params);
                //构建批量数据
                BulkRequest bulkRequest = new BulkRequest();
                for (BpmReportFormVO vo : list) {

                    //计算平均办理数量
                    if (vo.getAllTaskNum() == 0) {
                        // The average number of tasks per ended instance uses long division:
                        // allTaskNum 7 with endNum 2 gives 3. A zero task count or a zero ended
                        // count sets 0 and avoids a division by zero.
                        vo.setAveTaskNum(0L);
                    } else if (vo.getEndNum() == 0) {
                        vo.setAveTaskNum(0L);
                    } else {
                        vo.setAveTaskNum(vo.getAllTaskNum() / vo.getEndNum());
                    }

                    //计算平均平均耗时
                    if (StringUtils.isNotBlank(vo.getAllDuration())) {
                        // allDuration is read as milliseconds. It is divided by the ended count
                        // and then by 1000 to get seconds for formatTime: "90000" over 3 ended
                        // gives 30000 ms, which is 30 seconds. When allDuration is blank,
                        // aveDuration keeps whatever the mapper returned.
                        if (vo.getEndNum() == 0 || vo.getEndNum() == null) {
                            vo.setAveDuration("0秒");
                        } else {
                            vo.setAveDuration(FormatTimeUtil.formatTime(Long.parseLong(vo.getAllDuration()) / vo.getEndNum() / 1000));
                        }
                    }
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("orgId", vo.getOrgId());
                    dataMap.put("name", vo.getName());
                    dataMap.put("key", vo.getKey());
                    dataMap.put("billTypeName", vo.getBillTypeName());
                    dataMap.put("billTypeCode", vo.getBillTypeCode());
                    // Counts are stored as strings. queryReportFormByScheme turns them back into
                    // longs with Long.parseLong and uses 0 when a field is absent.
                    dataMap.put("startNum", vo.getStartNum().toString());
                    dataMap.put("endNum", vo.getEndNum().toString());
                    dataMap.put("allTaskNum", vo.getAllTaskNum().toString());
                    dataMap.put("aveTaskNum", vo.getAveTaskNum().toString());
                    dataMap.put("allDuration", vo.getAllDuration());
                    dataMap.put("aveDuration", vo.getAveDuration());
                    dataMap.put("orgName", vo.getOrgName());
                    // schemeId ties each document to the scheme saved above, and every query
                    // method filters on it.
                    dataMap.put("schemeId", entity.getId().toString());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // createTime is stored as a Date, and queryReportFormByScheme sorts on it.
                        // If parsing fails, only the stack trace is printed and the row is still
                        // indexed without createTime.
                        dataMap.put("createTime", format.parse(vo.getCreateTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    //创建索引
                    IndexRequest indexRequest = new IndexRequest(ESSCHEMEDATA);
                    // No document id is set, so Elasticsearch generates one. Saving the same
                    // scheme again adds new documents and does not replace the old ones.
                    indexRequest.source(dataMap, XContentType.JSON);
                    bulkRequest.add(indexRequest);
                }
                //批量写入后立即刷新索引
                try {
                    // An IMMEDIATE refresh makes the written documents searchable as soon as the
                    // bulk call returns.
                    bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
                    client.bulk(bulkRequest, RequestOptions.DEFAULT);
                } catch (IOException e) {
                    logger.info("生成ES数据失败:---->" + e.getMessage());
                    throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
                }
                logger.info("***********生成流程定义维度报表执行 完事 *********** ");
            } catch (Exception e) {
                logger.error("生成流程定义维度报表数据异常，", e);
            }
        }).start();

        //签核节点
        new Thread(() -> {
            try {
                logger.info("=====================");
                Map<String, Object> cparams = new HashMap<>();
                cparams.putAll(params);
                // Works on a copy, so timeSign="end" reaches only the sign query and leaves the
                // shared params unchanged for the other threads.
                cparams.put("timeSign", "end");
                List<BpmReportFormVO> signlist = bpmReportFormMapper.querySignModelReportForm(cparams);
                if (signlist.size() > 0) {
                    Map<String, BulkRequest> dataBulkRequest = new HashMap<>();
                    for (Integer i = 0; i < signlist.size(); i++) {
                        // Rows are grouped into batches of 10000 by index: 25000 rows give keys
                        // "0", "1" and "2", holding 10000, 10000 and 5000 requests. Putting the
                        // request back into the map on each pass registers a batch when it is
                        // first created.
                        String key = String.valueOf(i / 10000);
                        BulkRequest bulkRequest = dataBulkRequest.get(key);
                        if (bulkRequest == null) {
                            bulkRequest = new BulkRequest();
                        }
                        //计算签核用时
                        BpmReportFormVO vo = signlist.get(i);
                        if (StringUtils.isNotBlank(vo.getDuration())) {
                            // The duration in milliseconds becomes whole seconds before
                            // formatting, so "65000" is passed as 65.
                            vo.setDuration(FormatTimeUtil.formatTime(Long.parseLong(vo.getDuration()) / 1000));
                        }
                        //计算key
                        String key1 = vo.getKey();
                        // Keeps the text before the first colon, so "proc:3:abc" becomes "proc".
                        // querySignModelReportFormByScheme matches its key parameter against this
                        // shortened value. A key with no colon makes substring throw, and the
                        // outer catch then ends this thread.
                        key1 = key1.substring(0, key1.indexOf(":"));

                        Map<String, Object> dataMap = new HashMap<>();
                        dataMap.put("orgId", vo.getOrgId());
                        dataMap.put("name", vo.getName());
                        dataMap.put("key", key1);
                        dataMap.put("billTypeName", vo.getBillTypeName());
                        dataMap.put("billCode", vo.getBillCode());
                        dataMap.put("proInstId", vo.getProInstId());
                        dataMap.put("billId", vo.getBillId());
                        dataMap.put("submitter", vo.getSubmitter());
                        dataMap.put("passFlag", vo.getPassFlag());
                        dataMap.put("signTaskNum", vo.getSignTaskNum().toString());
                        dataMap.put("startTime", vo.getStartTime().toString());
                        dataMap.put("finishTime", vo.getFinishTime());
                        dataMap.put("duration", vo.getDuration());
                        dataMap.put("schemeId", entity.getId().toString());

                        //创建索引
                        IndexRequest indexRequest = new IndexRequest(ESSCHEMESIGNDATA);
                        indexRequest.source(dataMap, XContentType.JSON);
                        bulkRequest.add(indexRequest);
                        dataBulkRequest.put(key, bulkRequest);
                    }

                    // Batches are sent one by one in HashMap key order. If one batch fails, the
                    // exception leaves the loop, later batches are not sent, and batches already
                    // written stay in the index.
                    for (String key : dataBulkRequest.keySet()) {
                        BulkRequest bulkRequest = dataBulkRequest.get(key);
                        try {
                            bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
                            client.bulk(bulkRequest, RequestOptions.DEFAULT);
                        } catch (IOException e) {
                            logger.info("生成ES数据失败:---->" + e.getMessage());
                            throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
                        }
                    }
                }
                logger.info("***********生成查询单个流程数据汇总报表执行 完事 *********** ");
            } catch (Exception e) {
                logger.error("生成查询单个流程数据汇总报表数据异常，", e);
            }
        }).start();

        //节点平均耗时报表
        new Thread(() -> {
            try {
                logger.info("+++++++++++++++++++");
                // Uses the shared params without timeSign, unlike the sign query.
                List<BpmReportFormVO> signlist = bpmReportFormMapper.queryTaskReportForm(params);
                BulkRequest bulkRequest = new BulkRequest();
                for (BpmReportFormVO vo : signlist) {
                    if (StringUtils.isNotBlank(vo.getAllDuration())) {
                        if (vo.getTaskNum() != null && vo.getTaskNum() != 0) {
                            // The average per task node is allDuration ms divided by taskNum and
                            // then by 1000: "120000" over 4 gives 30 seconds. A null or zero
                            // taskNum leaves aveDuration as the mapper returned it.
                            vo.setAveDuration(FormatTimeUtil.formatTime(Long.parseLong(vo.getAllDuration()) / vo.getTaskNum() / 1000));
                        }
                    }
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("taskKey", vo.getTaskKey().toString());
                    dataMap.put("taskName", vo.getTaskName().toString());
                    // taskNum is stored as a number, not a string. queryTaskReportFormByScheme
                    // reads it through getString and parses it back.
                    dataMap.put("taskNum", vo.getTaskNum());
                    dataMap.put("aveDuration", vo.getAveDuration());
                    dataMap.put("key", vo.getKey());
                    dataMap.put("schemeId", entity.getId().toString());

                    //创建索引
                    IndexRequest indexRequest = new IndexRequest(ESSCHEMETASKDATA);
                    indexRequest.source(dataMap, XContentType.JSON);
                    bulkRequest.add(indexRequest);
                }
                try {
                    bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
                    client.bulk(bulkRequest, RequestOptions.DEFAULT);
                } catch (IOException e) {
                    logger.info("生成ES数据失败:---->" + e.getMessage());
                    throw new BusinessException("生成ES数据失败:---->" + e.getMessage());
                }
                logger.info("***********节点平均耗时报表数据报表执行 完事 *********** ");
            } catch (Exception e) {
                logger.error("节点平均耗时报表数据报表数据异常，", e);
            }
        }).start();


        // Only the save has finished at this point; the three report indexes fill in later in the
        // background.
        return CommonResponse.success("生成方案成功");
    }


    /**
     * Returns one page of ESSCHEMEDATA summaries for a scheme, with an optional organisation
     * filter.
     */
    @Override
    public IPage<BpmReportFormVO> queryReportFormByScheme(Map<String, Object> queryParam) {
        IPage<BpmReportFormVO> page = new Page<>();
        //设置查询索引
        SearchRequest searchRequest = new SearchRequest(new String[]{ESSCHEMEDATA});
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        //构建查询条件
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        try {
            //设置方案id
            boolQuery.must(QueryBuilders.matchQuery("schemeId", queryParam.get("schemeId").toString()));
            if (queryParam.get("orgId") != null) {
                // With orgId set, orgRange is also required. "self" matches only that org. Any
                // other value filters on the ids of the org list that IOrgApi returns for orgId.
                if ("self".equals(queryParam.get("orgRange").toString())) {
                    boolQuery.must(QueryBuilders.matchQuery("orgId", queryParam.get("orgId").toString()));
                } else {
                    List<? extends BaseVO> orgAllResult = iOrgApi.findChildrenByParentId(Long.parseLong(queryParam.get("orgId").toString())).getData();
                    List<Long> orgIds = orgAllResult.stream().map(BaseVO::getId).collect(Collectors.toList());
                    boolQuery.must(QueryBuilders.termsQuery("orgId", orgIds));
                }
            }
            //设置查询条件
            sourceBuilder.query(boolQuery);
            //设置按创建时间倒叙排序
            sourceBuilder.sort(new FieldSortBuilder("createTime").unmappedType("date").order(SortOrder.DESC));
            //设置分页
            Integer pageIndex = queryParam.get("pageIndex") != null ? Integer.parseInt(queryParam.get("pageIndex").toString()) : 0;
            Integer pageSize = queryParam.get("pageSize") != null ? Integer.parseInt(queryParam.get("pageSize").toString()) : 10;
            // pageIndex counts from 1: pageIndex 3 with pageSize 10 gives from 20. A pageIndex of
            // 0 or less, or an absent one, starts at 0, and pageSize defaults to 10.
            sourceBuilder.from(pageIndex <= 0 ? 0 : (pageIndex - 1) * pageSize);
            sourceBuilder.size(pageSize);
            //查询所有命中，默认情况下的elasticsearch的match_all是不跟踪命中的总数，直接指定为true跟踪。
            sourceBuilder.trackTotalHits(true);
            //设置超时时间
            sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
            //将sourceBuilder添加到searchRequest
            searchRequest.source(sourceBuilder);
            //查询集合
            List<BpmReportFormVO> list = new ArrayList<>();

            //执行查询，并将es返回体转化为对应实体
            SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);

            SearchHits hits = response.getHits();
            for (SearchHit hit : hits) {
                BpmReportFormVO vo = new BpmReportFormVO();
                JSONObject json = new JSONObject(hit.getSourceAsMap());
                vo.setOrgId(json.getString("orgId"));
                vo.setName(json.getString("name"));
                vo.setKey(json.getString("key"));
                vo.setBillTypeName(json.getString("billTypeName"));
                vo.setBillTypeCode(json.getString("billTypeCode"));
                // Counts come back from the strings stored at write time, and a missing field
                // becomes 0.
                vo.setStartNum(json.get("startNum") != null ? Long.parseLong(json.getString("startNum")) : 0);
                vo.setEndNum(json.get("endNum") != null ? Long.parseLong(json.getString("endNum")) : 0);
                vo.setAllTaskNum(json.get("allTaskNum") != null ? Long.parseLong(json.getString("allTaskNum")) : 0);
                vo.setAveTaskNum(json.get("aveTaskNum") != null ? Long.parseLong(json.getString("aveTaskNum")) : 0);
                vo.setAllDuration(json.getString("allDuration"));
                vo.setAveDuration(json.getString("aveDuration"));
                vo.setOrgName(json.getString("orgName"));
                list.add(vo);
            }
            page.setRecords(list);
            // trackTotalHits(true) above makes this total exact, not capped.
            page.setTotal(hits.getTotalHits().value);
        } catch (Exception e) {
            // Every failure is rethrown as a BusinessException, including a missing parameter, a
            // failed org lookup, a bad number or a search error.
            throw new BusinessException("查询全部记录索引失败，MSG：", e);
        }

        return page;
    }


    /**
     * Returns one page of ESSCHEMEDATA sign rows for a scheme and a shortened process key, with
     * optional filters.
     */
    @Override
    public IPage<BpmReportFormVO> querySignModelReportFormByScheme(Map<String, Object> queryParam) {
        IPage<BpmReportFormVO> page = new Page<>();
        //设置查询索引
        SearchRequest searchRequest = new SearchRequest(new String[]{ESSCHEMESIGNDATA});
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        //构建查询条件
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        try {
            //设置方案id
            boolQuery.must(QueryBuilders.matchQuery("schemeId", queryParam.get("schemeId").toString()));
            // key is required and is compared with the part before the colon that the sign thread
            // stored.
            boolQuery.must(QueryBuilders.matchQuery("key", queryParam.get("key").toString()));

            if (queryParam.get("orgId") != null) {
                // There is no orgRange choice here: a given orgId always filters on the org list
                // that IOrgApi returns for it.
                List<? extends BaseVO> orgAllResult = iOrgApi.findChildrenByParentId(Long.parseLong(queryParam.get("orgId").toString())).getData();
                List<Long> orgIds = orgAllResult.stream().map(BaseVO::getId).collect(Collectors.toList());
                boolQuery.must(QueryBuilders.termsQuery("orgId", orgIds));
            }
            if (queryParam.get("name") != null) {
                // match queries on name, bill type name and bill code are full-text matches, not
                // exact comparisons.
                boolQuery.must(QueryBuilders.matchQuery("name", queryParam.get("name").toString()));
            }
            if (queryParam.get("billTypeName") != null) {
                boolQuery.must(QueryBuilders.matchQuery("billTypeName", queryParam.get("billTypeName").toString()));
            }
            if (queryParam.get("billCode") != null) {
                boolQuery.must(QueryBuilders.matchQuery("billCode", queryParam.get("billCode").toString()));
            }
            //设置查询条件
            sourceBuilder.query(boolQuery);
            //设置分页
            Integer pageIndex = queryParam.get("pageIndex") != null ? Integer.parseInt(queryParam.get("pageIndex").toString()) : 0;
            Integer pageSize = queryParam.get("pageSize") != null ? Integer.parseInt(queryParam.get("pageSize").toString()) : 10;
            // Uses the same 1-based paging as queryReportFormByScheme. No sort is set, so hits
            // come in relevance order.
            sourceBuilder.from(pageIndex <= 0 ? 0 : (pageIndex - 1) * pageSize);
            sourceBuilder.size(pageSize);
            //查询所有命中，默认情况下的elasticsearch的match_all是不跟踪命中的总数，直接指定为true跟踪。
            sourceBuilder.trackTotalHits(true);
            //设置超时时间
            sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
            //将sourceBuilder添加到searchRequest
            searchRequest.source(sourceBuilder);
            //查询集合
            List<BpmReportFormVO> list = new ArrayList<>();

            //执行查询，并将es返回体转化为对应实体
            SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);

            SearchHits hits = response.getHits();
            for (SearchHit hit : hits) {
                BpmReportFormVO vo = new BpmReportFormVO();
                JSONObject json = new JSONObject(hit.getSourceAsMap());
                vo.setOrgId(json.getString("orgId"));
                vo.setName(json.getString("name"));
                vo.setKey(json.getString("key"));
                vo.setBillTypeName(json.getString("billTypeName"));
                vo.setBillCode(json.getString("billCode"));
                vo.setProInstId(json.getString("proInstId"));
                vo.setBillId(json.getString("billId"));
                vo.setSubmitter(json.getString("submitter"));
                vo.setPassFlag(json.getString("passFlag"));
                // signTaskNum is parsed from its stored string, and a missing field becomes 0.
                vo.setSignTaskNum(json.get("signTaskNum") != null ? Long.parseLong(json.getString("signTaskNum")) : 0);
                vo.setStartTime(json.getString("startTime"));
                vo.setFinishTime(json.getString("finishTime"));
                vo.setDuration(json.getString("duration"));
                list.add(vo);
            }
            page.setRecords(list);
            page.setTotal(hits.getTotalHits().value);
        } catch (Exception e) {
            throw new BusinessException("查询全部记录索引失败，MSG：", e);
        }

        return page;
    }

    /**
     * Reads ESSCHEMETASKDATA for one scheme and key, up to 10000 task nodes (the index's default
     * max_result_window).
     */
    @Override
    public List<BpmReportFormVO> queryTaskReportFormByScheme(Map<String, Object> queryParam) {
        //查询集合
        List<BpmReportFormVO> list = new ArrayList<>();
        //设置查询索引
        SearchRequest searchRequest = new SearchRequest(new String[]{ESSCHEMETASKDATA});
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        //构建查询条件
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        try {
            //设置方案id
            boolQuery.must(QueryBuilders.matchQuery("schemeId", queryParam.get("schemeId").toString()));
            boolQuery.must(QueryBuilders.matchQuery("key", queryParam.get("key").toString()));

            //设置查询条件
            sourceBuilder.query(boolQuery);
            // There is no paging here: results start at hit 0 and at most 10000 are returned.
            sourceBuilder.size(10000);
            //查询所有命中，默认情况下的elasticsearch的match_all是不跟踪命中的总数，直接指定为true跟踪。
            sourceBuilder.trackTotalHits(true);
            //设置超时时间
            sourceBuilder.timeout(new TimeValue(60, TimeUnit.SECONDS));
            //将sourceBuilder添加到searchRequest
            searchRequest.source(sourceBuilder);
            //执行查询，并将es返回体转化为对应实体
            SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
            SearchHits hits = response.getHits();
            for (SearchHit hit : hits) {
                BpmReportFormVO vo = new BpmReportFormVO();
                JSONObject json = new JSONObject(hit.getSourceAsMap());
                vo.setTaskKey(json.getString("taskKey"));
                vo.setTaskName(json.getString("taskName"));
                // taskNum was written as a number and is read as a string before parsing, which
                // works with either form.
                vo.setTaskNum(json.get("taskNum") != null ? Long.parseLong(json.getString("taskNum")) : 0);
                vo.setKey(json.getString("key"));
                vo.setAveDuration(json.getString("aveDuration"));
                list.add(vo);
            }
        } catch (Exception e) {
            // Any failure, including a missing schemeId or key, is rethrown as a
            // BusinessException.
            throw new BusinessException("查询全部记录索引失败，MSG：", e);
        }

        return list;
    }

}
