/*
 * Sends behaviour events as JSON straight to the queue, once as an array and once as a single
 * object, then polls the active-employee summary until its counts rise. Other data may share the
 * database, so summary figures are compared as deltas against a reading taken before sending.
 * Ranking rows are picked out by the org id run and the project ids derived from it. The remaining
 * portal endpoints are only checked for answering with code 0.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The operation portal of ejc-analyticdatas-web (/analyticPortal/): behaviour events put on queue
 * analyticdatas-common-queue are kept and counted per period (here the last 7 days against the 8
 * before), org, project and user.
 */
class AnalyticPortalTest extends ProgramTest {

    private static final String PORTAL = "/ejc-analyticdatas-web/analyticPortal/";

    private static final String WEEK = "?dateType=day&dateNum=7";

    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * Serves as the org id and as the base of user ids (run+1 to run+3) and project ids (run+10,
     * run+11), so rankings can be searched for this test's rows alone.
     */
    private final long run = System.nanoTime();

    /**
     * operateTime is formatted in the JVM's default time zone, in the text form the listener
     * reads.
     */
    private JSONObject event(String type, long user, long project, Date time) {
        JSONObject event = new JSONObject();
        event.put("behaviorType", type);
        event.put("tenantId", 999999L);
        event.put("userId", user);
        event.put("userName", "用户" + user);
        event.put("orgId", run);
        event.put("orgName", "运营测试单位" + run);
        event.put("projectId", project);
        event.put("projectName", "项目" + project);
        event.put("moduleName", "合同管理");
        event.put("operateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time));
        return event;
    }

    /**
     * Fetches a ranking list and returns the row whose key field equals id; orElseThrow fails the
     * test when that row is missing.
     */
    private JSONObject item(String path, String key, long id) {
        JSONArray rows = get(PORTAL + path, PLATFORM).getJSONArray("data");
        return rows.stream().map(r -> (JSONObject) r).filter(r -> r.getLongValue(key) == id).findFirst().orElseThrow();
    }

    @Test
    void eventsFeedTheActiveSummaryAndTheRankings() throws InterruptedException {
        // Taken before sending so the later checks measure only this test's three users.
        JSONObject before = get(PORTAL + "analyticActiveEmp" + WEEK, PLATFORM).getJSONObject("data");
        Date now = new Date();
        List<JSONObject> events = new ArrayList<>();
        events.add(event("login", run + 1, run + 10, now));
        events.add(event("module", run + 1, run + 10, now));
        events.add(event("newBill", run + 2, run + 10, now));
        // Users run+1 (login and module) and run+2 (newBill) act now on project run+10, making two
        // users active in the current 7 days.
        rabbitTemplate.convertAndSend("analyticdatas-common-queue", JSONArray.toJSONString(events));
        // one event may also come alone
        rabbitTemplate.convertAndSend("analyticdatas-common-queue", event("login", run + 3, run + 11, DateUtils.addDays(now, -10)).toJSONString());

        JSONObject emp = null;
        // The loop body runs at least once, so emp is set. It stops after 100 rounds of 100 ms or
        // once total grew by 3: users run+1 and run+2 now, and run+3 ten days back.
        for (int i = 0; i < 100 && (emp == null || emp.getIntValue("total") < before.getIntValue("total") + 3); i++) {
            Thread.sleep(100);
            emp = get(PORTAL + "analyticActiveEmp" + WEEK, PLATFORM).getJSONObject("data");
        }
        assertEquals(before.getIntValue("total") + 3, emp.getIntValue("total"));
        assertEquals(before.getIntValue("curActiveNum") + 2, emp.getIntValue("curActiveNum"));
        // run+3's login 10 days back lies in the earlier period, so it counts only there.
        assertEquals(before.getIntValue("lastActiveNum") + 1, emp.getIntValue("lastActiveNum"));
        // Example: 2 active of 3 gives 0.6667 at 4 places, so 66.67 is expected; compareTo ignores
        // the scale difference.
        BigDecimal rate = emp.getBigDecimal("curActiveNum").divide(emp.getBigDecimal("total"), 4, RoundingMode.HALF_UP);
        assertEquals(0, rate.multiply(new BigDecimal("100")).compareTo(emp.getBigDecimal("curActiveRate")));

        // One login now (run+1) and one 10 days back (run+3) give curNum 1 and lastNum 1.
        JSONObject logins = item("analyticActiveOrgRange" + WEEK + "&staticType=loginNums", "orgId", run);
        assertEquals(1, logins.getIntValue("curNum"));
        assertEquals(1, logins.getIntValue("lastNum"));
        JSONObject users = item("analyticActiveOrgRange" + WEEK + "&staticType=activeUsers", "orgId", run);
        assertEquals(2, users.getIntValue("curNum"));
        // The org has two projects, and only run+10 has events this week, so 1 of 2 gives 50.
        JSONObject rate100 = item("analyticActiveOrgRange" + WEEK + "&staticType=activeProjectRate", "orgId", run);
        assertEquals(0, new BigDecimal("50").compareTo(rate100.getBigDecimal("curNum")), rate100.toJSONString());

        // The bottom ranking must be ascending by curNum.
        JSONArray bottom = get(PORTAL + "analyticProjectActiveRangeBottom" + WEEK + "&staticType=billNums", PLATFORM).getJSONArray("data");
        for (int i = 1; i < bottom.size(); i++) {
            assertTrue(bottom.getJSONObject(i - 1).getIntValue("curNum") <= bottom.getJSONObject(i).getIntValue("curNum"));
        }
        // The single newBill event on project run+10 counts as one bill.
        assertEquals(1, item("analyticProjectActiveRangeBottom" + WEEK + "&staticType=billNums", "projectId", run + 10).getIntValue("curNum"));

        for (String path : List.of("analyticActiveProject", "analyticActiveModule", "analyticActiveOrg",
                "analyticModuleUseFrequency?staticType=times", "analyticModuleUseFrequency?staticType=newBill",
                "analyticActiveOrgRange?staticType=moduleUse", "analyticActiveOrgRange?staticType=activeDays",
                "analyticActiveOrgRange?staticType=multipleLiveness", "analyticProjectActiveRange?staticType=activeUsers",
                "analyticUserActiveRange?staticType=billNums", "analyticOrgModuleCrossAnalysis?moduleNames=合同管理",
                "analyticOrgLiveness?orderBy=asc", "queryAllModules?moduleName=合同")) {
            // Paths that already carry a query string get the week window after "&", the others
            // after "?".
            String url = PORTAL + path + (path.contains("?") ? "&dateType=day&dateNum=7" : WEEK);
            assertEquals(0, get(url, PLATFORM).getIntValue("code"), path);
        }

        // The org name contains run, so the short-name search finds exactly this org.
        JSONArray orgs = get(PORTAL + "queryAllSecondLevelOrgs?shortName=" + run, PLATFORM).getJSONArray("data");
        assertEquals(1, orgs.size());
        assertEquals("运营测试单位" + run, orgs.getJSONObject(0).getString("orgName"));
    }
}
