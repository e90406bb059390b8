/*
 * Starts and advances Activiti processes through BpmProcess and attaches comments with
 * IActHiCommentService. It then reads a bill's approval history through IBpmApi. It also ends
 * processes with IActRuTaskService and checks the Activiti runtime tables and ACT_HI_PROCINST
 * directly over JDBC. The @BeforeEach method makes every test run as PLATFORM.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
import com.lorlalio.foundation.service.IActHiCommentService;
import com.lorlalio.foundation.service.IActRuTaskService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.util.List;
import java.util.stream.Collectors;

import org.activiti.engine.ProcessEngine;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A bill's approval history as other services read it through IBpmApi (/ejc-bpm-web/api/bpm/), and the
 * workflow service ending a running process itself.
 */
class BpmHistoryTest extends ProgramTest {

    @Autowired
    private ProcessEngine engine;

    @Autowired
    private IBpmApi bpmApi;

    @Autowired
    private IActHiCommentService commentService;

    @Autowired
    private IActRuTaskService actRuTaskService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    void signIn() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    /**
     * Takes one key from each history entry, in the order the list gives.
     */
    private static List<Object> values(List<BpmApproveHistoryInfo> history, String key) {
        return history.stream().map(h -> h.get(key)).collect(Collectors.toList());
    }

    @Test
    void theHistoryIsThatOfTheBillsLastProcessOrOfAllOfThem() {
        BpmProcess process = new BpmProcess(engine);
        // The nanoTime value serves as the bill id, and process.start receives its string form.
        Long billId = System.nanoTime();
        String first = process.start(billId.toString());
        // This comment is saved with a null task id by user 1002 on the first process.
        commentService.insert(null, "1002", "comment", first, "请审批", null, null);
        // This comment is tied to the current task of the first process.
        commentService.insert(process.task(first).getId(), "1001", "comment", first, "同意", null, null);
        // The two complete calls finish both tasks, so the history holds two approved entries in
        // order.
        process.complete(first);
        process.complete(first);

        List<BpmApproveHistoryInfo> history = bpmApi.queryHistoryById(billId).getData();
        assertEquals(List.of("部门审批", "财务审批"), values(history, "taskName"));
        assertEquals(List.of("张三", "王五"), values(history, "approveUserName"));
        assertEquals(List.of("审批通过", "审批通过"), values(history, "approveState"));
        assertEquals("同意", history.get(0).get("approveComment"), "the submit comment belongs to no task");
        // The second task received no comment, so its approveComment is null.
        assertNull(history.get(1).get("approveComment"));
        assertNotNull(history.get(1).get("endTime"));

        // A new process for the same bill makes queryHistoryById show only that process, with its
        // one task still under approval.
        String second = process.start(billId.toString());
        history = bpmApi.queryHistoryById(billId).getData();
        assertEquals(List.of("部门审批"), values(history, "taskName"));
        assertEquals("审批中", history.get(0).get("approveState"));
        // The full history keeps every process: the first one's two entries, then the second one's
        // single entry.
        assertEquals(List.of(first, first, second), values(bpmApi.queryAllHistoryByBillId(billId).getData(), "processInstanceId"));
        // A bill with no processes answers an empty list, not null.
        assertTrue(bpmApi.queryHistoryById(-1L).getData().isEmpty());
    }

    /**
     * Counts the instance's rows in the three runtime tables. A total of 0 means the instance left
     * no runtime rows.
     */
    private int runtimeRows(String instance) {
        int rows = 0;
        for (String table : new String[]{"ACT_RU_TASK", "ACT_RU_EXECUTION", "ACT_RU_VARIABLE"}) {
            rows += jdbcTemplate.queryForObject("select count(*) from " + table + " where PROC_INST_ID_ = ?", Integer.class, instance);
        }
        return rows;
    }

    private String state(String instance) {
        // The boolean renders as 1 or 0, so an ended instance in state completed reads
        // "completed:1".
        return jdbcTemplate.queryForObject("select concat(STATE_, ':', END_TIME_ is not null) from ACT_HI_PROCINST"
                + " where PROC_INST_ID_ = ?", String.class, instance);
    }

    @Test
    void passingOrStoppingARunningProcessLeavesNoRuntimeRows() {
        BpmProcess process = new BpmProcess(engine);
        String passed = process.start(String.valueOf(System.nanoTime()));
        assertTrue(runtimeRows(passed) > 0);
        // passProcess must clear every runtime row and mark the history as completed and ended.
        actRuTaskService.passProcess(passed);
        assertEquals(0, runtimeRows(passed));
        assertEquals("completed:1", state(passed));

        String stopped = process.start(String.valueOf(System.nanoTime()));
        // stopProcess must also clear the runtime rows, but it records the state stop.
        actRuTaskService.stopProcess(stopped);
        assertEquals(0, runtimeRows(stopped));
        assertEquals("stop:1", state(stopped));
    }
}
