/*
 * Checks the workflow report services against the engine's history and the search host. The
 * statistics test compares today's counts before and after one BpmProcess run. The scheme test
 * runs two instances, one finished and one left at its first task. It then reads the live report,
 * saves a query scheme and polls the scheme's indexed rows back through await. The last test
 * writes twelve node rows straight into the index and expects the task report to return every one
 * of them. Each test first sets the PLATFORM authority on the invocation context.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.bean.BpmSetQuerySchemeEntity;
import com.lorlalio.foundation.service.IBpmReportFormService;
import com.lorlalio.foundation.service.IBpmSetQuerySchemeService;
import com.lorlalio.foundation.service.taskAnalysis.IBpmTaskAnalysisService;
import com.lorlalio.foundation.vo.BpmReportFormVO;
import com.lorlalio.foundation.vo.BpmSetQuerySchemeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;

import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.activiti.engine.ProcessEngine;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.support.WriteRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Workflow reports (services the program wires): the task statistics and process reports on the engine's
 * history, and a query scheme whose rows are indexed on the search host and read back from there.
 */
class BpmReportTest extends ProgramTest {

    @Autowired
    private ProcessEngine engine;
    @Autowired
    private IBpmTaskAnalysisService taskAnalysisService;
    @Autowired
    private IBpmReportFormService reportFormService;
    @Autowired
    private IBpmSetQuerySchemeService schemeService;
    @Autowired
    private RestHighLevelClient client;

    @BeforeEach
    void signIn() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    private JSONObject countToday() {
        // The range is "today,today", a start and end joined by a comma, so it covers only tasks
        // of the current day.
        String today = LocalDate.now().toString();
        return taskAnalysisService.countTaskAnalysis(new HashMap<>(Map.of("sendTime", today + "," + today))).getData();
    }

    @Test
    void taskStatisticsNeedATimeRange() {
        // A map without sendTime makes the service throw BusinessException with this message.
        assertEquals("缺少时间范围", assertThrows(BusinessException.class,
                () -> taskAnalysisService.countTaskAnalysis(new HashMap<>())).getMessage());
        JSONObject before = countToday();
        BpmProcess process = new BpmProcess(engine);
        // One start plus one completion: the test expects each of runTotal, finishTotal and
        // allTotal to rise by exactly one.
        process.complete(process.start(String.valueOf(System.nanoTime())));
        JSONObject after = countToday();
        for (String total : new String[]{"runTotal", "finishTotal", "allTotal"}) {
            assertEquals(before.getIntValue(total) + 1, after.getIntValue(total), total);
        }
        // A range in 2001 lies before anything this run can create, so the running and finished
        // totals must add up to zero.
        JSONObject longAgo = taskAnalysisService.countTaskAnalysis(new HashMap<>(Map.of("sendTime", "2001-01-01,2001-12-31"))).getData();
        assertEquals(0, longAgo.getIntValue("runTotal") + longAgo.getIntValue("finishTotal"));
    }

    /**
     * Asks until the answer has rows: the scheme's rows are indexed on threads of their own, and an index
     * that is not made yet cannot be asked.
     */
    private static <T> List<T> await(Supplier<List<T>> rows) throws InterruptedException {
        // Sixty tries with a 500 ms pause each wait about 30 seconds. After that an empty list
        // comes back, and the caller's get(0) then throws IndexOutOfBoundsException.
        for (int i = 0; i < 60; i++) {
            try {
                List<T> found = rows.get();
                if (!found.isEmpty()) {
                    return found;
                }
            } catch (BusinessException notYet) {
                // the index is made by the first rows written to it
            }
            // The pause also follows a BusinessException, so an index that does not exist yet is
            // retried like an empty answer.
            Thread.sleep(500);
        }
        return List.of();
    }

