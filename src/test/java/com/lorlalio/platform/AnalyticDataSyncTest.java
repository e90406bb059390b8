/*
 * Each test writes demo bills into a scratch table, registers an app whose SQL selects them, calls
 * a sync endpoint and then polls the bill pool by bill id until the queued rows arrive. run, a
 * base-36 string of nanoTime, goes into bill codes, app ids and module names, so each test
 * instance finds only its own rows in a shared database. nextId starts at nanoTime and counts up
 * for both bill ids and app id suffixes, so the two never collide within an instance. The checks
 * compare the message texts the service returns for success, up-to-date, failed and misconfigured
 * apps.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.analyticdatas.bean.StaticAppSetEntity;
import com.lorlalio.foundation.analyticdatas.bean.StaticBillPoolEntity;
import com.lorlalio.foundation.analyticdatas.service.IStaticAppSetService;
import com.lorlalio.foundation.analyticdatas.service.IStaticBillPoolService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Pulling bill data into the analytic service (ejc-analyticdatas-web): dataSync/sync, dailySync and
 * dataSyncInit/initSync ask the app's service for the rows of its SQL in the date window
 * (/common/report/attachData), which sends them to queue common_bill_grap, whose listener keeps them
 * in the bill pool.
 */
class AnalyticDataSyncTest extends ProgramTest {

    private static final String SYNC = "/ejc-analyticdatas-web/dataSync/sync";

    @Autowired
    private IStaticAppSetService appSetService;

    @Autowired
    private IStaticBillPoolService billPoolService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * JUnit makes a new instance for each test method, so every test gets its own run tag and id
     * range.
     */
    private final String run = Long.toString(System.nanoTime(), 36);

    private long nextId = System.nanoTime();

    @BeforeEach
    void billTable() {
        // "if not exists" keeps the table between tests and runs; rows left by earlier runs stay,
        // but demoApp's SQL filters them out by the run tag.
        jdbcTemplate.execute("create table if not exists ejc_analytic_demo_bill (id bigint primary key, tenant_id bigint,"
                + " bill_code varchar(64), create_time datetime, create_user_code varchar(64))");
    }

    /**
     * Inserts one bill for tenant 999999 with code "DB" + run + id, e.g. run "k3x" and id 42 give
     * "DBk3x42", and returns the id, which is also the key pooled looks the row up by.
     */
    private long bill(Date created) {
        long id = nextId++;
        jdbcTemplate.update("insert into ejc_analytic_demo_bill values (?, 999999, ?, ?, 'zhangsan')", id, "DB" + run + id, created);
        return id;
    }

    /**
     * A null querySql, null project or null lastSyncDate is allowed here, since the error-report
     * test and the default-window test need them.
     */
    private String app(String querySql, String project, Date lastSyncDate) {
        StaticAppSetEntity app = new StaticAppSetEntity();
        app.setAppId("app" + run + nextId++);
        app.setAppName("演示单据");
        app.setModuleName("演示模块" + run);
        app.setQuerySql(querySql);
        app.setBelongProjectName(project);
        app.setLastSyncDate(lastSyncDate);
        appSetService.saveOrUpdate(app, false);
        return app.getAppId();
    }

    /**
     * The like filter limits the app to this instance's bills; the SQL keeps its newline and
     * trailing semicolon as given.
     */
    private String demoApp(Date lastSyncDate) {
        return app("select id, tenant_id, bill_code, create_time, create_user_code from ejc_analytic_demo_bill"
                + "\nwhere bill_code like 'DB" + run + "%' order by id limit 1000;", "ejc-support-web", lastSyncDate);
    }

