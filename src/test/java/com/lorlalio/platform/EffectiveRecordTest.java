/*
 * Drives negotiation effectiveness records through their life. record() gives the project a plan
 * project with two clauses, fetches the rows seeded from it and saves a record carrying those
 * rows. The first test checks the seeded amounts, the refusal of a second record for the project,
 * and both Excel exports. The second test opens a change bill from the record, approves it through
 * the workflow hook, and follows the record's changeState and filed version as change bills are
 * approved, reopened and deleted. Projects come from System.nanoTime(), so the
 * one-record-per-project rule and the project-filtered lists see only this test's data.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanEffectiveRecordService;
import com.lorlalio.foundation.plan.service.IPlanProjectService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * Negotiation effectiveness records of ejc-incontract-web (/negotiationPlanEffectiveRecord/): one a
 * project, seeded from its plan project; their change bills (/changeEffectiveRecord/), whose approval
 * (the workflow hook changeNegotiationPlanEffectiveRecord) files a history version (/recordEffectiveRecord/).
 */
class EffectiveRecordTest extends ProgramTest {

    /**
     * Same authority value as IncontractTest, passed to every request and set as the context
     * before the hook call.
     */
    static final String GROUP = IncontractTest.GROUP;
    static final String RECORD = "/ejc-incontract-web/negotiationPlanEffectiveRecord/";
    static final String CHANGE = "/ejc-incontract-web/changeEffectiveRecord/";

    @Autowired
    private IPlanProjectService planProjectService;

    @Autowired
    private IIncontractService incontractService;

    @Autowired
    private IChangeNegotiationPlanEffectiveRecordService changeService;

    /**
     * Workflow hooks of the change bill, chosen by bean name; only afterApprovalProcessor is
     * called.
     */
    @Autowired
    @Qualifier("changeNegotiationPlanEffectiveRecord")
    private ICommonBusinessService approval;

    /** Saves the project's record through the route, its rows seeded from the project's plan project. */
    private JSONObject record(long project) {
        // Two clause names give the plan project two rows, which the record's contract list then
        // carries.
        PlanProjectTest.planProject(planProjectService, project, "预付款条款", "结算条款");
        // The rows come back already shaped for the record's contract list and are posted
        // unchanged.
        JSONArray rows = get(RECORD + "queryContractNegotiationByProjectId?projectId=" + project, GROUP).getJSONArray("data");
        JSONObject record = new JSONObject();
        record.put("projectId", project);
        record.put("projectName", "项目" + project);
        record.put("orgId", 110000L);
        record.put("billState", 0);
        record.put("negotiationPlanEffectiveRecordContractList", rows);
        // Returns the whole answer rather than its data, so callers can check both a success and
        // the duplicate refusal.
        return post(RECORD + "saveOrUpdate", record, GROUP);
    }

