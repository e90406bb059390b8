/*
 * Exercises the major risk ledger endpoints over HTTP, acting as GROUP, and uses the header and
 * detail services to change rows directly. A ledger is saved with two risks, one of them done,
 * which fixes its resolution rate. The tests then check the limit on open ledgers per project,
 * listing and Excel export, the recount after risks change, and the copy served from an approved
 * ledger. Each test takes its project id from nanoTime, so earlier runs' ledgers never share its
 * project. Spreadsheets are fetched and uploaded with a bare RestTemplate, because those bodies
 * are bytes or multipart forms rather than JSON.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.honouragreement.bean.MajorRiskAccountDetailEntity;
import com.lorlalio.foundation.honouragreement.bean.MajorRiskAccountEntity;
import com.lorlalio.foundation.honouragreement.service.IMajorRiskAccountDetailService;
import com.lorlalio.foundation.honouragreement.service.IMajorRiskAccountService;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * The major risk ledger of ejc-incontract-web (/majorRiskAccount/): one open ledger per project, its
 * resolution rate from the done risks, and the copy of the project's last approved ledger.
 */
class MajorRiskAccountTest extends ProgramTest {

    /** User 1001 at the group's top org, whose orgs below it hold the ledgers. */
    static final String GROUP = PLATFORM + ";orgId=100000";
    /**
     * Route prefix of the ledger endpoints; every call below appends the action name.
     */
    static final String PATH = "/ejc-incontract-web/majorRiskAccount/";

    @Autowired
    private IMajorRiskAccountService majorRiskAccountService;

    @Autowired
    private IMajorRiskAccountDetailService majorRiskAccountDetailService;

    @Autowired
    private ApplicationContext context;

    /**
     * Builds one new detail row; rowState "add" marks it as a row to insert when the ledger is
     * saved.
     */
    private static JSONObject risk(String memo, String status) {
        JSONObject risk = new JSONObject();
        risk.put("riskMemo", memo);
        risk.put("completionStatus", status);
        risk.put("rowState", "add");
        return risk;
    }

    /** Saves a free ledger of the project with two risks, one done; returns the answer's data. */
    private JSONObject save(long project) {
        JSONObject ledger = new JSONObject();
        ledger.put("projectId", project);
        ledger.put("projectName", "项目" + project);
        // The org sits below GROUP's org.
        ledger.put("orgId", 110000L);
        // billState 0 keeps the ledger in free state, which is what makes the second save below be
        // refused.
        ledger.put("billState", 0);
        ledger.put("riskList", List.of(risk("甲风险", "已完成"), risk("乙风险", "未完成")));
        JSONObject saved = post(PATH + "saveOrUpdate", ledger, GROUP);
        // The whole answer is the failure text, so a refused save shows its reason.
        assertEquals("保存或修改单据成功！", saved.getString("msg"), saved.toJSONString());
        return saved.getJSONObject("data");
    }

