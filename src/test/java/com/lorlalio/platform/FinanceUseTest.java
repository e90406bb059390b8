/*
 * Checks the finance dashboard of ejc-report-web against data the tests place themselves. The
 * first test writes finance-use documents straight into Elasticsearch with an immediate refresh,
 * then queries monthly sums as different callers and for different periods. The second registers a
 * report table and its columns, creates the table, inserts rows by SQL and runs the task that
 * copies them into the index, once for recent months and once for all months. Tenant and org ids
 * derive from System.nanoTime, and table names from a per-instance suffix, to keep runs apart.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.foundation.report.consts.FinanceUseConsts;
import com.lorlalio.foundation.report.service.IColumnService;
import com.lorlalio.foundation.report.service.ITableService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.List;

import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.support.WriteRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.xcontent.XContentType;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The finance dashboard of ejc-report-web, /customReport/: monthly sums of index ejc_finance_use for the
 * caller's tenant and orgs, and the task that fills the index from the finance-use report.
 */
class FinanceUseTest extends ProgramTest {

    @Autowired
    private RestHighLevelClient client;
    @Autowired
    private ITableService tableService;
    @Autowired
    private IColumnService columnService;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * A base-36 nanoTime suffix for this test instance, used in the index name and therefore in
     * the report table the second test inserts into.
     */
    private final String run = Long.toString(System.nanoTime(), 36);
    private final int year = YearMonth.now().getYear();

    /**
     * Builds one index document in which yyearMonth is year*100+month, so month 2 of year Y gives
     * Y*100+2, and yyear is the year as a string.
     */
    private static JSONObject doc(long tenantId, long orgId, int year, int month, double production, double backMoney) {
        return new JSONObject().fluentPut("tenantId", tenantId).fluentPut("orgId", orgId).fluentPut("yyear", String.valueOf(year))
                .fluentPut("yyearMonth", year * 100 + month).fluentPut("production", production).fluentPut("backMoney", backMoney);
    }

    /**
     * Returns the data part of the dashboard for a period name such as thisYear, lastYear or
     * near3Mon, queried as the given authority.
     */
    private JSONObject finance(String dateIn, String authority) {
        return get("/ejc-report-web/customReport/queryFinanceUse?dateIn=" + dateIn, authority).getJSONObject("data");
    }

    @Test
    void theDashboardSumsTheMonthsOfTheCallersOrgs() throws Exception {
        // A per-run tenant keeps documents from other runs out of the sums.
        long tenant = 700000000L + System.nanoTime() % 100000000L;
        // An IMMEDIATE refresh makes the documents searchable as soon as bulk returns, so the
        // queries below see them.
        BulkRequest bulk = new BulkRequest().setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
        // Six documents: orgs 111000 and 112000 in month 1 and 111000 in month 2, org 121000 in
        // month 1, org 111000 in December of last year, and one for the next tenant that must not
        // count.
        for (JSONObject doc : List.of(doc(tenant, 111000, year, 1, 100.5, 10), doc(tenant, 112000, year, 1, 7, 0), doc(tenant, 111000, year, 2, 50, 5),
                doc(tenant, 121000, year, 1, 3000, 0), doc(tenant, 111000, year - 1, 12, 1000, 0), doc(tenant + 1, 111000, year, 1, 9, 9))) {
            bulk.add(new IndexRequest(FinanceUseConsts.INDEX_EJC_FINANCE_USE).source(doc.toJSONString(), XContentType.JSON));
        }
        client.bulk(bulk, RequestOptions.DEFAULT);
        // The caller's authority for this tenant; the queries below append an orgId, authOrgIds or
        // nothing.
        String caller = "tenantid=" + tenant + ";userId=1001;userCode=zhangsan;u_usercode=zhangsan;token=t1";

        // With orgId 110000, orgs 111000 and 112000 count but 121000 does not: month 1 is 100.5+7
        // = 107.5 and month 2 is 50, for a total of 157.5, while backMoney is 10+0+5 = 15 and the
        // other tenant's 9 stays out.
        JSONObject thisYear = finance("thisYear", caller + ";orgId=110000");
        assertEquals(List.of(year + "-01", year + "-02"), thisYear.getJSONArray("monthData").toJavaList(String.class));
        assertEquals(0, thisYear.getJSONObject("production").getBigDecimal("total").compareTo(new BigDecimal("157.5")));
        assertEquals(List.of(107.5, 50.0), thisYear.getJSONObject("production").getJSONArray("monthData").toJavaList(Double.class));
        assertEquals(0, thisYear.getJSONObject("backMoney").getBigDecimal("total").compareTo(new BigDecimal("15")));

        // authOrgIds 121000 limits the sum to that org alone, giving 3000.
        assertEquals(0, finance("thisYear", caller + ";authOrgIds=121000").getJSONObject("production").getBigDecimal("total")
                .compareTo(new BigDecimal("3000")));
        // With no org in the authority, lastYear returns its one month, December of the previous
        // year.
        JSONObject lastYear = finance("lastYear", caller);
        assertEquals(List.of((year - 1) + "-12"), lastYear.getJSONArray("monthData").toJavaList(String.class));
        // near3Mon is checked only for its success message, not for its sums.
        assertEquals("查询资金使用数据成功！", get("/ejc-report-web/customReport/queryFinanceUse?dateIn=near3Mon", caller).getString("msg"));
    }

