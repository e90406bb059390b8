/*
 * Sets up one extracted report and reads it back through the read, export and totals routes.
 * report() creates a source table holding three contracts of tenant 999999 and one of 888888, a
 * dataset, a report with a paramUrl and a default order, four columns with display options, and
 * the physical table. It then runs extractByCode, so only the caller's tenant is present. The
 * tests compare record codes in returned order through codes(), exported rows through row(), and
 * totals; one test inserts a row of another tenant straight into the report table. The last test
 * calls the outcontractReport bill-state hook directly.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.foundation.report.bean.DatasetEntity;
import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.foundation.report.service.IColumnService;
import com.lorlalio.foundation.report.service.IDatasetService;
import com.lorlalio.foundation.report.service.ITableService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

/**
 * Reading and exporting extracted reports of ejc-report-web, /data/report/: rows of the caller's tenant
 * in report_{indexName}, filtered by the query, the report's paramUrl conditions and its default order.
 */
class ReportReadTest extends ProgramTest {

    @Autowired
    private ITableService tableService;
    @Autowired
    private IColumnService columnService;
    @Autowired
    private IDatasetService datasetService;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    @Qualifier("outcontractReport")
    private ICommonBusinessService outcontractReport;

    /**
     * Base-36 suffix, fresh for each test instance, so table names and report codes do not clash
     * between tests.
     */
    private final String run = Long.toString(System.nanoTime(), 36);

    @BeforeEach
    void caller() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    /**
     * Report RD{run} (extracted for tenant 999999, ordered by code descending, conditions from the idm
     * report params): contracts A1 华东 110000 1.005, A2 华南 121000 2.004, B1 华东 112000 150 of 999999,
     * and A3 of 888888 that is not extracted.
     */
    private TableEntity report() {
        String source = "rpt_read_" + run;
        jdbcTemplate.execute("create table " + source + " (tenant_id bigint, code varchar(64), org_id bigint, amount decimal(20,3), sign_date datetime)");
        jdbcTemplate.update("insert into " + source + " values (999999, 'A1', 110000, 1.005, '2024-03-01 08:30:00'),"
                + " (999999, 'A2', 121000, 2.004, null), (999999, 'B1', 112000, 150, null), (888888, 'A3', 200000, 60, null)");
        DatasetEntity dataset = new DatasetEntity();
        dataset.setName("合同");
        dataset.setMdProjectId(DataModelTest.saveProject(this, "ejc-rd" + run + "-web"));
        dataset.setSqlContent("select tenant_id as tenantId, code, org_id as orgId, amount, sign_date as signDate from " + source);
        datasetService.save(dataset);
        TableEntity table = new TableEntity();
        table.setCode("RD" + run);
        table.setTableName("合同台账");
        table.setIndexName("read_" + run);
        table.setDatasetIds(dataset.getId().toString());
        table.setParamUrl("/ejc-idm-web/api/report/getIncomeQueryParam");
        // Two order items: amount ascending without isActive, and code descending marked active;
        // reads return codes descending (B1, A2, A1), so only the active item is expected to
        // apply.
        table.setOrderItemJson("[{\"field\":\"amount\",\"sort\":\"asc\"},{\"field\":\"code\",\"sort\":\"desc\",\"isActive\":true}]");
        tableService.save(table);
        // code is visible and formatted by a script that appends a character, which shows up in
        // the export as "A2号".
        column(table, "code", "string", "合同编码", true, "function formatFun(value, a, row) { return value + '号'; }", null, null);
        // orgId is not visible, so the export has three columns rather than four.
        column(table, "orgId", "number", "组织", false, null, null, null);
        // With export format #,##0.00 and suffix 元, 2.004 becomes 2.00元 and 1.005 becomes 1.01元,
        // the half rounded up.
        column(table, "amount", "decimal", "金额", true, null, "#,##0.00", "元");
        column(table, "signDate", "time", "签订日期", true, null, "yyyy-MM-dd", null);
        tableService.executeSql(columnService.getCurrentTableCreateSql(table.getId()));
        // Extraction must succeed here, since every read below expects the rows of 999999 already
        // in report_read_{run}.
        assertEquals("执行成功", post("/ejc-report-web/data/extractByCode", Map.of("tableCode", table.getCode()), PLATFORM).getString("msg"));
        return table;
    }