    @Test
    void recordIsSeededFromThePlanProjectAndOnlyOneAProjectIsKept() throws IOException {
        long project = System.nanoTime();
        // The project's contract is made first; the saved record then shows contractAmount 1000.
        IncontractTest.contract(incontractService, GROUP, project, "创效合同", 110000L);
        JSONObject saved = record(project);
        assertEquals("保存或修改单据成功！", saved.getString("msg"), saved.toJSONString());
        JSONObject data = saved.getJSONObject("data");
        assertTrue(data.getString("billCode").startsWith("CXJL"), data.toJSONString());
        assertEquals(1000, data.getIntValue("contractAmount"));

        // Calling record() again also creates the plan project again before saving. The save is
        // refused because the project already has a record, and the message points to the change
        // route instead.
        JSONObject second = record(project);
        assertEquals("该项目存在谈判策划创效记录，不能保存，请进行变更操作", second.getString("msg"), second.toJSONString());

        JSONArray rows = get(RECORD + "queryDetail?id=" + data.getLong("id"), GROUP).getJSONObject("data")
                .getJSONArray("negotiationPlanEffectiveRecordContractList");
        assertEquals(2, rows.size(), rows.toJSONString());
        // Each seeded row has completedTargetAmount 100; the change draft in the next test sums
        // two such rows to 200.
        assertEquals(100, rows.getJSONObject(0).getIntValue("completedTargetAmount"));
        JSONObject query = JSONObject.parseObject("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":" + project + "}}}");
        assertEquals(1, post(RECORD + "queryList", query, GROUP).getJSONObject("data").getIntValue("total"));

        // The listed record is on row 1, below row 0, and its first cell holds the bill code.
        assertEquals(data.getString("billCode"), sheet(RECORD + "excelExport", query).getRow(1).getCell(0).getStringCellValue());
        Sheet clauses = sheet(RECORD + "excelExportPlanEffectiveRecordDetailFromDatabase", Map.of("id", data.getLong("id")));
        // Three physical rows for the two seeded clauses, one row more than there are clauses.
        assertEquals(3, clauses.getPhysicalNumberOfRows());
    }

    @Test
    void approvedChangeFilesTheRecordAndReplacesItsRowsAndADeletedOneRestoresTheState() {
        long project = System.nanoTime();
        // No contract is made here; this test needs only the plan project's rows.
        Long id = record(project).getJSONObject("data").getLong("id");

        JSONObject draft = get(CHANGE + "queryDetailByEffectiveRecordId?effectiveRecordId=" + id, GROUP).getJSONObject("data");
        // The draft is built from the record: 2 rows × 100 completedTargetAmount gives a summary
        // of 200.
        assertEquals(200, draft.getIntValue("completedTargetAmountSummary"));
        draft.put("changeReason", "条款已落实");
        draft.put("billState", 0);
        // Every row's afterClauseOptimization is set here, so after approval the record's rows can
        // be shown to have taken it over.
        draft.getJSONArray("changeNegotiationPlanEffectiveRecordContractList").forEach(row -> ((JSONObject) row).put("afterClauseOptimization", "已落实"));
        JSONObject saved = post(CHANGE + "saveOrUpdate", draft, GROUP);
        assertEquals("保存或修改单据成功！", saved.getString("msg"), saved.toJSONString());
        Long changeId = saved.getJSONObject("data").getLong("id");
        // A second draft saved while the first change bill is still at state 0 is refused, so a
        // record has at most one unfinished change bill.
        JSONObject other = get(CHANGE + "queryDetailByEffectiveRecordId?effectiveRecordId=" + id, GROUP).getJSONObject("data");
        assertEquals("已存在未完成的变更单据，不能新增新的变更单据", post(CHANGE + "saveOrUpdate", other, GROUP).getString("msg"));

        // The hook is called in-process, so the group caller is set as the context first.
        InvocationInfoProxy.fromAuthority(GROUP);
        // Approving with state 3 replaces the record's rows with the change rows, sets changeState
        // to 3 and files a version.
        assertTrue(approval.afterApprovalProcessor(changeId, 3, "EJCBT202410000005").isSuccess());
        JSONObject now = get(RECORD + "queryDetail?id=" + id, GROUP).getJSONObject("data");
        assertEquals("3", now.getString("changeState"));
        JSONArray rows = now.getJSONArray("negotiationPlanEffectiveRecordContractList");
        assertEquals(2, rows.size(), rows.toJSONString());
        rows.forEach(row -> assertEquals("已落实", ((JSONObject) row).getString("afterClauseOptimization")));
        JSONObject version = now.getJSONArray("recordList").getJSONObject(0);
        // The first filed version's code is the record's bill code with -1 appended.
        assertEquals(now.getString("billCode") + "-1", version.getString("billCodeVersion"));

        JSONObject filed = get("/ejc-incontract-web/recordEffectiveRecord/queryDetail?id=" + version.getLong("id"), GROUP).getJSONObject("data");
        assertEquals("条款已落实", filed.getString("changeReason"));
        JSONArray filedRows = filed.getJSONArray("recordNegotiationPlanEffectiveRecordContractList");
        assertEquals(2, filedRows.size(), filed.toJSONString());
        // The filed rows have no afterClauseOptimization while the record's rows now do, so the
        // version keeps the rows from before the change, together with the change reason.
        filedRows.forEach(row -> assertNull(((JSONObject) row).getString("afterClauseOptimization")));

        // the workflow engine marks the approved change bill approved (3), which frees the record for the next one
        changeService.update(new UpdateWrapper<ChangeNegotiationPlanEffectiveRecordEntity>().set("bill_state", 3).eq("id", changeId));
        // Saving a new draft unchanged sets the record's changeState to 2. Deleting that draft
        // then puts it back to 3, the state the approved change left.
        Long again = post(CHANGE + "saveOrUpdate", get(CHANGE + "queryDetailByEffectiveRecordId?effectiveRecordId=" + id, GROUP)
                .getJSONObject("data"), GROUP).getJSONObject("data").getLong("id");
        assertEquals("2", get(RECORD + "queryDetail?id=" + id, GROUP).getJSONObject("data").getString("changeState"));
        // The change route's delete takes a list of objects that each carry an id.
        assertEquals("删除成功！", post(CHANGE + "delete", List.of(Map.of("id", again)), GROUP).getString("msg"));
        assertEquals("3", get(RECORD + "queryDetail?id=" + id, GROUP).getJSONObject("data").getString("changeState"));
    }

    private Sheet sheet(String path, Object body) throws IOException {
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", GROUP);
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The export answers with workbook bytes rather than JSON, so the URL, with PORT, and the
        // authority header are built here by hand.
        byte[] xlsx = new RestTemplate().exchange("http://127.0.0.1:" + PORT + path, HttpMethod.POST,
                new HttpEntity<>(body, headers), byte[].class).getBody();
        // WorkbookFactory detects the format from the bytes, and only the first sheet is returned.
        return WorkbookFactory.create(new ByteArrayInputStream(xlsx)).getSheetAt(0);
    }
}
