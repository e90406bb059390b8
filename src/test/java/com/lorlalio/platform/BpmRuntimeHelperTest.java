/*
 * Calls the workflow helper services directly on instances started through BpmProcess, or on rows
 * the test writes itself. Results are checked through the services and, where a service changes
 * engine tables, straight through JdbcTemplate. The bill field is taken from System.nanoTime when
 * the test instance is built. Under JUnit's default per-method lifecycle, each test therefore gets
 * its own bill id. The sign-control test switches to OTHER_TENANT and writes that tenant's
 * controlSign row in ejc_bpm_config before checking.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.bean.ActReProcdef;
import com.lorlalio.foundation.bean.BpmRelationEntity;
import com.lorlalio.foundation.bean.BpmRuSendmsgEntity;
import com.lorlalio.foundation.bean.EjcBpmAlltaskUserEntity;
import com.lorlalio.foundation.service.IActHiCommentService;
import com.lorlalio.foundation.service.IActHiProcinstService;
import com.lorlalio.foundation.service.IActReProcdefService;
import com.lorlalio.foundation.service.IBpmRelationService;
import com.lorlalio.foundation.service.IBpmRuSendmsgService;
import com.lorlalio.foundation.service.IEjcBpmAlltaskUserService;
import com.lorlalio.foundation.service.bpmControlSign.IBpmControlSignService;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.foundation.vo.ActHiComment;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.util.List;
import java.util.stream.Collectors;

import org.activiti.engine.ProcessEngine;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Helpers of the workflow service on processes the engine runs (services the program wires): version
 * change, comments, sign control, the users of each task, started processes and message points.
 */
class BpmRuntimeHelperTest extends ProgramTest {

    @Autowired
    private ProcessEngine engine;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private IActHiProcinstService procinstService;
    @Autowired
    private IActReProcdefService procdefService;
    @Autowired
    private IActHiCommentService commentService;
    @Autowired
    private IBpmControlSignService controlSignService;
    @Autowired
    private IEjcBpmAlltaskUserService alltaskUserService;
    @Autowired
    private IBpmRelationService relationService;
    @Autowired
    private IBpmRuSendmsgService sendmsgService;

    /**
     * Built afresh for every test method, so ids, relations and message points of one test never
     * meet those of another.
     */
    private final String bill = String.valueOf(System.nanoTime());

    @BeforeEach
    void signIn() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    @Test
    void aRunningProcessMovesToAnotherVersionOfItsDefinition() {
        BpmProcess process = new BpmProcess(engine);
        String instance = process.start(bill);
        // Completing dept first leaves the instance at finance, with history rows already on the
        // first definition. The version change must therefore rewrite history tables as well as
        // runtime ones.
        process.complete(instance);
        // Deploying again under the same key makes version 2 of the definition; the call answers
        // its id.
        String second = process.deploy();
        procinstService.updateBpmVersion(instance, second);
        for (String table : new String[]{"ACT_HI_PROCINST", "ACT_HI_ACTINST", "ACT_HI_TASKINST", "ACT_RU_TASK", "ACT_RU_EXECUTION"}) {
            // A distinct list equal to [second] means every row of the instance in that table now
            // points at the new definition.
            assertEquals(List.of(second), jdbcTemplate.queryForList("select distinct PROC_DEF_ID_ from " + table
                    + " where PROC_INST_ID_ = ?", String.class, instance), table);
        }
        List<ActReProcdef> versions = procdefService.getProcdefByProcKeys(process.key);
        // The versions come back newest first: 2, then 1.
        assertEquals(List.of(2, 1), versions.stream().map(ActReProcdef::getVERSION_).collect(Collectors.toList()));
        assertTrue(procdefService.getBpmBytes(second).contains("财务审批"));
        process.complete(instance);
        // Completing finance on the new version ends the instance, so no open task is left.
        assertNull(process.task(instance), "the engine ends it on the new version");
    }

    @Test
    void theSubmitCommentIsTheOneOnNoTask() {
        BpmProcess process = new BpmProcess(engine);
        String instance = process.start(bill);
        String task = process.task(instance).getId();
        // A comment with a null task id is the submit comment; querySubmitComment finds it, while
        // queryOtherComment returns the task-bound ones.
        commentService.insert(null, "1002", "comment", instance, "请审批", null, null);
        ActHiComment approval = commentService.insert(task, "1001", "comment", instance, "同意", "sign.png", null);
        assertEquals("请审批", commentService.querySubmitComment(instance).getMESSAGE_());
        assertEquals("同意", commentService.queryOtherComment(instance).get(0).getFULL_MSG_());
        assertEquals("sign.png", commentService.queryCommentByTaskId(task, "comment").get(0).getSignatureUrl());
        commentService.deleteComment(approval.getID_());
        // After the approval comment is deleted, only the submit comment remains.
        assertEquals(1, commentService.queryAllComment(instance).size());
    }

