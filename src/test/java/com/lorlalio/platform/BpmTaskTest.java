/*
 * Deploys a one-task process under a fresh key before each test. It starts the process for a
 * nanoTime bill as user 1002, with 1001 as assignee. The tests check how the task services list
 * and count that task: waiting, done, sender and org names, priority and rejects. Each test finds
 * its own row among other tasks by filtering on the bill id, and counts are compared as
 * before-and-after differences. All four tests complete their task at the end, so the assignee
 * keeps no open task from them.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;
import com.lorlalio.foundation.service.IActRuTaskService;
import com.lorlalio.foundation.service.IBpmSelfTaskService;
import com.lorlalio.foundation.service.IFlowTaskService;
import com.lorlalio.foundation.service.bpmReject.IBpmRejectService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.ProcessEngine;
import org.activiti.engine.task.Task;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The workflow engine in the program, and a user's tasks as ejc-bpm-web lists and counts them
 * (services the program wires: the workflow service has no routes).
 */
class BpmTaskTest extends ProgramTest {

    /**
     * The assignee is an expression, resolved from the "assignee" variable passed when the process
     * starts.
     */
    private static final String PROCESS = "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\""
            + " xmlns:activiti=\"http://activiti.org/bpmn\" targetNamespace=\"ejc\"><process id=\"KEY\" name=\"请假审批\">"
            + "<startEvent id=\"start\"/><sequenceFlow id=\"f1\" sourceRef=\"start\" targetRef=\"approve\"/>"
            + "<userTask id=\"approve\" name=\"部门审批\" activiti:assignee=\"${assignee}\"/>"
            + "<sequenceFlow id=\"f2\" sourceRef=\"approve\" targetRef=\"end\"/><endEvent id=\"end\"/></process></definitions>";

    @Autowired
    private ProcessEngine engine;

    @Autowired
    private IActRuTaskService actRuTaskService;

    @Autowired
    private IBpmSelfTaskService selfTaskService;

    @Autowired
    private IFlowTaskService flowTaskService;

    @Autowired
    private IBpmRejectService rejectService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Set anew by deploy before each test; start uses it to pick the definition.
     */
    private String key;

