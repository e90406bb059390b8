/*
 * Checks two bill types that share one shape. bill() builds a bill for a project and a contract,
 * saved() posts it and returns the stored data, and listed() queries a project's bills with one
 * extra eq filter and returns their ids sorted. Each test uses System.nanoTime() as the project id
 * and small offsets of it as contract ids, so a list filtered by project shows only that test's
 * bills. Amounts go through assertAmount, which compares with compareTo, so 500 and 500.00 count
 * as equal.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Duration management (/durationManagement/) and the contract risk monitor (/monitor/) of
 * ejc-incontract-web: one open bill per contract, the delay-band and major-risk filters of their lists,
 * and the reference figures taken from the last submitted or approved bills.
 */
class DurationAndRiskMonitorTest extends ProgramTest {

    /**
     * Same authority value as MajorRiskAccountTest, passed to every request in this class.
     */
    static final String GROUP = MajorRiskAccountTest.GROUP;
    static final String DURATION = "/ejc-incontract-web/durationManagement/";
    static final String MONITOR = "/ejc-incontract-web/monitor/";

    /**
     * state becomes billState: these tests use 0 for unfinished bills and 1 for submitted ones,
     * whose figures the queryOtherInfo and last-data lookups read.
     */
    private static JSONObject bill(long project, long contract, int state) {
        JSONObject bill = new JSONObject();
        bill.put("projectId", project);
        bill.put("projectName", "项目" + project);
        bill.put("contractId", contract);
        bill.put("contractName", "合同" + contract);
        bill.put("orgId", 110000L);
        bill.put("billState", state);
        return bill;
    }

    private JSONObject saved(String path, JSONObject bill) {
        JSONObject answer = post(path + "saveOrUpdate", bill, GROUP);
        assertEquals("保存或修改单据成功！", answer.getString("msg"), answer.toJSONString());
        return answer.getJSONObject("data");
    }

    private List<Long> listed(String path, long project, String filter, String value) {
        // The filter value is always sent as a quoted string, even for comma-joined delay bands,
        // while projectId is sent as a number.
        JSONObject query = JSONObject.parseObject("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":"
                + project + "},\"" + filter + "\":{\"type\":\"eq\",\"value\":\"" + value + "\"}}}");
        JSONArray rows = post(path + "queryList", query, GROUP).getJSONObject("data").getJSONArray("records");
        // Sorting makes the comparisons independent of the row order the list returns.
        return rows.stream().map(r -> ((JSONObject) r).getLong("id")).sorted().collect(Collectors.toList());
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        // compareTo ignores scale, unlike BigDecimal.equals; the actual value becomes the failure
        // message.
        assertEquals(0, new BigDecimal(expected).compareTo(actual), String.valueOf(actual));
    }

    @Test
    void durationBillsAreFilteredByDelayBandAndOneIsOpenPerContract() {
        long project = System.nanoTime();
        JSONObject near = bill(project, project + 1, 0);
        // 70 delay days falls in ge60lt90, and the far bill's 150 falls in ge120lt200, so each
        // band picks out one bill.
        near.put("keyNodeWorkDelayDays", 70);
        Long nearId = saved(DURATION, near).getLong("id");
        JSONObject far = bill(project, project + 2, 0);
        far.put("keyNodeWorkDelayDays", 150);
        JSONObject farSaved = saved(DURATION, far);
        assertTrue(farSaved.getString("billCode").startsWith("KP"), farSaved.toJSONString());

        assertEquals(List.of(nearId), listed(DURATION, project, "delayDays", "ge60lt90"));
        // Comma-separated bands match as alternatives: 70 meets the first band and 150 the second,
        // giving 2 bills.
        assertEquals(2, listed(DURATION, project, "delayDays", "ge60lt90,ge120lt200").size());
        // Neither 70 nor 150 reaches ge200, so the list is empty.
        assertEquals(List.of(), listed(DURATION, project, "delayDays", "ge200"));

        // Refused because contract project+1 already has the unfinished near bill. The far bill,
        // also state 0 in the same project but on another contract, was accepted, so the check is
        // per contract despite the message's wording.
        assertEquals("该项目存在未完成的工期管理，不能保存", post(DURATION + "saveOrUpdate", bill(project, project + 1, 0), GROUP).getString("msg"));

        // State 1 on a new contract passes the open-bill check; queryOtherInfo for that contract
        // then returns this bill's 500 and 20.
        JSONObject submitted = bill(project, project + 3, 1);
        submitted.put("productionValue", 500);
        submitted.put("workDelayCost", 20);
        saved(DURATION, submitted);
        JSONObject other = get(DURATION + "queryOtherInfo?contractId=" + (project + 3) + "&projectId=" + project, GROUP).getJSONObject("data");
        assertAmount("500", other.getBigDecimal("productionValue"));
        assertAmount("20", other.getBigDecimal("workDelayCost"));
    }