    /**
     * The finance-use report (its fixed id) for tenant 999999 and org {org} of this run: this month 80, and
     * 300 a year ago, which only a refresh of all months writes.
     */
    @Test
    void theTaskWritesTheRecentMonthsOfTheReportAndAllOfThemWhenAsked() {
        // Sets the invocation context so that the service calls below run as PLATFORM.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        long org = 800000000L + System.nanoTime() % 100000000L;
        TableEntity table = new TableEntity();
        // The report is saved under FinanceUseConsts.ID_EJC_FINANCE_USE, so saveOrUpdate replaces
        // any report already stored with that id; only the index name is unique to this run.
        table.setId(Long.valueOf(FinanceUseConsts.ID_EJC_FINANCE_USE));
        table.setCode("FINANCE_USE");
        table.setTableName("资金使用");
        table.setIndexName("finance_" + run);
        tableService.saveOrUpdate(table);
        // Removes the report's earlier columns so that its definition holds only the four saved
        // below.
        columnService.remove(new QueryWrapper<ColumnEntity>().eq("table_id", table.getId()));
        String[][] columns = {{"orgId", "number"}, {"yyear", "string"}, {"yyearMonth", "number"}, {"production", "decimal"}};
        for (String[] c : columns) {
            ColumnEntity column = new ColumnEntity();
            column.setTableId(table.getId());
            column.setProperty(c[0]);
            column.setType(c[1]);
            columnService.save(column);
        }
        // Creates the table from the column definitions; the insert below targets report_finance_
        // followed by the run suffix.
        tableService.executeSql(columnService.getCurrentTableCreateSql(table.getId()));
        YearMonth now = YearMonth.now();
        YearMonth old = now.minusYears(1);
        // Three rows: 80 for this month and 300 for a year ago in tenant 999999, plus 5 for this
        // month in tenant 888888, which the caller's sums must not include.
        jdbcTemplate.update("insert into report_finance_" + run + " values (1, 999999, 1, ?, ?, ?, 80), (2, 999999, 2, ?, ?, ?, 300),"
                + " (3, 888888, 1, ?, ?, ?, 5)", org, now.getYear(), now.getYear() * 100 + now.getMonthValue(),
                org, old.getYear(), old.getYear() * 100 + old.getMonthValue(), org, now.getYear(), now.getYear() * 100 + now.getMonthValue());

        // Without isUpdAll the task writes recent months only, so the caller sees 80 this year and
        // nothing for last year.
        assertEquals("刷新资金使用数据完成！", get("/ejc-report-web/customReport/executeFinanceUseTask", PLATFORM).getString("msg"));
        String caller = PLATFORM + ";authOrgIds=" + org;
        assertEquals(0, finance("thisYear", caller).getJSONObject("production").getBigDecimal("total").compareTo(new BigDecimal("80")));
        // Last year's 300 is not in the index yet, so no production object comes back.
        assertNull(finance("lastYear", caller).getJSONObject("production"));

        // isUpdAll=1 writes every month: last year's 300 appears, and this year's total stays 80
        // rather than being counted twice.
        assertEquals("刷新资金使用数据完成！", get("/ejc-report-web/customReport/executeFinanceUseTask?isUpdAll=1", PLATFORM).getString("msg"));
        assertEquals(0, finance("lastYear", caller).getJSONObject("production").getBigDecimal("total").compareTo(new BigDecimal("300")));
        assertEquals(0, finance("thisYear", caller).getJSONObject("production").getBigDecimal("total").compareTo(new BigDecimal("80")));
    }
}