    /** A process of tenant 999999 with one task for the user the variable assignee names. */
    @BeforeEach
    void deploy() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
        key = "leave" + System.nanoTime();
        // The tenant must match the one start uses, because a start by key and tenant finds only
        // definitions of that tenant.
        engine.getRepositoryService().createDeployment().tenantId("999999")
                .addString(key + ".bpmn20.xml", PROCESS.replace("KEY", key)).deploy();
    }

    /** Starts the process for a bill, by user 1002, for assignee 1001; returns its task. */
    private Task start(String billId) {
        // The engine records the authenticated user as the process starter, which makes sendman
        // "1002". The user is cleared in finally, so the thread's identity does not reach later
        // engine calls even when the start throws.
        engine.getIdentityService().setAuthenticatedUserId("1002");
        try {
            String instance = engine.getRuntimeService().startProcessInstanceByKeyAndTenantId(key, billId,
                    Map.of("assignee", "1001"), "999999").getId();
            // singleResult fits because the process has exactly one open task after it starts.
            return engine.getTaskService().createTaskQuery().processInstanceId(instance).singleResult();
        } finally {
            engine.getIdentityService().setAuthenticatedUserId(null);
        }
    }

    @Test
    void theAssigneeSeesAndCountsTheTaskOfABill() {
        JSONObject before = actRuTaskService.queryNumber(new HashMap<>());
        String billId = String.valueOf(System.nanoTime());
        Task task = start(billId);

        // pageSize 100 with a filter on the bill, since user 1001 may hold tasks from other tests
        // and runs.
        Map<String, Object> params = new HashMap<>(Map.of("pageIndex", 1, "pageSize", 100, "userId", 1001L, "tenantId", 999999L));
        IPage<BPMTaskInfoVO> page = selfTaskService.queryWaitByParams(params);
        BPMTaskInfoVO row = page.getRecords().stream().filter(r -> billId.equals(r.getBillid())).findFirst().orElseThrow();
        assertEquals(task.getId(), row.getTaskid());
        assertEquals("部门审批", row.getName());
        assertEquals("1002", row.getSendman());
        // A length of 19 is what a date-time to the second in yyyy-MM-dd HH:mm:ss form has.
        assertEquals(19, row.getCreateTime().length(), row.getCreateTime());
        assertNotNull(row.getDuration());
        // Total equals the rows on the page only while all of the user's waiting tasks fit in 100.
        assertEquals(page.getTotal(), page.getRecords().size());

        JSONObject during = actRuTaskService.queryNumber(new HashMap<>());
        // Starting the process adds exactly one waiting task to the count.
        assertEquals(before.getLongValue("countWait") + 1, during.getLongValue("countWait"));

        engine.getTaskService().complete(task.getId());
        JSONObject after = actRuTaskService.queryNumber(new HashMap<>());
        // Completion moves the task from waiting to done and leaves the submit count as it was.
        assertEquals(before.getLongValue("countWait"), after.getLongValue("countWait"));
        assertEquals(before.getLongValue("countDone") + 1, after.getLongValue("countDone"));
        assertEquals(before.getLongValue("countSubmit"), after.getLongValue("countSubmit"));

        Map<String, Object> done = new HashMap<>(Map.of("pageIndex", 1, "pageSize", 100, "userId", 1001L));
        BPMTaskInfoVO finished = actRuTaskService.queryDoneByParams(done).getRecords().stream()
                .filter(r -> billId.equals(r.getBillid())).findFirst().orElseThrow();
        // A completed task is reported with the passed state and an end time.
        assertEquals("审批通过", finished.getTaskState());
        assertNotNull(finished.getEndTime());
    }

    @Test
    void tasksNameTheirSenderAndOrgThroughTheReferCodesOfTheIdentityService() throws Exception {
        String billId = String.valueOf(System.nanoTime());
        Task task = start(billId);
        // the starter's org, which the maker's engine wrote when a process started and the served one does not
        jdbcTemplate.update("update ACT_HI_PROCINST set START_USER_ORG_ = '110000' where ID_ = ?", task.getProcessInstanceId());

        Map<String, Object> params = new HashMap<>(Map.of("pageIndex", 1, "pageSize", 100, "userId", 1001L, "tenantId", 999999L));
        BPMTaskInfoVO row = actRuTaskService.queryWaitByParams(params).getRecords().stream()
                .filter(r -> billId.equals(r.getBillid())).findFirst().orElseThrow();
        // The sender's and org's names come from the refer lookup of user 1002 and of org code
        // 110000 written just above.
        assertEquals("李四", row.getSendmanName());
        assertEquals("华东分公司", row.getOrgName());

        // getReferEntityValue resolves comma-separated ids under the refer code "idm-user" into
        // rows with id, code and name, in id order.
        JSONArray users = ReferObjectUtil.getReferEntityValue("1001,1002", "idm-user");
        assertEquals(List.of("1001 zhangsan 张三", "1002 lisi 李四"), users.stream().map(u -> (JSONObject) u)
                .map(u -> u.getString("id") + " " + u.getString("code") + " " + u.getString("name")).toList());
        engine.getTaskService().complete(task.getId());
    }

    @Test
    void priorityChangesInTheRunningAndTheHistoryTable() {
        Task task = start(String.valueOf(System.nanoTime()));
        // The new priority 80 must land in both the running and the history task table.
        flowTaskService.updatePriority(80, List.of(task.getId()));
        assertEquals(80, jdbcTemplate.queryForObject("select PRIORITY_ from ACT_RU_TASK where ID_ = ?", Integer.class, task.getId()));
        assertEquals(80, jdbcTemplate.queryForObject("select PRIORITY_ from ACT_HI_TASKINST where ID_ = ?", Integer.class, task.getId()));
        // A page of one must hold this task, so it must sort above every other task by priority.
        assertEquals(task.getId(), flowTaskService.queryByParams(new HashMap<>(Map.of("pageIndex", 1, "pageSize", 1)))
                .getRecords().get(0).getId(), "the task of highest priority comes first");
        engine.getTaskService().complete(task.getId());
    }

    private static boolean listed(IPage<BPMTaskInfoVO> page, String billId) {
        // A row counts only when it is this bill's and its task state is the reject state "驳回".
        return page.getRecords().stream().anyMatch(r -> billId.equals(r.getBillid()) && "驳回".equals(r.getTaskState()));
    }

    @Test
    void aBillSentBackStaysInTheSubmittersRejectsUntilSubmittedAgain() {
        String billId = String.valueOf(System.nanoTime());
        Task task = start(billId);
        // Records a reject of the instance for the bill, with 1002 as the submitter who should see
        // it.
        rejectService.initBpmReject(task.getProcessInstanceId(), "驳回", Long.valueOf(billId), 1002L, "lisi");
        Map<String, Object> params = Map.of("pageIndex", 1, "pageSize", 100, "userId", 1002L);
        assertTrue(listed(selfTaskService.queryRejectByParams(new HashMap<>(params)), billId));

        // After resubmission, selfTaskService lists only open rejects, while rejectService still
        // lists every reject.
        rejectService.updateSubmitState(task.getProcessInstanceId(), Long.valueOf(billId));
        assertFalse(listed(selfTaskService.queryRejectByParams(new HashMap<>(params)), billId), "open ones only");
        assertTrue(listed(rejectService.queryRejectByParams(new HashMap<>(params)), billId), "all of them");
        engine.getTaskService().complete(task.getId());
    }
}