    @Test
    void ledgerRatesItsDoneRisksAndIsTheProjectsOnlyOpenOne() throws IOException {
        // A nanoTime project id keeps this ledger the only one of its project.
        long project = System.nanoTime();
        JSONObject ledger = save(project);
        // One done risk out of two gives 1 / 2 × 100 = 50.00, with two decimals.
        assertEquals(new BigDecimal("50.00"), ledger.getBigDecimal("resolutionRate"));
        assertTrue(ledger.getString("billCode").startsWith("ZDFX"), ledger.toJSONString());
        assertEquals(2, ledger.getJSONArray("riskList").size());

        JSONObject again = JSONObject.parseObject("{\"projectId\":" + project + ",\"billState\":0,\"riskList\":[]}");
        // A second free ledger for the same project is refused with the one-open-ledger message,
        // even when it has no risks.
        assertEquals("一个项目只能存在一个自由态或审批中的单据！", post(PATH + "saveOrUpdate", again, GROUP).getString("msg"));

        // The params filter is projectId equal to this project, so only this test's ledger is
        // listed and exported.
        JSONObject query = JSONObject.parseObject("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":" + project + "}}}");
        JSONArray rows = post(PATH + "queryList", query, GROUP).getJSONObject("data").getJSONArray("records");
        assertEquals(1, rows.size(), rows.toJSONString());
        assertEquals(ledger.getString("billCode"), rows.getJSONObject(0).getString("billCode"));
        // Row 0 of the export is the header, so row 1, cell 0 holds the bill code of the only
        // ledger.
        assertEquals(ledger.getString("billCode"), workbook(HttpMethod.POST, "excelExport", query.toJSONString())
                .getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        // The detail export takes one ledger by id. Its first data row is the first risk sent, the
        // done one.
        assertEquals("甲风险", workbook(HttpMethod.POST, "excelExportRiskAccountDetailFromDatabase", "{\"id\":" + ledger.getLong("id") + "}")
                .getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
    }

    @Test
    void dealDataRecountsTheRisksAndTheLastApprovedLedgerIsCopied() {
        long project = System.nanoTime();
        Long id = save(project).getLong("id");
        // Reads the two risks by foreign key straight from the table, bypassing the endpoints.
        List<MajorRiskAccountDetailEntity> risks = majorRiskAccountDetailService.list(
                new QueryWrapper<MajorRiskAccountDetailEntity>().eq("major_risk_account_id", id));
        assertEquals(2, risks.size());
        risks.forEach(risk -> risk.setCompletionStatus("已完成"));
        // Both risks are now done, but the stored rate stays at 50.00 until dealData runs.
        majorRiskAccountDetailService.updateBatchById(risks);

        assertEquals(0, get(PATH + "dealData", GROUP).getIntValue("code"));
        // With two of two risks done, the recount gives 100.00.
        assertEquals(new BigDecimal("100.00"), get(PATH + "queryDetail?id=" + id, GROUP).getJSONObject("data").getBigDecimal("resolutionRate"));

        // Only id and billState are set on this entity. It moves the ledger to state 3, after
        // which queryLastDataByProjectId returns its copy.
        MajorRiskAccountEntity approved = new MajorRiskAccountEntity();
        approved.setId(id);
        approved.setBillState(3);
        majorRiskAccountService.updateById(approved);
        JSONObject copy = get(PATH + "queryLastDataByProjectId?projectId=" + project, GROUP).getJSONObject("data");
        // The copy is served as a new ledger. It has no id and no bill code, and its risks are
        // marked add with ids other than the stored rows'.
        assertNull(copy.get("id"));
        assertNull(copy.get("billCode"));
        JSONObject copied = copy.getJSONArray("riskList").getJSONObject(0);
        assertEquals("add", copied.getString("rowState"));
        assertNotEquals(risks.get(0).getId(), copied.getLong("id"));

        for (String hook : List.of("majorRiskAccount", "majorRiskAccountDetail")) {
            // Both hook beans must accept the approval of this ledger in state 3.
            assertTrue(context.getBean(hook, ICommonBusinessService.class).afterApprovalProcessor(id, 3, "majorRiskAccount").isSuccess());
        }
    }

    @Test
    void importReadsTheRisksOfTheTemplate() throws IOException {
        // A GET with no body. The template's first header cell is the risk-description column,
        // which the import reads first.
        Workbook template = workbook(HttpMethod.GET, "download", null);
        assertEquals("风险描述", template.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
        Row row = template.getSheetAt(0).createRow(1);
        // Eleven values, one per template column starting at the risk description; the empty
        // string leaves its column blank.
        String[] values = {"丙风险", "一级", "经营", "预控", "化解", "进行中", "未完成", "张三", "45306", "", "备注"};
        for (int i = 0; i < values.length; i++) {
            row.createCell(i).setCellValue(values[i]);
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        template.write(file);
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // ByteArrayResource has no file name, and Spring's form converter sends a resource part as
        // a file only when it has one, so the name is supplied here.
        form.add("file", new ByteArrayResource(file.toByteArray()) {
            @Override
            public String getFilename() {
                return "风险.xlsx";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", GROUP);
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        // The form goes to the import endpoint as GROUP, and data holds what the import read from
        // it.
        JSONObject parsed = JSONObject.parseObject(new RestTemplate().postForObject("http://127.0.0.1:" + PORT + PATH + "excelImport",
                new HttpEntity<>(form, headers), String.class)).getJSONObject("data");
        // The filled row must be the only one read successfully; the answer is the failure text.
        assertEquals(1, parsed.getIntValue("successNum"), parsed.toJSONString());
        JSONObject risk = parsed.getJSONArray("successList").getJSONObject(0);
        assertEquals("丙风险", risk.getString("riskMemo"));
        // Only the start is compared, so anything the service appends after it does not matter.
        assertTrue(risk.getString("scheduleCompletionTime").startsWith("2024-01-15"), risk.toJSONString());
    }

    /**
     * Sends body as JSON with GROUP's authority, takes the answer as raw bytes and opens them with
     * WorkbookFactory, which picks the format from the bytes. A null body, as for the template
     * download, sends no content.
     */
    private Workbook workbook(HttpMethod method, String route, String body) throws IOException {
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", GROUP);
        headers.setContentType(MediaType.APPLICATION_JSON);
        byte[] xlsx = new RestTemplate().exchange("http://127.0.0.1:" + PORT + PATH + route, method,
                new HttpEntity<>(body, headers), byte[].class).getBody();
        return WorkbookFactory.create(new ByteArrayInputStream(xlsx));
    }
}
