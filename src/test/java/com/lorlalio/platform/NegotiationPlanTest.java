/*
 * Drives a negotiation plan through a change and its approval and checks where each value ends up.
 * plan writes the plan and its eight extension rows directly through services, and attach uploads
 * one PNG as an attachment of a bill. The tests then open a change draft from the plan over HTTP
 * and save it, and then approve it through the changeNegotiationPlan hook, save it again, or
 * delete it. Direct service calls need InvocationInfoProxy set to GROUP first, while each HTTP
 * call is given GROUP as an argument. Each test takes a nanoTime project id so plans and bill
 * codes stay apart.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.plan.bean.NegotiationPlanEntity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEntity;
import com.lorlalio.foundation.plan.service.INegotiationPlanService;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanService;
import com.lorlalio.foundation.plan.vo.NegotiationPlanVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;

/**
 * Negotiation plans of ejc-incontract-web: a change bill (/changeNegotiationPlan/) whose approval
 * (the workflow hook changeNegotiationPlan) files the plan as a history version (/recordNegotiationPlan/)
 * and overwrites it, its eight extension tables and its attachments included.
 */
class NegotiationPlanTest extends ProgramTest {

    static final String GROUP = IncontractTest.GROUP;
    /**
     * Field prefix of each extension table in order: extension i holds the field PARTS[i - 1] +
     * Risk, e.g. extension 3 gives startRisk and extension 8 gives periodRisk.
     */
    static final String[] PARTS = {"business", "capital", "start", "technology", "resource", "law", "other", "period"};

    @Autowired
    private ApplicationContext context;

    @Autowired
    private INegotiationPlanService planService;

    @Autowired
    private IRecordNegotiationPlanService recordService;

    @Autowired
    private IIncontractService incontractService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * The workflow hook bean whose afterApprovalProcessor is called directly below to apply an
     * approved change to its plan.
     */
    @Autowired
    @Qualifier("changeNegotiationPlan")
    private ICommonBusinessService approval;

    /** Saves a plan of the project: its main row and its eight extension rows, each with its risk "旧…". */
    private NegotiationPlanEntity plan(long project) throws ClassNotFoundException {
        // Sets the invocation context before the direct service calls, which run outside any HTTP
        // request.
        InvocationInfoProxy.fromAuthority(GROUP);
        NegotiationPlanEntity plan = new NegotiationPlanEntity();
        plan.setProjectId(project);
        plan.setBillCode("NP" + project);
        // The plan starts in bill state 3 with change state 1; the first test sees the change
        // state turn to 2 when a change is saved and to 3 after approval.
        plan.setBillState(3);
        plan.setChangeState("1");
        plan.setNegotiationBasis("旧依据");
        planService.saveOrUpdate(plan, false);
        for (int i = 1; i <= 8; i++) {
            // Extension classes and their service beans are found by name, so a missing class
            // raises ClassNotFoundException and a missing bean makes getBean fail.
            Class<?> type = Class.forName("com.lorlalio.foundation.plan.bean.NegotiationPlanExtend" + i + "Entity");
            // Each extension row takes the plan's id as both its own id and its negotiationPlanId;
            // its single risk field gets 旧 plus its number, e.g. extension 8 gets periodRisk 旧8.
            Object extend = BeanMapper.map(Map.of("id", plan.getId(), "negotiationPlanId", plan.getId(), PARTS[i - 1] + "Risk", "旧" + i), type);
            context.getBean("negotiationPlanExtend" + i + "Service", IBaseService.class).saveOrUpdate(extend, false);
        }
        return plan;
    }

    private void attach(long bill, String billType, String sourceType) {
        AttachmentRequestVO request = new AttachmentRequestVO();
        request.setBillType(billType);
        request.setSourceType(sourceType);
        request.setSourceId(String.valueOf(bill));
        // A single PNG is sent as a base64 data URI, so each call adds one attachment to the bill
        // under the given bill type and source type.
        request.setFileList(List.of("data:image/png;base64," + Base64.getEncoder().encodeToString(FileTestSupport.png(8, false))));
        attachmentApi.uploadForBase64(request);
    }