    /**
     * The pool is filled by a queue listener after the endpoint has answered, so this waits up to
     * 100 rounds of 100 ms, about 10 seconds. It returns null when time runs out, which
     * assertNotNull then reports.
     */
    private StaticBillPoolEntity pooled(long id) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            StaticBillPoolEntity row = billPoolService.getById(id);
            if (row != null) {
                return row;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private JSONObject sync(String appId) {
        return post(SYNC, Map.of("appIds", List.of(appId)), PLATFORM);
    }

    /**
     * With no last sync date the service uses its default start, which the 30-year-old bill lies
     * before.
     */
    @Test
    void syncSendsTheWindowsRowsToTheBillPool() throws InterruptedException {
        long recent = bill(new Date());
        long beforeStart = bill(DateUtils.addYears(new Date(), -30));
        String appId = demoApp(null);

        JSONObject answer = sync(appId);
        assertEquals("同步完成", answer.getString("msg"), answer.toJSONString());
        JSONObject result = answer.getJSONObject("data");
        assertTrue(result.getBooleanValue("success"));
        assertEquals("数据同步成功", result.getString("message"));

        StaticBillPoolEntity row = pooled(recent);
        assertNotNull(row);
        assertEquals(999999L, row.getTenantId());
        assertEquals("DB" + run + recent, JSONObject.parseObject(row.getBillData()).getString("bill_code"));
        // This is checked only after the recent bill arrived, so the queue has had time to deliver
        // anything else the sync sent.
        assertNull(billPoolService.getById(beforeStart), "rows older than the default start date are not pulled");

        // dailySync answers with one entry for each app; the app synced just above must now be up
        // to date.
        JSONArray daily = get("/ejc-analyticdatas-web/dataSync/dailySync", PLATFORM).getJSONArray("data");
        JSONObject again = daily.stream().map(r -> (JSONObject) r).filter(r -> appId.equals(r.getString("appId")))
                .findFirst().orElseThrow();
        assertEquals("数据已是最新，无需同步", again.getString("message"));
    }

    @Test
    void rowsAddedOnTheLastSyncDayAfterThatSyncArePulledNextTime() throws InterruptedException {
        // lastSync is yesterday at 00:00:01 and the bill is made at 12:00:01 the same day, after
        // the sync time but on its day. It must still be pulled, so the window is taken by day,
        // not by the exact time.
        Date lastSync = DateUtils.addSeconds(DateUtils.truncate(DateUtils.addDays(new Date(), -1), Calendar.DATE), 1);
        long late = bill(DateUtils.addHours(lastSync, 12));
        String appId = demoApp(lastSync);

        assertTrue(sync(appId).getJSONObject("data").getBooleanValue("success"));
        assertNotNull(pooled(late));
    }

    @Test
    void aFailedSyncIsRetriedInBatchesOfDaysUntilTheSourceComesBack() throws InterruptedException {
        long recent = bill(new Date());
        // The table named by the run tag does not exist yet, so the app's first query fails.
        String table = "ejc_analytic_late_" + run;
        String appId = app("select id, tenant_id, bill_code, create_time, create_user_code from " + table + ";", "ejc-support-web",
                DateUtils.addDays(new Date(), -2));

        JSONObject failed = get("/ejc-analyticdatas-web/dataSync/dailySync", PLATFORM).getJSONArray("data").stream()
                .map(r -> (JSONObject) r).filter(r -> appId.equals(r.getString("appId"))).findFirst().orElseThrow();
        assertTrue(failed.getString("message").startsWith("数据查询失败"), failed.toJSONString());
        // The table appears with just the recent bill; the queued retry then reads it without
        // another call.
        jdbcTemplate.execute("create table " + table + " as select * from ejc_analytic_demo_bill where id = " + recent);
        assertNotNull(pooled(recent), "the queued retry pulls the rows once the table is there");
    }

    /**
     * A 7-day batch size over a window starting 10 days back gives the two batches asserted, and
     * the bills 5 days back and today must both reach the pool.
     */
    @Test
    void initSyncGoesInBatchesOfDaysUpToToday() throws InterruptedException {
        long fiveDaysAgo = bill(DateUtils.addDays(new Date(), -5));
        long today = bill(new Date());
        String appId = demoApp(DateUtils.addDays(new Date(), -10));

        JSONObject body = new JSONObject();
        body.put("appIds", List.of(appId));
        body.put("batchSize", 7);
        body.put("authority", PLATFORM);
        JSONArray batches = post("/ejc-analyticdatas-web/dataSyncInit/initSync", body, PLATFORM).getJSONArray("data");
        assertEquals(2, batches.size(), batches.toJSONString());
        batches.forEach(b -> assertEquals("数据同步成功", ((JSONObject) b).getString("message")));
        assertNotNull(pooled(fiveDaysAgo));
        assertNotNull(pooled(today));
    }

    /**
     * Results come back in the order of the appIds sent, which is why index 0 and 1 map to noQuery
     * and noService.
     */
    @Test
    void badConfigurationsAndFailingQueriesAreReported() {
        String noQuery = app(null, "ejc-support-web", null);
        String noService = app("select id from ejc_analytic_demo_bill", null, null);
        JSONArray both = post(SYNC, Map.of("appIds", List.of(noQuery, noService)), PLATFORM).getJSONArray("data");
        assertEquals("配置错误：querySql和queryUrl不能同时为空，无法提取数据", both.getJSONObject(0).getString("message"));
        assertEquals("应用配置缺失后端服务名", both.getJSONObject(1).getString("message"));

        // An unknown id is not an error status; the message names the id.
        assertEquals("应用配置不存在，应用ID：nope" + run, sync("nope" + run).getJSONObject("data").getString("message"));

        // A query against a missing table gives success false and a message starting with the
        // query-failure text.
        JSONObject failed = sync(app("select id from ejc_analytic_no_such_table", "ejc-support-web", null)).getJSONObject("data");
        assertFalse(failed.getBooleanValue("success"));
        assertTrue(failed.getString("message").startsWith("数据查询失败"), failed.getString("message"));
    }
}
