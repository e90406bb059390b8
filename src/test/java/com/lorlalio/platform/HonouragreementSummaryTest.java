/*
 * Tests performance summaries in ejc-incontract-web and the performance API over HTTP as the GROUP
 * caller. The first test takes one summary through its life: the contract check before and after
 * saving, and printing before and after an approval. That approval is an Activiti process which
 * approve deploys and completes directly in the engine. The test then runs the last-data query,
 * listing, Excel export and deletion. The second test saves plans and a risk monitor through the
 * services under an invocation context, then reads the latest of them for the project and the
 * empty values for a project that has none.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementManageEntity;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementRiskMonitorEntity;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementManageService;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementRiskMonitorService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.activiti.engine.ProcessEngine;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * Performance summaries of ejc-incontract-web (/honouragreementSummary/), one per contract, printed with their
 * approval history from the workflow service; and the performance API other services read
 * (/api/honouragreement/).
 */
class HonouragreementSummaryTest extends ProgramTest {

    /**
     * PLATFORM authority with orgId 100000.
     */
    static final String GROUP = PLATFORM + ";orgId=100000";
    /**
     * Route prefix to which the first test appends its actions.
     */
    static final String PATH = "/ejc-incontract-web/honouragreementSummary/";

    @Autowired
    private ProcessEngine engine;

    @Autowired
    private IHonouragreementManageService manageService;

    @Autowired
    private IHonouragreementRiskMonitorService riskMonitorService;

    /** The bill's one-step approval (by user 1001), passed. */
    private void approve(Long billId) {
        // A process key unique to each call, so each deployment defines a new process and starting
        // by key picks this one.
        String key = "summary" + System.nanoTime();
        // Deploys a process for tenant 999999 made of a start, a single user task assigned to 1001
        // and an end; the bill id is passed as the business key when the instance starts.
        engine.getRepositoryService().createDeployment().tenantId("999999").addString(key + ".bpmn20.xml",
                "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\" xmlns:activiti=\"http://activiti.org/bpmn\""
                + " targetNamespace=\"ejc\"><process id=\"" + key + "\"><startEvent id=\"s\"/><sequenceFlow id=\"f1\" sourceRef=\"s\""
                + " targetRef=\"t\"/><userTask id=\"t\" name=\"履约总结审批\" activiti:assignee=\"1001\"/><sequenceFlow id=\"f2\""
                + " sourceRef=\"t\" targetRef=\"e\"/><endEvent id=\"e\"/></process></definitions>").deploy();
        String instance = engine.getRuntimeService().startProcessInstanceByKeyAndTenantId(key, billId.toString(), "999999").getId();
        // Completes the single task directly, which ends the instance; singleResult throws if the
        // query finds more than one task.
        engine.getTaskService().complete(engine.getTaskService().createTaskQuery().processInstanceId(instance).singleResult().getId());
    }

