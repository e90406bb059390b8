/*
 * Drives a plan project's change bill from start to end, both over HTTP and through beans. A plan
 * is saved directly with the service, and a draft change is read from that plan, saved, deleted
 * and saved again. The workflow hook is then called by hand to approve it. The plan's changeState
 * is the state the steps move: "1" when free, "2" while a saved change holds it, and "3" after
 * approval. The steps must run in this order, because each draft is read from the plan as the
 * previous step left it, and the version record exists only after approval.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.plan.bean.PlanProjectDetailEntity;
import com.lorlalio.foundation.plan.bean.PlanProjectEntity;
import com.lorlalio.foundation.plan.service.IPlanProjectService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Plan projects of ejc-incontract-web: a change bill (/changePlanProject/) whose approval (the
 * workflow hook changePlanProject) files the plan as a history version (/recordPlanProject/) and
 * replaces its details.
 */
class PlanProjectTest extends ProgramTest {

    @Autowired
    private IPlanProjectService planProjectService;

    /**
     * The bean registered as changePlanProject; calling its afterApprovalProcessor directly plays
     * the part of a finished workflow approval.
     */
    @Autowired
    @Qualifier("changePlanProject")
    private ICommonBusinessService approval;

    /** Saves a plan project through the bean, one detail a term, each aimed at 100 and 10 %. */
    static PlanProjectEntity planProject(IPlanProjectService service, long project, String... terms) {
        // The bean save runs under the group caller, which is set on this thread only and reset
        // afterwards so that later calls and tests don't inherit it.
        InvocationInfoProxy.fromAuthority(IncontractTest.GROUP);
        PlanProjectEntity plan = new PlanProjectEntity();
        plan.setProjectId(project);
        // The bill code PP<project> is the base of the history version code, which approval
        // extends with -1 for the first version.
        plan.setBillCode("PP" + project);
        // The plan starts at bill state 3, the same state the approval hook is later called with,
        // and at change state "1", which the test later expects whenever no change holds the plan.
        plan.setBillState(3);
        plan.setChangeState("1");
        List<PlanProjectDetailEntity> details = new ArrayList<>();
        for (String term : terms) {
            PlanProjectDetailEntity detail = new PlanProjectDetailEntity();
            detail.setOptimizedContractTerms(term);
            detail.setNegotiationObjectives(term + "的目标");
            detail.setStrategicTargetAmount(new BigDecimal("100"));
            detail.setStrategicTargetProfit(new BigDecimal("10"));
            details.add(detail);
        }
        plan.setPlanProjectDetailList(details);
        // saveOrUpdate fills the entity's id, which the caller reads off the returned plan.
        service.saveOrUpdate(plan, false);
        InvocationInfoProxy.reset();
        return plan;
    }

    private JSONObject draft(Long planId) {
        // Returns the data part of the answer: a change bill prefilled from the plan, whose detail
        // rows are marked with rowState add, plus recordList, which holds the plan's filed
        // versions.
        return get("/ejc-incontract-web/changePlanProject/queryDetailByPlanId?planId=" + planId, IncontractTest.GROUP).getJSONObject("data");
    }

    @Test
    void deletedChangeFreesThePlanAndAnApprovedOneFilesItAsVersionOne() {
        // nanoTime gives a fresh project id, so the bill code and its version count start new on
        // each run.
        long project = System.nanoTime();
        Long planId = planProject(planProjectService, project, "预付款条款").getId();

        JSONObject first = draft(planId);
        assertEquals("add", first.getJSONArray("changePlanProjectDetailList").getJSONObject(0).getString("rowState"));
        Long firstId = post("/ejc-incontract-web/changePlanProject/saveOrUpdate", first, IncontractTest.GROUP).getJSONObject("data").getLong("id");
        // Saving a change puts the plan into change state "2".
        assertEquals("2", planProjectService.selectById(planId).getChangeState());
        // delete takes a list of id maps; removing the only change must return the plan to state
        // "1" and clear its changeId.
        assertEquals("删除成功！", post("/ejc-incontract-web/changePlanProject/delete", List.of(Map.of("id", firstId)), IncontractTest.GROUP).getString("msg"));
        PlanProjectEntity freed = planProjectService.selectById(planId);
        assertEquals("1", freed.getChangeState());
        assertNull(freed.getChangeId());

        // A second draft made after the deletion shows that the freed plan can be changed again;
        // its reason and its edited term are what approval must carry over.
        JSONObject change = draft(planId);
        change.put("changeReason", "优化条款");
        change.getJSONArray("changePlanProjectDetailList").getJSONObject(0).put("optimizedContractTerms", "进度款条款");
        JSONObject saved = post("/ejc-incontract-web/changePlanProject/saveOrUpdate", change, IncontractTest.GROUP);
        assertEquals("保存或修改单据成功！", saved.getString("msg"), saved.toJSONString());
        Long changeId = saved.getJSONObject("data").getLong("id");
        JSONArray changed = get("/ejc-incontract-web/changePlanProject/queryDetail?id=" + changeId, IncontractTest.GROUP)
                .getJSONObject("data").getJSONArray("changePlanProjectDetailList");
        assertEquals("进度款条款", changed.getJSONObject(0).getString("optimizedContractTerms"));

        // Approving with state 3 replaces the plan's details with those of the change, so the old
        // term 预付款条款 is gone, only 进度款条款 remains, and the plan reaches state "3".
        assertTrue(approval.afterApprovalProcessor(changeId, 3, null).isSuccess());
        PlanProjectEntity now = planProjectService.selectById(planId);
        assertEquals("3", now.getChangeState());
        assertEquals(List.of("进度款条款"), now.getPlanProjectDetailList().stream()
                .map(PlanProjectDetailEntity::getOptimizedContractTerms).collect(Collectors.toList()));

        // Approval files exactly one history record; its version code is PP<project>-1, and it
        // keeps the change reason and points back to the plan.
        JSONArray records = draft(planId).getJSONArray("recordList");
        assertEquals(1, records.size(), records.toJSONString());
        JSONObject record = get("/ejc-incontract-web/recordPlanProject/queryDetail?id=" + records.getJSONObject(0).getLong("id"),
                IncontractTest.GROUP).getJSONObject("data");
        assertEquals("PP" + project + "-1", record.getString("billCodeVersion"));
        assertEquals("优化条款", record.getString("changeReason"));
        assertEquals(planId, record.getLong("planId"));
    }
}