    @Test
    void aQuerySchemeIsSavedAndItsRowsReadBackFromTheIndex() throws Exception {
        BpmProcess process = new BpmProcess(engine);
        String bill = String.valueOf(System.nanoTime());
        // This instance gets both its tasks completed and ends. The instance started on the last
        // line stays at its dept task.
        String finished = process.start(bill);
        process.complete(finished);
        process.complete(finished);
        process.start(String.valueOf(System.nanoTime()));

        BpmReportFormVO live = reportFormService.queryReportForm(new HashMap<>(Map.of("key", process.key, "pageIndex", 1,
                "pageSize", 10))).getRecords().get(0);
        // Two instances started and one ended. Three tasks exist: dept and finance of the first
        // instance, plus dept of the second.
        assertEquals(List.of(2L, 1L, 3L, 1L), List.of(live.getStartNum(), live.getEndNum(), live.getAllTaskNum(), live.getAveTaskNum()));

        BpmSetQuerySchemeVO scheme = new BpmSetQuerySchemeVO();
        scheme.setSchemeName("合同审批" + bill);
        scheme.setStartTime(new Date());
        scheme.setEndTime(new Date());
        assertEquals("生成方案成功", schemeService.saveAndCreateEs(scheme).getMsg());
        // The scheme id is found by the scheme's name, which is unique per bill, because
        // saveAndCreateEs only answers a message here.
        Long schemeId = schemeService.list(new QueryWrapper<BpmSetQuerySchemeEntity>().eq("scheme_name", scheme.getSchemeName()))
                .get(0).getId();

        Map<String, Object> query = Map.of("schemeId", schemeId, "key", process.key, "pageIndex", 1, "pageSize", 1000);
        // Rows are filtered to this process's key because the scheme can also hold rows of other
        // processes. await retries until the filtered list is non-empty.
        List<BpmReportFormVO> rows = await(() -> schemeService.queryReportFormByScheme(new HashMap<>(query)).getRecords()
                .stream().filter(r -> process.key.equals(r.getKey())).collect(Collectors.toList()));
        // Average 3 comes from three tasks over the one finished process, as the assertion message
        // says.
        assertEquals(List.of(2L, 1L, 3L, 3L), List.of(rows.get(0).getStartNum(), rows.get(0).getEndNum(),
                rows.get(0).getAllTaskNum(), rows.get(0).getAveTaskNum()), "tasks per finished process");

        List<BpmReportFormVO> instances = await(() -> schemeService.querySignModelReportFormByScheme(new HashMap<>(query)).getRecords());
        // Only the finished instance is listed, so exactly one bill comes back.
        assertEquals(List.of(bill), instances.stream().map(BpmReportFormVO::getBillId).collect(Collectors.toList()), "finished ones");
        // signTaskNum 2 matches the two tasks the finished instance completed.
        assertEquals(2L, instances.get(0).getSignTaskNum());
        assertEquals("1", instances.get(0).getPassFlag());

        List<BpmReportFormVO> nodes = await(() -> schemeService.queryTaskReportFormByScheme(new HashMap<>(query)));
        // Only finished tasks count, so the second instance's open dept task adds nothing.
        // Collectors.toMap would throw on a repeated task key, so each node must appear once.
        assertEquals(Map.of("dept", 1L, "finance", 1L), nodes.stream().collect(Collectors.toMap(BpmReportFormVO::getTaskKey,
                BpmReportFormVO::getTaskNum)), "finished tasks per node");
    }

    @Test
    void aSchemesTaskReportHoldsAllItsNodes() throws Exception {
        String scheme = String.valueOf(System.nanoTime());
        // IMMEDIATE refresh makes the documents searchable as soon as bulk returns, so this test
        // needs no await.
        BulkRequest bulk = new BulkRequest().setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
        // Twelve rows exceed Elasticsearch's default of ten hits. The report must therefore ask
        // for more than the default to hold all nodes.
        for (int i = 0; i < 12; i++) {
            bulk.add(new IndexRequest("ejc-bpm-scheme-task").source(Map.of("taskKey", "node" + i, "taskNum", 1,
                    "key", "nodes" + scheme, "schemeId", scheme)));
        }
        client.bulk(bulk, RequestOptions.DEFAULT);
        // No page parameters are given, so the count shows whether the service caps the rows
        // itself.
        assertEquals(12, schemeService.queryTaskReportFormByScheme(new HashMap<>(Map.of("schemeId", scheme, "key",
                "nodes" + scheme))).size());
    }
}