    @Test
    void aContractHasOneSummaryPrintedWithItsApprovalHistory() throws IOException {
        // Using nanoTime as the contract id confines the one-summary-per-contract check to this
        // bill.
        long contract = System.nanoTime();
        // Before any summary exists, the check passes.
        assertEquals("校验成功！", get(PATH + "validateContract?contractId=" + contract, GROUP).getString("msg"));
        JSONObject summary = JSONObject.parseObject("{\"contractId\":" + contract + ",\"contractName\":\"总结合同\",\"projectName\":\"总结项目\","
                + "\"orgId\":110000,\"billCode\":\"LYZJ-" + contract + "\",\"billState\":0,\"contractSummary\":1,\"schemeEffectComparison\":\"好于预期\"}");
        JSONObject saved = post(PATH + "saveOrUpdate", summary, GROUP).getJSONObject("data");
        Long id = saved.getLong("id");
        assertEquals("好于预期", saved.getString("schemeEffectComparison"));

        // Once a summary is saved, a new one for the contract is refused, but the check passes
        // when the saved id is given as the bill being edited.
        assertEquals("当前合同下只能做一次的履约总结，不允许新增!", get(PATH + "validateContract?contractId=" + contract, GROUP).getString("msg"));
        assertEquals("校验成功！", get(PATH + "validateContract?contractId=" + contract + "&id=" + id, GROUP).getString("msg"));

        JSONObject printed = get(PATH + "printDetail?billType=x&id=" + id, GROUP).getJSONObject("data").getJSONObject("HonouragreementSummary");
        assertEquals("好于预期", printed.getString("schemeEffectComparison"));
        assertEquals(0, printed.getJSONArray("ApproveInfo").size(), "a free bill has no history");

        // Approves the bill, then saves it again with billState 3 and a changed field; the print
        // must show the new value and one approval step.
        approve(id);
        saved.put("billState", 3);
        saved.put("contractEmergency", "无");
        post(PATH + "saveOrUpdate", saved, GROUP);
        printed = get(PATH + "printDetail?billType=x&id=" + id, GROUP).getJSONObject("data").getJSONObject("HonouragreementSummary");
        assertEquals("无", printed.getString("contractEmergency"));
        assertEquals("好于预期", printed.getString("schemeEffectComparison"));
        JSONObject step = printed.getJSONArray("ApproveInfo").getJSONObject(0);
        // The step carries the task name from the BPMN, the name of user 1001 and the passed
        // state.
        assertEquals(List.of("履约总结审批", "张三", "审批通过"), List.of(step.getString("taskName"), step.getString("approveUserName"), step.getString("approveState")));

        JSONObject last = get(PATH + "queryLastDataByContractId?contractId=" + contract, GROUP).getJSONObject("data");
        // The last-data query returns contract fields but leaves id and billCode empty.
        assertNull(last.getLong("id"));
        assertNull(last.getString("billCode"));
        assertEquals("总结合同", last.getString("contractName"));

        String query = "{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":" + contract + "}}}";
        JSONArray listed = post(PATH + "queryList", query, GROUP).getJSONObject("data").getJSONArray("records");
        // contractSummary 1 is listed as 是, and the unset lock-inventory field as 否.
        assertEquals(List.of("是", "否"), List.of(listed.getJSONObject(0).getString("contractSummaryName"), listed.getJSONObject(0).getString("subContractLockInventoryName")));
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", GROUP);
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The export is a binary xlsx, so it is fetched as bytes with a plain RestTemplate,
        // sending the same query body as the list.
        byte[] xlsx = new RestTemplate().exchange("http://127.0.0.1:" + PORT + PATH + "excelExport", HttpMethod.POST, new HttpEntity<>(query, headers), byte[].class).getBody();
        // Cell 5 of row 1 on the first sheet, counted from zero, must hold the approval state.
        assertEquals("审批通过", WorkbookFactory.create(new ByteArrayInputStream(xlsx)).getSheetAt(0).getRow(1).getCell(5).getStringCellValue());

        // Delete takes a list of objects carrying ids; once the summary is deleted, the contract
        // passes the check again.
        assertEquals("删除成功！", post(PATH + "delete", List.of(JSONObject.parseObject("{\"id\":" + id + "}")), GROUP).getString("msg"));
        assertEquals("校验成功！", get(PATH + "validateContract?contractId=" + contract, GROUP).getString("msg"));
    }

    @Test
    void theApiGivesTheLatestEffectivePlanAndRiskMonitorOfAProjectOrEmptyValues() {
        long project = System.nanoTime();
        // The service saves run under the GROUP context, which is reset after the rows are written
        // so that the HTTP calls carry only their own authority.
        InvocationInfoProxy.fromAuthority(GROUP);
        // Two plans, with states 3 and 0; the API must return LYCH-3 and not the state-0 plan
        // saved after it.
        for (int state : new int[]{3, 0}) {
            HonouragreementManageEntity plan = new HonouragreementManageEntity();
            plan.setProjectId(project);
            plan.setProjectName("策划项目");
            plan.setBillCode("LYCH-" + state);
            plan.setBillState(state);
            manageService.saveOrUpdate(plan, false);
        }
        HonouragreementRiskMonitorEntity monitor = new HonouragreementRiskMonitorEntity();
        monitor.setProjectId(project);
        monitor.setProjectName("策划项目");
        monitor.setBillCode("FXCH-1");
        monitor.setBillState(1);
        riskMonitorService.saveOrUpdate(monitor, false);
        InvocationInfoProxy.reset();

        JSONObject data = get("/ejc-incontract-web/api/honouragreement/queryLastDataByProjectId?projectId=" + project, GROUP).getJSONObject("data");
        JSONObject plan = data.getJSONObject("dataManage");
        // The plan answer carries type, billCode, projectName and projectId, all compared as
        // strings.
        assertEquals(List.of("总包合同履约策划", "LYCH-3", "策划项目", "" + project), List.of(plan.getString("type"), plan.getString("billCode"),
                plan.getString("projectName"), plan.getString("projectId")), "the free plan is not taken");
        assertEquals(List.of("FXCH-1", monitor.getId().toString()), List.of(data.getJSONObject("riskMonitor").getString("billCode"),
                data.getJSONObject("riskMonitor").getString("id")));

        // A project id with no rows (project + 1) still gets both parts, each with its type set
        // and every other key an empty string.
        JSONObject none = get("/ejc-incontract-web/api/honouragreement/queryLastDataByProjectId?projectId=" + (project + 1), GROUP).getJSONObject("data");
        assertEquals("合同风险识别与策划", none.getJSONObject("riskMonitor").getString("type"));
        for (String part : new String[]{"dataManage", "riskMonitor"}) {
            for (String key : new String[]{"billCode", "id", "projectName", "projectId"}) {
                assertEquals("", none.getJSONObject(part).getString(key), part + "." + key);
            }
        }
    }
}
