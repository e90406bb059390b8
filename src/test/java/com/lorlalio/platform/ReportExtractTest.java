/*
 * Builds a real report end to end and checks what extraction writes. report() creates source
 * tables, a parent and a child dataset in a new metadata project, a report with plain, computed
 * and icon columns, and its physical report_contract_{run} table. The tests call the extract and
 * refresh routes, then read that table directly through rows(), keyed by code for one
 * creator_space. caller() runs before each test and sets the invocation context, so the services
 * called directly here act as PLATFORM. Separate tests cover a missing report, a refresh already
 * held under lock, the all-tenants refresh and the project refresh on its fixed table id.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.foundation.report.bean.DatasetEntity;
import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.foundation.report.service.IColumnService;
import com.lorlalio.foundation.report.service.IDatasetService;
import com.lorlalio.foundation.report.service.ITableService;
import com.lorlalio.framework.cache.redissonlock.RedissonLocker;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Report data extraction of ejc-report-web, /data/: a report's datasets run on /common/report/parse
 * of their metadata project, children merged into each row, columns computed, and the rows of a
 * tenant replaced in report_{indexName}.
 */
class ReportExtractTest extends ProgramTest {

    /** The report that refreshPrjTenantData refreshes, for its two fixed tenants. */
    private static final Long PRJ_TABLE_ID = 473856794272874585L;
    /**
     * Tenant of contract D in the source data, the only row the project refresh is expected to
     * write.
     */
    private static final Long PRJ_TENANT = 1607618595976462337L;

    @Autowired
    private ITableService tableService;
    @Autowired
    private IColumnService columnService;
    @Autowired
    private IDatasetService datasetService;
    @Autowired
    private RedissonLocker redissonLocker;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Per-instance base-36 suffix; JUnit by default creates a new instance for each test method,
     * so every test gets its own source tables, project and report.
     */
    private final String run = Long.toString(System.nanoTime(), 36);