    @Test
    void riskMonitorKeepsItsThreeListsAndOneIsOpenPerContract() {
        long project = System.nanoTime();
        JSONObject monitor = bill(project, project + 1, 0);
        // Each of the three child lists gets one row, and queryDetail returns them under the same
        // keys.
        monitor.put("fanList", List.of(JSONObject.parseObject("{\"claimAmount\":100,\"compensationNumber\":2}")));
        monitor.put("monitonList", List.of(JSONObject.parseObject("{\"paymentClause\":\"是\"}")));
        monitor.put("gkList", List.of(JSONObject.parseObject("{\"targetProfit\":5}")));
        Long id = saved(MONITOR, monitor).getLong("id");

        JSONObject detail = get(MONITOR + "queryDetail?id=" + id, GROUP).getJSONObject("data");
        // Risk monitor bill codes also start with KP, like duration bills.
        assertTrue(detail.getString("billCode").startsWith("KP"), detail.toJSONString());
        assertAmount("100", detail.getJSONArray("fanList").getJSONObject(0).getBigDecimal("claimAmount"));
        assertEquals(2, detail.getJSONArray("fanList").getJSONObject(0).getIntValue("compensationNumber"));
        assertEquals("是", detail.getJSONArray("monitonList").getJSONObject(0).getString("paymentClause"));
        assertAmount("5", detail.getJSONArray("gkList").getJSONObject(0).getBigDecimal("targetProfit"));

        // As with duration bills, a second unfinished bill on contract project+1 is refused.
        assertEquals("该项目存在未完成的履约风险监控，不能保存", post(MONITOR + "saveOrUpdate", bill(project, project + 1, 0), GROUP).getString("msg"));

        JSONObject submitted = bill(project, project + 2, 1);
        // The submitted bill spreads its figures over all three lists. queryOtherInfo below
        // returns them as one flat object: 88 and 7 from fanList, 6 from gkList and 2 from
        // monitonList.
        submitted.put("fanList", List.of(JSONObject.parseObject("{\"cumulativeConfirmationRate\":88,\"accountsReceivable\":9,\"cashFlow\":7}")));
        submitted.put("monitonList", List.of(JSONObject.parseObject("{\"paymentClause\":\"否\",\"undertakingEfficiencyRate\":2}")));
        submitted.put("gkList", List.of(JSONObject.parseObject("{\"currentYield\":3,\"targetProfit\":6}")));
        saved(MONITOR, submitted);
        // Filtering by 是 finds only the first bill, whose monitonList has paymentClause 是; the
        // submitted bill, with 否, is left out.
        assertEquals(List.of(id), listed(MONITOR, project, "majorRiskContract", "是"));

        JSONObject other = get(MONITOR + "queryOtherInfo?contractId=" + (project + 2) + "&projectId=" + project, GROUP).getJSONObject("data");
        assertAmount("88", other.getBigDecimal("cumulativeConfirmationRate"));
        assertAmount("7", other.getBigDecimal("cashFlow"));
        assertAmount("6", other.getBigDecimal("targetProfit"));
        assertAmount("2", other.getBigDecimal("undertakingEfficiencyRate"));
        // Returns the contract's last bill as a copy without an id, child lists included, such as
        // currentYield 3 from gkList.
        JSONObject copy = get(MONITOR + "queryLastDataByContractId?contractId=" + (project + 2), GROUP).getJSONObject("data");
        assertNull(copy.get("id"));
        assertAmount("3", copy.getJSONArray("gkList").getJSONObject(0).getBigDecimal("currentYield"));

        // none of the ten risks: the 否 filter
        JSONObject safe = bill(project, project + 3, 1);
        // All ten fields are set here, including materialsDifferenceAdjustment 是 and
        // qualityPenaltyLimit 有, and this bill alone is listed under 否. The submitted bill with
        // only paymentClause 否 and undertakingEfficiencyRate set does not appear, so a partly
        // filled monitonList is not listed as 否.
        safe.put("monitonList", List.of(JSONObject.parseObject("{\"paymentClause\":\"否\",\"confirmationInterval\":\"否\","
                + "\"materialsDifferenceAdjustment\":\"是\",\"cashGuarantee\":\"否\",\"qualityPenaltyLimit\":\"有\",\"projectDelay\":\"否\","
                + "\"commercialAcceptance\":\"否\",\"nofinancialAudititem\":\"否\",\"stoppedBuiltRight\":\"否\",\"waiverPriority\":\"否\"}")));
        assertEquals(List.of(saved(MONITOR, safe).getLong("id")), listed(MONITOR, project, "majorRiskContract", "否"));
    }
}
