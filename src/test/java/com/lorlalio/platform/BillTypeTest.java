/*
 * Saves bill types through /billtype/saveOrUpdate and reads each one back through pageList. It
 * then checks the assigned code, the tree views, the lookups under /api/billTypeApi/ and deletion.
 * A second path creates a project and an entity in ejc-metadata-web and links a bill type to that
 * entity. It then checks that queryMetadataByBillType returns the entity's table and project. Both
 * helpers are static and take the ProgramTest instance to send requests through.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Bill types of ejc-support-web: /billtype/ and the lookups other services make at /api/billTypeApi/.
 */
class BillTypeTest extends ProgramTest {

    /** Saves a bill type of module 1 and returns it as pageList shows it. */
    static JSONObject saveBillType(ProgramTest test, String name, Long metadataId) {
        // No billCode is sent, so the code the test later reads comes from the server.
        JSONObject billType = new JSONObject();
        billType.put("billName", name);
        billType.put("moduleId", 1L);
        billType.put("metadataId", metadataId);
        assertEquals("保存成功", test.post("/ejc-support-web/billtype/saveOrUpdate", billType, PLATFORM).getString("msg"));
        // The filter matches the exact billName, and the callers' names carry a nanoTime suffix,
        // so exactly one row must come back.
        JSONObject query = JSONObject.parseObject("{\"params\":{\"billName\":{\"type\":\"eq\"}}}");
        query.getJSONObject("params").getJSONObject("billName").put("value", name);
        JSONArray rows = test.post("/ejc-support-web/billtype/pageList", query, PLATFORM).getJSONObject("data")
                .getJSONObject("data").getJSONArray("records");
        assertEquals(1, rows.size(), rows.toJSONString());
        return rows.getJSONObject(0);
    }

    @Test
    void billTypesTakeTheirCodeFromTheRule() {
        String name = "演示单据" + System.nanoTime();
        JSONObject saved = saveBillType(this, name, null);
        String billCode = saved.getString("billCode");
        // The assigned code must begin with BT.
        assertTrue(billCode.startsWith("BT"), billCode);

        JSONArray tree = get("/ejc-support-web/billtype/billTypeTree", PLATFORM).getJSONArray("data");
        assertTrue(tree.toJSONString().contains(billCode), tree.toJSONString());
        // The codes parameter narrows the tree to exactly one entry.
        JSONArray byCode = get("/ejc-support-web/billtype/billTypeTreeByCode?codes=" + billCode, PLATFORM).getJSONArray("data");
        assertEquals(1, byCode.size());

        JSONObject found = get("/ejc-support-web/api/billTypeApi/getByCode?code=" + billCode, PLATFORM);
        assertEquals(name, found.getJSONObject("data").getString("billName"));
        // The module-1 list must hold the new bill code exactly once.
        assertEquals(1, get("/ejc-support-web/api/billTypeApi/queryBillTypeByModuleId?moduleId=1", PLATFORM)
                .getJSONArray("data").stream().filter(b -> billCode.equals(((JSONObject) b).getString("billCode"))).count());
        assertEquals("获取失败", get("/ejc-support-web/api/billTypeApi/getByCode?code=NOPE", PLATFORM).getString("msg"));
        // An answer code of 0 is expected from checkQuote for bill 1 of this type.
        assertEquals(0, get("/ejc-support-web/api/billTypeApi/checkQuote?billId=1&billTypeCode=" + billCode, PLATFORM).getIntValue("code"));

        assertEquals("删除成功", post("/ejc-support-web/billtype/delete", List.of(saved.getLong("id")), PLATFORM).getString("msg"));
        // After the delete, the API lookup of the same code fails.
        assertEquals("获取失败", get("/ejc-support-web/api/billTypeApi/getByCode?code=" + billCode, PLATFORM).getString("msg"));
    }

    /** Saves a project ejc-bill{run}-web and in it entity Contract{run} on table ejc_contract{run}; returns the entity's id. */
    static Long saveEntity(ProgramTest test, String run) {
        JSONObject project = new JSONObject();
        project.put("projectName", "ejc-bill" + run + "-web");
        project.put("displayName", "单据");
        project.put("databaseName", "ejc_bill");
        // The save response is not checked. The project id is taken from the first record that the
        // refer list returns for "bill" + run.
        test.post("/ejc-metadata-web/project/save", project, PLATFORM);
        Long projectId = test.get("/ejc-metadata-web/project/refer/list?searchText=bill" + run, PLATFORM)
                .getJSONObject("data").getJSONArray("records").getJSONObject(0).getLong("id");
        JSONObject entity = new JSONObject();
        entity.put("entityName", "Contract" + run);
        entity.put("displayName", "合同");
        entity.put("tableName", "ejc_contract" + run);
        entity.put("projectId", projectId);
        // The entity is saved with an empty attributos list.
        entity.put("attributos", List.of());
        JSONObject saved = test.post("/ejc-metadata-web/cls/save", entity, PLATFORM);
        assertEquals(0, saved.getIntValue("code"), saved.toJSONString());
        JSONObject cls = test.get("/ejc-metadata-web/cls/queryTreeList?projectId=" + projectId, PLATFORM);
        // The greedy leading .* makes the capture the digits after the last "id" key in the
        // serialized tree, quoted or not. replaceAll then leaves only those digits for
        // Long.valueOf.
        return Long.valueOf(cls.toJSONString().replaceAll(".*\"id\":\"?(\\d+).*", "$1"));
    }

    @Test
    void billTypeLeadsToItsMetadataEntity() {
        // nanoTime in base 36 gives a short lowercase suffix that is shared by the project, entity
        // and table names.
        String run = Long.toString(System.nanoTime(), 36);
        Long entityId = saveEntity(this, run);

        String billCode = saveBillType(this, "合同单据" + run, entityId).getString("billCode");
        JSONObject metadata = get("/ejc-support-web/api/billTypeApi/queryMetadataByBillType?billTypeCode=" + billCode, PLATFORM);
        // The bill type's metadata must name the table and project that saveEntity created.
        assertEquals("ejc_contract" + run, metadata.getJSONObject("data").getString("tableName"), metadata.toJSONString());
        assertEquals("ejc-bill" + run + "-web", metadata.getJSONObject("data").getString("projectName"));
    }
}