    private void column(TableEntity table, String property, String type, String name, boolean visible, String formatter,
                        String exportFormat, String suffix) {
        ColumnEntity column = new ColumnEntity();
        column.setTableId(table.getId());
        column.setProperty(property);
        column.setType(type);
        column.setColumnName(name);
        column.setVisible(visible);
        column.setFormatter(formatter);
        column.setExportFormat(exportFormat);
        column.setSuffixStr(suffix);
        // Only decimal columns are totalled, so the totals route returns a single entry, for
        // amount.
        column.setDataTotal("decimal".equals(type));
        columnService.save(column);
    }

    private static String codes(JSONObject report) {
        JSONArray records = report.getJSONObject("data").getJSONArray("records");
        StringBuilder codes = new StringBuilder();
        // Codes are joined by single spaces and trimmed, so an empty page gives "".
        records.forEach(r -> codes.append(((JSONObject) r).getString("code")).append(' '));
        return codes.toString().trim();
    }

    private static String row(Row row) {
        StringBuilder cells = new StringBuilder();
        // Cells are joined with "|" in row order; a cell that prints as empty still adds its
        // separator, so a row can end with "|".
        row.forEach(cell -> cells.append(cells.length() == 0 ? "" : "|").append(cell));
        return cells.toString();
    }

    @Test
    void aReportIsReadWithALikeConditionAndExportedToExcel() throws Exception {
        TableEntity table = report();
        // like A matches A1 and A2 but not B1, and the results come in code descending order.
        String query = "{\"pageIndex\":1,\"pageSize\":20,\"params\":{\"code\":{\"type\":\"like\",\"value\":\"A\"}}}";
        JSONObject report = post("/ejc-report-web/data/report/readByCode/" + table.getCode(), query, PLATFORM).getJSONObject("data");
        assertEquals("A2 A1", codes(report), report.toJSONString());
        // The sql type with value A1 is expected to narrow the result to A1 alone.
        String sql = "{\"pageIndex\":1,\"pageSize\":20,\"params\":{\"code\":{\"type\":\"sql\",\"value\":\"A1\"}}}";
        assertEquals("A1", codes(post("/ejc-report-web/data/report/readByCode/" + table.getCode(), sql, PLATFORM).getJSONObject("data")));
        assertEquals("合同台账", report.getString("reportTitle"));
        // totalTableData counts the filtered rows, 2 here, not all 3 rows of the tenant.
        assertEquals(2, report.getIntValue("totalTableData"));
        assertNotNull(report.getString("refreshTime"));
        // Record 1 is A1 because of the descending order; its time comes back as full yyyy-MM-dd
        // HH:mm:ss text.
        assertEquals("2024-03-01 08:30:00", report.getJSONObject("data").getJSONArray("records").getJSONObject(1).getString("signDate"));
        assertEquals("合同编码", report.getJSONArray("gridheaders").getJSONObject(0).getString("name"));

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set("authority", PLATFORM);
        // The export takes the table code in the query string and the same JSON query as the body,
        // so the sheet holds the same two rows in the same order.
        byte[] xlsx = new RestTemplate().exchange("http://127.0.0.1:" + PORT + "/ejc-report-web/data/report/export?tableCode=" + table.getCode(),
                HttpMethod.POST, new HttpEntity<>(query, headers), byte[].class).getBody();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = book.getSheet("合同台账");
            // Row 0 holds the title, row 1 the visible headers, and data starts at row 2, so a
            // last row index of 3 means exactly two data rows.
            assertEquals("合同台账", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("合同编码|金额|签订日期", row(sheet.getRow(1)));
            assertEquals("A2号|2.00元|", row(sheet.getRow(2)));
            // signDate uses the yyyy-MM-dd export format, which drops the time.
            assertEquals("A1号|1.01元|2024-03-01", row(sheet.getRow(3)));
            assertEquals(3, sheet.getLastRowNum());
        }
    }