    @Test
    void onlyTheUsersOfATaskMaySignWhenSignControlIsOn() {
        String instance = new BpmProcess(engine).start(bill);
        // Under PLATFORM, whose tenant has no control switched on, any user passes.
        assertTrue(controlSignService.checkUserSign(instance, null, "dept", "1001"), "off for tenant 999999");
        InvocationInfoProxy.fromAuthority(OTHER_TENANT);
        // The old row is deleted first so a rerun does not leave two controlSign rows; the id
        // comes from nanoTime.
        jdbcTemplate.update("delete from ejc_bpm_config where tenant_id = 888888 and code = 'controlSign'");
        jdbcTemplate.update("insert into ejc_bpm_config (id, tenant_id, dr, code, config_info) values (?, 888888, 0, 'controlSign', 'true')",
                System.nanoTime());
        // With control on, user 2001 is not yet registered for dept and is refused.
        assertFalse(controlSignService.checkUserSign(instance, null, "dept", "2001"));
        // add registers 2001 for the dept task only, so finance stays closed to that user.
        controlSignService.add(instance, "dept", List.of("2001"), bill);
        assertTrue(controlSignService.checkUserSign(instance, null, "dept", "2001"));
        assertFalse(controlSignService.checkUserSign(instance, null, "finance", "2001"));
    }

    @Test
    void theUsersOfATaskComeFromTheBillsLastRecord() {
        Long billId = Long.valueOf(bill);
        // With no record for the bill, the service answers code "1".
        assertEquals("1", alltaskUserService.getTaskUser(billId, "dept").getString("code"));
        // The record maps a task key to comma-separated user ids. With it the answer turns to code
        // "2" and lists both users in id order.
        alltaskUserService.saveOrUpdate(new EjcBpmAlltaskUserEntity(billId, "{\"dept\":{\"userId\":\"1001,1003\"}}"), false);
        JSONObject found = alltaskUserService.getTaskUser(billId, "dept");
        assertEquals("2", found.getString("code"));
        assertEquals(List.of("张三", "王五"), found.getJSONArray("userList").toJavaList(UserVO.class).stream()
                .map(UserVO::getUserName).collect(Collectors.toList()));
        alltaskUserService.removeByBillId(billId);
        // Removing the bill's records brings the answer back to code "1".
        assertEquals("1", alltaskUserService.getTaskUser(billId, "dept").getString("code"));
    }

    /**
     * pid is the parent, cid the child, and innercode the pipe-joined path of ids from the top.
     */
    private static BpmRelationEntity relation(String pid, String cid, String innercode) {
        BpmRelationEntity relation = new BpmRelationEntity();
        relation.setPid(pid);
        relation.setCid(cid);
        relation.setInnercode(innercode);
        return relation;
    }

    @Test
    void startedProcessesAndMessagePointsOfAnInstance() {
        // The chain runs from bill to bill1 to bill2, so the prefix "bill|" matches both
        // descendants in path order.
        relationService.insert(relation(bill, bill + "1", bill + "|" + bill + "1"));
        relationService.insert(relation(bill + "1", bill + "2", bill + "|" + bill + "1|" + bill + "2"));
        assertEquals(List.of(bill + "1", bill + "2"), relationService.selectByInnercode(bill + "|").stream()
                .map(BpmRelationEntity::getCid).collect(Collectors.toList()));
        assertEquals(bill + "1", relationService.selectByCid(bill + "2").getPid());

        for (String taskKey : new String[]{"dept", "finance", "end"}) {
            BpmRuSendmsgEntity point = new BpmRuSendmsgEntity();
            point.setProInitId(bill);
            point.setTaskKey(taskKey);
            sendmsgService.saveOrUpdate(point, false);
        }
        // Deleting the dept key leaves the finance and end points. An empty key list then deletes
        // every point of the instance.
        sendmsgService.deleteMag(List.of("dept"), bill);
        assertEquals(2, sendmsgService.querylistByBpmId(bill).size());
        sendmsgService.deleteMag(List.of(), bill);
        assertTrue(sendmsgService.querylistByBpmId(bill).isEmpty(), "no keys: all of the instance");
    }
}