    @Test
    void approvedChangeFilesThePlanAsVersionOneAndOverwritesIt() throws ClassNotFoundException {
        long project = System.nanoTime();
        Long id = plan(project).getId();
        // The plan's own attachment; after approval it is one of the two the plan holds.
        attach(id, "BT211228000000002", "zjkj-negotiationPlan");
        // A contract for the same project, which the draft below reports through contractAmount.
        IncontractTest.contract(incontractService, GROUP, project, "谈判合同", 110000L);

        // The draft is built from the plan: it carries the plan id, the plan's extension values
        // such as periodRisk 旧8, and the contract amount.
        JSONObject draft = get("/ejc-incontract-web/changeNegotiationPlan/queryDetailByNegotiationPlanId?negotiationPlanId=" + id, GROUP)
                .getJSONObject("data");
        assertEquals(id, draft.getLong("negotiationPlanId"));
        assertEquals("旧8", draft.getString("periodRisk"));
        assertEquals(1000, draft.getIntValue("contractAmount"));
        draft.put("changeReason", "调整谈判目标");
        draft.put("negotiationBasis", "新依据");
        draft.put("periodRisk", "新8");
        // Saving the edited draft creates the change bill; its id comes back in data, and the
        // plan's change state becomes 2.
        JSONObject saved = post("/ejc-incontract-web/changeNegotiationPlan/saveOrUpdate", draft, GROUP);
        assertEquals("保存成功", saved.getString("msg"), saved.toJSONString());
        Long changeId = saved.getJSONObject("data").getLong("id");
        assertEquals("2", planService.selectById(id).getChangeState());
        assertEquals("新8", get("/ejc-incontract-web/changeNegotiationPlan/queryDetail?id=" + changeId, GROUP)
                .getJSONObject("data").getString("periodRisk"));

        // The context is set again before the attachment upload and the direct approval call.
        InvocationInfoProxy.fromAuthority(GROUP);
        attach(changeId, "EJCBT202412000001", "zjkj-negotiationPlanChange");
        // The change's attachment is uploaded before the hook runs, and the hook is passed bill
        // state 3 with the change's bill type.
        assertTrue(approval.afterApprovalProcessor(changeId, 3, "EJCBT202412000001").isSuccess());

        // After approval the plan holds the change's values, 新依据 and 新8, keeps untouched fields
        // such as businessRisk 旧1, clears its changeId and has change state 3.
        NegotiationPlanVO now = planService.queryNegotiationPlanDetail(id).getData();
        assertEquals("3", now.getChangeState());
        assertNull(now.getChangeId());
        assertEquals("新依据", now.getNegotiationBasis());
        assertEquals("新8", now.getPeriodRisk());
        assertEquals("旧1", now.getBusinessRisk());
        // Two attachments under the plan's bill type: the plan's own and the one added to the
        // change.
        assertEquals(2, attachmentApi.queryListBySourceId(id, "BT211228000000002", null, null).getData().size());

        // The history row is found by plan id, and get(0) fails when none was filed.
        RecordNegotiationPlanEntity filed = recordService.list(new QueryWrapper<RecordNegotiationPlanEntity>().eq("negotiation_plan_id", id)).get(0);
        // The filed version holds one attachment under its own bill type, EJCBT202412000002.
        assertEquals(1, attachmentApi.queryListBySourceId(filed.getId(), "EJCBT202412000002", null, null).getData().size());
        JSONObject record = get("/ejc-incontract-web/recordNegotiationPlan/queryDetail?id=" + filed.getId(), GROUP).getJSONObject("data");
        // The version code is the plan's bill code with -1 appended, e.g. NP123 gives NP123-1; the
        // record keeps the old values together with the new change reason.
        assertEquals("NP" + project + "-1", record.getString("billCodeVersion"));
        assertEquals("调整谈判目标", record.getString("changeReason"));
        assertEquals("旧依据", record.getString("negotiationBasis"));
        assertEquals("旧8", record.getString("periodRisk"));
    }

    @Test
    void savedChangeIsOpenedAndSavedAgain() throws ClassNotFoundException {
        // Only a plan is needed; no contract is registered in this test.
        Long id = plan(System.nanoTime()).getId();
        JSONObject draft = get("/ejc-incontract-web/changeNegotiationPlan/queryDetailByNegotiationPlanId?negotiationPlanId=" + id, GROUP)
                .getJSONObject("data");
        // The draft is saved unchanged to create the change.
        Long changeId = post("/ejc-incontract-web/changeNegotiationPlan/saveOrUpdate", draft, GROUP).getJSONObject("data").getLong("id");
        JSONObject detail = get("/ejc-incontract-web/changeNegotiationPlan/queryDetail?id=" + changeId, GROUP).getJSONObject("data");
        assertEquals(id, detail.getLong("negotiationPlanId"));

        // Saving the detail again, id included, updates the same change instead of adding one, and
        // the plan keeps pointing at it through changeId.
        detail.put("periodRisk", "再8");
        JSONObject again = post("/ejc-incontract-web/changeNegotiationPlan/saveOrUpdate", detail, GROUP);
        assertEquals("保存成功", again.getString("msg"), again.toJSONString());
        assertEquals("再8", get("/ejc-incontract-web/changeNegotiationPlan/queryDetail?id=" + changeId, GROUP)
                .getJSONObject("data").getString("periodRisk"));
        assertEquals(changeId, planService.selectById(id).getChangeId());
    }

    @Test
    void deletedChangeTakesItsEightExtensionRowsAlong() throws ClassNotFoundException {
        long project = System.nanoTime();
        Long id = plan(project).getId();
        JSONObject draft = get("/ejc-incontract-web/changeNegotiationPlan/queryDetailByNegotiationPlanId?negotiationPlanId=" + id, GROUP)
                .getJSONObject("data");
        // The change copies the plan's extension values, e.g. startRisk 旧3 from extension 3.
        Long changeId = post("/ejc-incontract-web/changeNegotiationPlan/saveOrUpdate", draft, GROUP).getJSONObject("data").getLong("id");
        assertEquals("旧3", get("/ejc-incontract-web/changeNegotiationPlan/queryDetail?id=" + changeId, GROUP)
                .getJSONObject("data").getString("startRisk"));

        // Deletion takes a list of id maps, here holding one.
        JSONObject deleted = post("/ejc-incontract-web/changeNegotiationPlan/delete", List.of(Map.of("id", changeId)), GROUP);
        assertEquals("删除成功！", deleted.getString("msg"), deleted.toJSONString());
        for (int i = 1; i <= 8; i++) {
            // Change extension rows share the change's id, so getById on each of the eight
            // services must find nothing.
            assertNull(context.getBean("changeNegotiationPlanExtend" + i + "Service", IBaseService.class).getById(changeId));
        }
        // After deletion both detail queries still answer with their success message, and the
        // change id given as a plan id yields no plan data.
        assertEquals("查询详情数据成功！", get("/ejc-incontract-web/changeNegotiationPlan/queryDetail?id=" + changeId, GROUP).getString("msg"));
        assertEquals("查询详情数据成功！", get("/ejc-incontract-web/recordNegotiationPlan/queryDetail?id=" + changeId, GROUP).getString("msg"));
        assertNull(planService.queryNegotiationPlanDetail(changeId).getData());
    }
}
