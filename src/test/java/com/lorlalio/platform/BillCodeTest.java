/*
 * Exercises bill-code rules over HTTP through ProgramTest's get and post helpers, and also reads
 * the JDBC table and the Redis key behind the serial counter. saveRule posts a rule with three
 * elements and looks up the new rule's id through pageList. code() fetches the next code of a rule
 * for tenant 999999. The tests check that serials count up from 0001 and that batches continue the
 * same count. They also check that deleting a rule needs PLATFORM, and that numbering resumes from
 * table ejc_support_bcr_sn once the Redis key is removed.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Bill-code rules and bill codes of ejc-support-web: /billcoderule/ and /api/billCodeApi/.
 */
class BillCodeTest extends ProgramTest {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate redis;

    /** Saves rule code: const "BT", the date yyyyMMdd restarting daily, a serial of 4; returns its id. */
    static Long saveRule(ProgramTest test, String code) {
        // elemOrder 1, 2 and 3 fix the layout: the constant BT (2 characters), then 8 date digits,
        // then a 4-digit serial. The first code of a day is therefore "BT" + day + "0001".
        JSONObject rule = JSONObject.parseObject("{\"ruleName\":\"演示\",\"billtypeId\":1,\"attrs\":["
                + "{\"elemType\":\"1\",\"elemValue\":\"BT\",\"elemLength\":2,\"elemOrder\":1},"
                + "{\"elemType\":\"2\",\"elemIsRefer\":\"3\",\"dateElemDisplayFormat\":\"yyyyMMdd\",\"elemLength\":8,\"elemOrder\":2},"
                + "{\"elemType\":\"0\",\"elemValue\":\"0\",\"elemLength\":4,\"elemOrder\":3}]}");
        rule.put("ruleCode", code);
        // On failure, the whole response JSON is shown as the assertion message.
        JSONObject saved = test.post("/ejc-support-web/billcoderule/save", rule, PLATFORM);
        assertEquals("保存成功！", saved.getString("msg"), saved.toJSONString());
        // The pageList filter has the shape params.ruleCode = {type: eq, value}. Because the code
        // carries a nanoTime suffix, exactly one row must match.
        JSONObject query = JSONObject.parseObject("{\"params\":{\"ruleCode\":{\"type\":\"eq\"}}}");
        query.getJSONObject("params").getJSONObject("ruleCode").put("value", code);
        JSONArray rows = test.post("/ejc-support-web/billcoderule/pageList", query, PLATFORM)
                .getJSONObject("data").getJSONObject("data").getJSONArray("records");
        assertEquals(1, rows.size(), rows.toJSONString());
        return rows.getJSONObject(0).getLong("id");
    }

    private String code(String rule) {
        // An answer code of 0 means success, and data then holds the generated code.
        JSONObject answer = get("/ejc-support-web/api/billCodeApi/getByCode?tenantId=999999&code=" + rule, PLATFORM);
        assertEquals(0, answer.getIntValue("code"), answer.toJSONString());
        return answer.getString("data");
    }

    @Test
    void aNewDatabaseHoldsARuleForEachCodeTheServicesAskFor() {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // Each listed rule code must already exist in a fresh database. Each is asked for with
        // tenant 888888 under OTHER_TENANT authority.
        for (String rule : List.of("SUPPORT_BILLTYPE", "SUPPORT_MATERIAL_UNIT", "SUPPORT_MATERIAL", "SUPPLIER_TYPE_CHANGE",
                "Invoice_Open_Apply_Code", "support-supplier-invite-001", "SUPPORT_SUPPLIER_INVITE_CODE", "ZJKJ_MAJORRISKACCOUNT",
                "ZJKJ-NEGOTIATIONPLAN", "ZJKJ-NEGOTIATIONPLANRECORD", "ZJKJ-ONELEVELDISCLOSURE", "ZJKJ-TWOLEVELDISCLOSURE",
                "constructionContractChange", "investmentContractChange", "researchDevelopmentChange", "designConsultationChange",
                "strategicAgreementChange", "salesContractChange", "otherChange", "SMART_RECEIVE_CODE", "BPM-APPROVE-FUNCTION")) {
            JSONObject answer = get("/ejc-support-web/api/billCodeApi/getByCode?tenantId=888888&code=" + rule, OTHER_TENANT);
            // Any uppercase prefix is accepted, followed by today's date and exactly four digits.
            // For example, "BT" + day + "0001" matches.
            assertTrue(answer.getString("data").matches("[A-Z]+" + day + "\\d{4}"), rule + " " + answer.toJSONString());
        }
    }

