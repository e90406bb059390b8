/*
 * Checks configuration export and publication end to end against the running program. Bill types
 * and an entity are saved, exported as SQL text and checked for their delete and insert
 * statements. A metadata project and a bill code rule are then published back to this same server
 * through its own port, and the data is read back to confirm it arrived. An unconfigured target is
 * refused, and the publish permission and the SQL transfer route are compared for the platform
 * caller and another tenant. Saved names carry a suffix built from System.nanoTime so repeated
 * runs do not collide.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Configuration exported as SQL, or published to another environment: here this program itself.
 */
class PublishTest extends ProgramTest {

    @Test
    void billTypesAndEntitiesExportAsSql() {
        // Base-36 nano time keeps the bill type names, the entity name and the project search text
        // unique per run, so exports and lookups match only this run's rows.
        String run = Long.toString(System.nanoTime(), 36);
        Long first = BillTypeTest.saveBillType(this, "导出一" + run, null).getLong("id");
        Long second = BillTypeTest.saveBillType(this, "导出二" + run, null).getLong("id");
        // Scope select with idList limits the export to exactly these two bill types.
        JSONObject scope = JSONObject.parseObject("{\"scope\":\"select\"}");
        scope.put("idList", List.of(first, second));
        String sql = call(HttpMethod.POST, "/ejc-support-web/billtype/exportSQL", scope, PLATFORM);
        // The export holds a single delete that covers both selected ids, quoted and in idList
        // order.
        assertTrue(sql.contains("delete from ejc_support_billtype where id in ('" + first + "','" + second + "')"), sql);
        // split yields one piece more than the number of matches, so exactly two insert statements
        // give three pieces; a missing or extra bill type changes the count.
        assertEquals(2, sql.split("insert into ejc_support_billtype").length - 1, sql);
        assertTrue(sql.contains("导出二" + run), sql);

        Long entityId = BillTypeTest.saveEntity(this, run);
        // The entity export takes a JSON body holding only the id; its text must contain an entity
        // insert that carries this run's entity name.
        String entitySql = call(HttpMethod.POST, "/ejc-metadata-web/cls/exportSQL", "{\"id\":" + entityId + "}", PLATFORM);
        assertTrue(entitySql.contains("insert into ejc_metadata_entity") && entitySql.contains("Contract" + run), entitySql);

        JSONObject project = new JSONObject();
        project.put("target", "http://127.0.0.1:" + PORT);
        // The project is found through its refer list, searched by "bill" plus the run suffix; the
        // first record's id is taken, so the search must return this run's project first.
        project.put("projectId", get("/ejc-metadata-web/project/refer/list?searchText=bill" + run, PLATFORM)
                .getJSONObject("data").getJSONArray("records").getJSONObject(0).getLong("id"));
        // The target is this server's own address, which makes the program both source and target;
        // code 0, and the entity name still read back afterwards, show the round trip kept the
        // data.
        JSONObject published = post("/ejc-metadata-web/project/publish", project, PLATFORM);
        assertEquals(0, published.getIntValue("code"), published.toJSONString());
        assertEquals("Contract" + run, get("/ejc-metadata-web/cls/queryDetail?id=" + entityId, PLATFORM).getJSONObject("data").getString("entityName"));
    }

    @Test
    void publishedRuleArrivesWhole() {
        String rule = "PUB" + System.nanoTime();
        Long ruleId = BillCodeTest.saveRule(this, rule);
        JSONObject publish = JSONObject.parseObject("{\"scope\":\"select\"}");
        publish.put("target", "http://127.0.0.1:" + PORT);
        publish.put("idList", List.of(ruleId));
        JSONObject published = post("/ejc-support-web/billcoderule/publish", publish, PLATFORM);
        assertEquals(0, published.getIntValue("code"), published.toJSONString());
        JSONObject detail = get("/ejc-support-web/billcoderule/queryDetail?id=" + ruleId, PLATFORM).getJSONObject("data");
        assertEquals(rule, detail.getString("ruleCode"));
        // The rule comes back with all three attrs, and each billValue that was unset before
        // publishing is still null after it.
        assertEquals(3, detail.getJSONArray("attrs").size());
        detail.getJSONArray("attrs").forEach(a -> assertNull(((JSONObject) a).getString("billValue"), "unset stays unset"));
        publish.put("target", "http://localhost:" + PORT);
        assertEquals("发布数据失败:目标环境未配置!", post("/ejc-support-web/billcoderule/publish", publish, PLATFORM).getString("msg"));

        // canPublish answers true for the platform caller and false for another tenant.
        assertTrue(get("/ejc-support-web/publish/canPublish", PLATFORM).getBooleanValue("data"));
        assertEquals(false, get("/ejc-support-web/publish/canPublish", OTHER_TENANT).getBooleanValue("data"));
    }

    @Test
    void onlyThePlatformRunsPublishedSql() {
        // Each of the three services refuses transferBySql from a tenant caller with the
        // platform-only message, even when both SQL lists are empty, so the refusal does not
        // depend on the SQL sent.
        for (String service : List.of("/ejc-support-web", "/ejc-metadata-web", "/ejc-print-web")) {
            JSONObject refused = post(service + "/dataTransfer/transferBySql", "{\"sql\":[],\"sqls\":[]}", OTHER_TENANT);
            assertEquals("只能平台运营人员才能访问此服务！", refused.getString("msg"), service);
        }
    }
}