    @Test
    void theParamUrlNarrowsTheRowsUnlessTheReportIsReadUncustom() {
        TableEntity table = report();
        // With _treeSelectId 110000 the read keeps B1 (org 112000) and A1 (org 110000) and drops
        // A2 (org 121000).
        String chosen = "{\"pageIndex\":1,\"pageSize\":20,\"params\":{\"_treeSelectId\":{\"type\":\"eq\",\"value\":\"110000\"}}}";
        assertEquals("B1 A1", codes(post("/ejc-report-web/data/report/read/" + table.getId(), chosen, PLATFORM).getJSONObject("data")));
        // The uncustom routes skip the paramUrl conditions and return all three of the tenant's
        // rows.
        assertEquals("B1 A2 A1", codes(post("/ejc-report-web/data/report/read/uncustom/" + table.getId(), chosen, PLATFORM).getJSONObject("data")));
        assertEquals("B1 A2 A1", codes(post("/ejc-report-web/data/report/readByCode/uncustom/" + table.getCode(), "{}", PLATFORM)
                .getJSONObject("data")));
        // Another tenant reading the same report sees none of the rows of 999999.
        assertEquals("", codes(post("/ejc-report-web/data/report/readByCode/" + table.getCode(), "{}", OTHER_TENANT).getJSONObject("data")));

        JSONObject byId = post("/ejc-report-web/data/report/getDataById/" + table.getId(), "{\"pageIndex\":1,\"pageSize\":2}", PLATFORM)
                .getJSONObject("data").getJSONObject(table.getCode());
        // With pageSize 2 the result, keyed under the report code, reports a count of 3, a total
        // of 2 and a two-row list.
        assertEquals(3, byId.getIntValue("count"));
        assertEquals(2, byId.getIntValue("total"));
        assertEquals(2, byId.getJSONArray("list").size());
        // Table id 1 matches no report.
        assertEquals("数据查询失败，没有匹配的报表信息！", post("/ejc-report-web/data/report/read/1", "{}", PLATFORM).getString("msg"));
    }

    @Test
    void totalsAddTheRowsRoundedToCents() {
        TableEntity table = report();
        JSONArray sums = post("/ejc-report-web/data/report/readExByCode/" + table.getCode(), "{\"pageIndex\":1,\"pageSize\":20}", PLATFORM)
                .getJSONArray("data");
        assertEquals(1, sums.size(), sums.toJSONString());
        assertEquals("amount", sums.getJSONObject(0).getString("property"));
        // The amounts 1.005 + 2.004 + 150 sum to 153.009, which the total gives as 153.01 after
        // rounding to cents.
        assertEquals(0, sums.getJSONObject(0).getBigDecimal("value").compareTo(new BigDecimal("153.01")));
        assertEquals("数据查询失败，没有匹配的报表信息！", post("/ejc-report-web/data/report/readExByCode/NONE" + run, "{}", PLATFORM).getString("msg"));
    }

    @Test
    void totalsTakeOnlyTheCallersTenant() {
        TableEntity table = report();
        // A row of tenant 888888 is written straight into the report table, bypassing extraction,
        // with uuid, creator_space and data_sequence filled in.
        jdbcTemplate.update("insert into report_read_" + run + " (uuid, creator_space, data_sequence, orgId, amount) values (1, 888888, 1, 110000, 60)");
        JSONArray sums = post("/ejc-report-web/data/report/readExByCode/" + table.getCode(), "{\"pageIndex\":1,\"pageSize\":20}", PLATFORM)
                .getJSONArray("data");
        // The total stays 153.01, so the other tenant's 60 is left out.
        assertEquals(0, sums.getJSONObject(0).getBigDecimal("value").compareTo(new BigDecimal("153.01")), sums.toJSONString());
    }

    @Test
    void theContractReportHookLetsEveryStepPass() {
        // A TreeSet collects the distinct result codes; equality with {0} means each of the four
        // processors returned 0.
        Set<Integer> codes = new TreeSet<>();
        codes.add(outcontractReport.beforeSubmitProcessor(1L, 1, "BT").getCode());
        codes.add(outcontractReport.afterApprovalProcessor(1L, 2, "BT").getCode());
        codes.add(outcontractReport.beforeInApprovalBack(1L, 2, "BT", "sign").getCode());
        codes.add(outcontractReport.afterAbstainingProcessor(1L, 0, "BT").getCode());
        assertEquals(Set.of(0), codes);
        // afterHasBpmBack is checked through isSuccess rather than through a code.
        assertTrue(outcontractReport.afterHasBpmBack(1L, 0, "BT").isSuccess());
    }
}