    @Test
    void rulesGiveCodesThatRunOn() {
        String rule = "DEMO" + System.nanoTime();
        Long ruleId = saveRule(this, rule);
        JSONObject detail = get("/ejc-support-web/billcoderule/queryDetail?id=" + ruleId, PLATFORM).getJSONObject("data");
        // The detail returns all three saved elements.
        assertEquals(3, detail.getJSONArray("attrs").size());
        // checkCode on a code that already exists answers the duplicate message.
        assertEquals("编码重复！", post("/ejc-support-web/billcoderule/checkCode",
                JSONObject.parseObject("{\"params\":{\"ruleCode\":{\"type\":\"eq\",\"value\":\"" + rule + "\"}}}"), PLATFORM).getString("msg"));

        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The first code ends in 0001, and each further call takes the next serial.
        assertEquals("BT" + day + "0001", code(rule));
        assertEquals("BT" + day + "0002", code(rule));
        // The batch of 3 continues after 0002 with 0003 to 0005, so single and batch requests
        // share one counter.
        JSONObject batch = get("/ejc-support-web/api/billCodeApi/getCodeBatchByCode?tenantId=999999&count=3&code=" + rule, PLATFORM);
        assertEquals(List.of("BT" + day + "0003", "BT" + day + "0004", "BT" + day + "0005"), batch.getJSONArray("data").toJavaList(String.class));

        // An unknown rule code answers the failure message instead of a code.
        JSONObject unknown = get("/ejc-support-web/api/billCodeApi/getByCode?tenantId=999999&code=NOPE" + rule, PLATFORM);
        assertEquals("编码获取失败！", unknown.getString("msg"));

        // The refused delete leaves the rule in place, which is why the PLATFORM delete that
        // follows still succeeds.
        JSONObject refused = post("/ejc-support-web/billcoderule/delete", List.of(ruleId), OTHER_TENANT);
        assertEquals("非运营人员无法进行编码规则删除操作！", refused.getString("msg"));
        assertEquals("删除成功", post("/ejc-support-web/billcoderule/delete", List.of(ruleId), PLATFORM).getString("msg"));
        // Once the rule is deleted, asking for its code fails just as for an unknown rule.
        assertEquals("编码获取失败！", get("/ejc-support-web/api/billCodeApi/getByCode?tenantId=999999&code=" + rule, PLATFORM).getString("msg"));
    }

    @Test
    void numberingGoesOnFromTheTableWhenRedisForgets() throws InterruptedException {
        String rule = "KEEP" + System.nanoTime();
        Long ruleId = saveRule(this, rule);
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The first code (0001) is taken only to advance the serial.
        code(rule);
        assertEquals("BT" + day + "0002", code(rule));
        String sql = "select lastsn from ejc_support_bcr_sn where rule_id = ? and tenant_id = 999999";
        // Polls up to 100 times at 100 ms (about 10 s) until lastsn reads 0002. The test does not
        // assume the row is written by the time the answer returns.
        for (int i = 0; i < 100 && !jdbcTemplate.queryForList(sql, String.class, ruleId.toString()).contains("0002"); i++) {
            Thread.sleep(100);
        }
        // There must be exactly one serial row for this rule and tenant, and it must hold 0002.
        assertEquals(List.of("0002"), jdbcTemplate.queryForList(sql, String.class, ruleId.toString()));

        // The key is ejcbillcode:{ruleId}^sysdate^{day}999999. delete returns true only if the key
        // existed, which proves the counter was kept there.
        assertTrue(redis.delete("ejcbillcode:" + ruleId + "^sysdate^" + day + "999999"));
        // With the key gone, the next serial is 0003 rather than 0001, so numbering resumes from
        // the table value.
        assertEquals("BT" + day + "0003", code(rule));
    }

    @Test
    void billCodeParamsGiveCodesPerSerialBasis() {
        String rule = "BASIS" + System.nanoTime();
        saveRule(this, rule);
        JSONObject param = new JSONObject();
        param.put("ruleCode", rule);
        param.put("tenantId", 999999L);
        // A serial basis of 42 gets a counter of its own, starting at 0001.
        param.put("waterBasicId", 42L);
        JSONObject answer = post("/ejc-support-web/api/billCodeApi/generateBillCode", param, PLATFORM);
        assertEquals("BT" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "0001", answer.getString("data"), answer.toJSONString());
        // The plain lookup also starts at 0001, so the code for basis 42 did not advance the
        // counter that getByCode uses.
        assertTrue(code(rule).endsWith("0001"));
    }
}