    @BeforeEach
    void caller() {
        // Sets the caller for the services called straight from the test, which do not go through
        // the HTTP routes and their authority header.
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    /**
     * Contracts of tenants 999999 (A 80, B 150), 888888 (C 60) and PRJ_TENANT (D 10) in rpt_src_{run},
     * their remarks in rpt_note_{run}, and report RPT{run} on them (table report_contract_{run}, made
     * here): code, amount, signDate, remark (child dataset), twice = amount * 2, level (icon 2 above 100).
     */
    private TableEntity report(Long id) {
        String source = "rpt_src_" + run;
        jdbcTemplate.execute("create table " + source + " (tenant_id bigint, code varchar(64), amount decimal(20,2), sign_date datetime)");
        // The PRJ_TENANT row is bound as a parameter; the other tenant ids are literals.
        jdbcTemplate.update("insert into " + source + " values (999999, 'A', 80, '2024-03-01 08:30:00'), (999999, 'B', 150, null),"
                + " (888888, 'C', 60, null), (?, 'D', 10, null)", PRJ_TENANT);
        jdbcTemplate.execute("create table rpt_note_" + run + " (tenant_id bigint, code varchar(64), remark varchar(255))");
        // Only A of tenant 999999 has a remark, so B carries none after the child dataset is
        // merged.
        jdbcTemplate.update("insert into rpt_note_" + run + " values (999999, 'A', '首付款')");
        Long projectId = DataModelTest.saveProject(this, "ejc-rpt" + run + "-web");
        DatasetEntity main = new DatasetEntity();
        main.setName("合同");
        main.setMdProjectId(projectId);
        main.setSqlContent("select tenant_id as tenantId, code, amount, sign_date as signDate from " + source);
        datasetService.save(main);
        DatasetEntity child = new DatasetEntity();
        child.setParentId(main.getId());
        child.setMdProjectId(projectId);
        // The child runs against each parent row: childParam names the parent field code, and the
        // SQL takes that code and the parent's tenantId to find the matching remark.
        child.setChildParam("code");
        child.setSqlContent("select remark from rpt_note_" + run + " where code = #{code} and tenant_id = ${tenantId}");
        datasetService.save(child);

        TableEntity table = new TableEntity();
        table.setId(id);
        table.setCode("RPT" + run);
        table.setTableName("合同台账");
        table.setIndexName("contract_" + run);
        // The report names only the main dataset; the child is reached through its parentId.
        table.setDatasetIds(main.getId().toString());
        tableService.saveOrUpdate(table);
        column(table, "code", "string", null, null);
        column(table, "amount", "decimal", null, null);
        column(table, "signDate", "time", null, null);
        column(table, "remark", "string", null, null);
        // twice is computed from the formula on each row, so A with amount 80 stores 160.
        column(table, "twice", "decimal", "amount * 2", null);
        // The formatter script runs per row: B's amount of 150 gives icon 2, and A's 80 gives 1.
        column(table, "level", "pic", null, "function getIconByRowData(row) { return row.amount > 100 ? 2 : 1; }");
        // Creates report_contract_{run} from the saved columns; extraction writes into that table.
        tableService.executeSql(columnService.getCurrentTableCreateSql(table.getId()));
        return table;
    }

    private void column(TableEntity table, String property, String type, String formula, String formatter) {
        ColumnEntity column = new ColumnEntity();
        column.setTableId(table.getId());
        column.setProperty(property);
        column.setType(type);
        column.setFormula(formula);
        column.setFormatter(formatter);
        columnService.save(column);
    }

    private Map<String, Map<String, Object>> rows(Long tenantId) {
        // Collectors.toMap throws on a duplicate key, so two rows with the same code for one
        // tenant fail the test just as a wrong count would.
        return jdbcTemplate.queryForList("select * from report_contract_" + run + " where creator_space = ?", tenantId)
                .stream().collect(Collectors.toMap(r -> (String) r.get("code"), r -> r));
    }

    @Test
    void extractionReplacesTheTenantsRows() {
        TableEntity table = report(null);
        // Extracting by code as PLATFORM writes the caller's tenant only, which the assertions
        // read back as 999999.
        JSONObject answer = post("/ejc-report-web/data/extractByCode", Map.of("tableCode", table.getCode()), PLATFORM);
        assertEquals("执行成功", answer.getString("msg"), answer.toJSONString());
        Map<String, Map<String, Object>> rows = rows(999999L);
        assertEquals(2, rows.size());
        Map<String, Object> a = rows.get("A");
        assertEquals("首付款", a.get("remark"));
        assertEquals(0, new BigDecimal("160").compareTo((BigDecimal) a.get("twice")));
        // The datetime is normalized to a T separator and compared to the minute, so either text
        // form of the stored value passes.
        assertEquals("2024-03-01T08:30", String.valueOf(a.get("signDate")).replace(" ", "T").substring(0, 16));
        assertEquals(1, a.get("level"));
        assertEquals(2, rows.get("B").get("level"));
        // Each extraction records a refresh time per table and tenant.
        assertNotNull(jdbcTemplate.queryForObject("select last_refresh_time from ejc_report_refreshtime where table_id = ? and tenant_id = 999999",
                Object.class, table.getId()));

        // After the source changes, extracting again by table id must replace the tenant's rows:
        // still 2 rows, and A's twice becomes 600 from an amount of 300.
        jdbcTemplate.update("update rpt_src_" + run + " set amount = 300 where code = 'A'");
        answer = post("/ejc-report-web/data/extract", Map.of("tableId", table.getId().toString()), PLATFORM);
        assertEquals("执行成功", answer.getString("msg"));
        rows = rows(999999L);
        assertEquals(2, rows.size());
        assertEquals(0, new BigDecimal("600").compareTo((BigDecimal) rows.get("A").get("twice")));
        // Contract C of tenant 888888 is never written by an extraction scoped to the caller.
        assertEquals(0, rows(888888L).size());
    }

    @Test
    void aReportThatIsMissingOrBeingRefreshedIsNotExtracted() {
        assertEquals("执行失败，没有找到匹配的报表信息！",
                post("/ejc-report-web/data/extractByCode", Map.of("tableCode", "NONE" + run), PLATFORM).getString("msg"));
        TableEntity table = report(null);
        // Lock key made of tenant then table id; holding it here makes the extraction for 999999
        // find a refresh in progress.
        String lock = "999999_" + table.getId();
        // 60 is the lease passed to the locker; the finally block releases the lock so later tests
        // are not blocked.
        redissonLocker.lock(lock, 60);
        try {
            JSONObject answer = post("/ejc-report-web/data/extract", Map.of("tableCode", table.getCode()), PLATFORM);
            assertEquals(1, answer.getIntValue("code"));
            assertEquals("数据刷新中，请稍后再获取数据", answer.getString("msg"));
        } finally {
            redissonLocker.unlock(lock);
        }
        // The refused extraction wrote nothing.
        assertEquals(0, rows(999999L).size());
    }

    @Test
    void refreshingAllTenantsRemakesTheTablesAndFillsEveryTenant() {
        report(null);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        headers.set("authority", PLATFORM);
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        // The form field param carries one entry with an empty parameters list.
        form.add("param", "[{\"parameters\":[]}]");
        String answer = new RestTemplate().postForObject("http://127.0.0.1:" + PORT + "/ejc-report-web/data/refreshAllTenantData",
                new HttpEntity<>(form, headers), String.class);
        assertEquals("刷新租户统计数据完成！", JSONObject.parseObject(answer).getString("msg"));
        // The all-tenants refresh fills each tenant found in the source: 999999 gets A and B, and
        // 888888 gets C only.
        assertEquals(2, rows(999999L).size());
        assertEquals(List.of("C"), List.copyOf(rows(888888L).keySet()));
    }

    @Test
    void theProjectRefreshFillsItsFixedTenants() {
        // The project refresh works on a fixed table id, so the report is saved under PRJ_TABLE_ID
        // rather than a generated one.
        report(PRJ_TABLE_ID);
        assertEquals("刷新租户统计数据完成！", post("/ejc-report-web/data/refreshPrjTenantData", null, PLATFORM).getString("msg"));
        // Only D, the PRJ_TENANT row, lands under that tenant.
        assertEquals(List.of("D"), List.copyOf(rows(PRJ_TENANT).keySet()));
    }
}
