/*
 * Covers project administration over HTTP. It saves two projects, finds them through the page
 * list, the refer search and the project tree, reads a detail, and deletes one. A second test
 * shows that deleting a project also removes its entities, after which both detail calls answer
 * not found. A save by another tenant is refused. Names carry a base-36 nanosecond stamp, so the
 * searches and contains checks match only this run's projects.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Metadata project admin, /ejc-metadata-web/project/.
 */
class MdProjectTest extends ProgramTest {

    /**
     * Base path for the project endpoints; the entity calls in the cascade test spell out the cls
     * path in full.
     */
    private static final String PROJECT = "/ejc-metadata-web/project/";

    /**
     * Takes projectName from each row, keeping row order, so results can be compared as lists of
     * names.
     */
    private List<String> names(JSONArray rows) {
        return rows.stream().map(r -> ((JSONObject) r).getString("projectName")).collect(Collectors.toList());
    }

    @Test
    void platformAdministersProjects() {
        String run = Long.toString(System.nanoTime(), 36);
        JSONObject demo = new JSONObject();
        demo.put("projectName", "ejc-demo" + run + "-web");
        demo.put("displayName", "演示");
        demo.put("databaseName", "ejc_demo");
        JSONObject saved = post(PROJECT + "save", demo, PLATFORM);
        // Code 0 means success; the whole answer is passed as the message so a failure shows the
        // server's reason.
        assertEquals(0, saved.getIntValue("code"), saved.toJSONString());
        assertEquals("保存成功", saved.getString("msg"));
        JSONObject sample = new JSONObject();
        sample.put("projectName", "ejc-sample" + run + "-web");
        sample.put("displayName", "样例");
        sample.put("databaseName", "ejc_sample");
        assertEquals(0, post(PROJECT + "save", sample, PLATFORM).getIntValue("code"));

        JSONObject query = new JSONObject();
        // pageSize -1 is sent so that the two new projects are in the result however many other
        // projects exist.
        query.put("pageSize", -1);
        // Paged answers nest their records under data.data.records.
        JSONArray rows = post(PROJECT + "pageList", query, PLATFORM).getJSONObject("data").getJSONObject("data").getJSONArray("records");
        assertTrue(names(rows).containsAll(List.of("ejc-demo" + run + "-web", "ejc-sample" + run + "-web")), rows.toJSONString());

        // The search text sample+run matches only the sample project, and its id is used for the
        // calls that follow.
        JSONArray found = get(PROJECT + "refer/list?searchText=sample" + run, PLATFORM).getJSONObject("data").getJSONArray("records");
        assertEquals(List.of("ejc-sample" + run + "-web"), names(found));
        Long sampleId = found.getJSONObject(0).getLong("id");

        JSONObject detail = get(PROJECT + "queryDetail?id=" + sampleId, PLATFORM).getJSONObject("data");
        assertEquals("样例", detail.getString("displayName"));
        // Saved by PLATFORM, the project carries tenant id 999999.
        assertEquals(999999L, detail.getLongValue("tenantId"));

        // The tree endpoint answers with a bare JSON array, not the usual envelope, so the raw
        // body from call() is parsed directly.
        JSONArray tree = JSON.parseArray(call(HttpMethod.GET, PROJECT + "queryProjectTree?searchText=sample" + run, null, PLATFORM));
        assertEquals(1, tree.size());

        // delete takes a JSON list of ids in the body.
        JSONObject deleted = post(PROJECT + "delete", Collections.singletonList(sampleId), PLATFORM);
        assertEquals("删除成功", deleted.getString("msg"));
        rows = post(PROJECT + "pageList", query, PLATFORM).getJSONObject("data").getJSONObject("data").getJSONArray("records");
        assertFalse(names(rows).contains("ejc-sample" + run + "-web"));
        // Only the sample project is gone; the demo project from the same run is still listed.
        assertTrue(names(rows).contains("ejc-demo" + run + "-web"));
    }

    @Test
    void otherTenantMayNotSave() {
        JSONObject project = new JSONObject();
        project.put("projectName", "ejc-other-web");
        JSONObject answer = post(PROJECT + "save", project, OTHER_TENANT);
        assertEquals(1, answer.getIntValue("code"));
        assertEquals("只能平台运营人员才能访问此服务！", answer.getString("msg"));
    }

    @Test
    void deleteTakesTheProjectsEntitiesAlong() {
        String name = "ejc-cascade" + Long.toString(System.nanoTime(), 36) + "-web";
        JSONObject project = new JSONObject();
        project.put("projectName", name);
        post(PROJECT + "save", project, PLATFORM);
        // The new project's id comes from searching its unique name, because save does not answer
        // with it.
        Long projectId = get(PROJECT + "refer/list?searchText=" + name, PLATFORM).getJSONObject("data").getJSONArray("records").getJSONObject(0).getLong("id");

        JSONObject attribute = new JSONObject();
        attribute.put("rowState", "add");
        attribute.put("attributeName", "code");
        attribute.put("columnName", "code");
        attribute.put("dataType", "string");
        JSONObject entity = new JSONObject();
        entity.put("projectId", projectId);
        entity.put("entityName", "ContractEntity");
        entity.put("displayName", "合同");
        entity.put("entityFullName", "com.lorlalio.demo.bean.ContractEntity");
        entity.put("tableName", "demo_contract");
        // rowState add makes the attribute be inserted together with the entity.
        entity.put("attributos", List.of(attribute));
        assertEquals("保存成功", post("/ejc-metadata-web/cls/save", entity, PLATFORM).getString("msg"));
        // The project holds only this entity, so the first tree node is that entity.
        Long entityId = get("/ejc-metadata-web/cls/queryTreeList?projectId=" + projectId, PLATFORM).getJSONObject("data").getJSONArray("data").getJSONObject(0).getLong("id");
        assertEquals(1, get("/ejc-metadata-web/cls/queryDetail?id=" + entityId, PLATFORM).getJSONObject("data").getJSONArray("attributos").size());

        // After the project is deleted, its entity's detail answers code 1 with the not-found
        // message, and so does the project's own detail.
        assertEquals("删除成功", post(PROJECT + "delete", List.of(projectId), PLATFORM).getString("msg"));
        JSONObject gone = get("/ejc-metadata-web/cls/queryDetail?id=" + entityId, PLATFORM);
        assertEquals(1, gone.getIntValue("code"));
        assertEquals("未查询到该主键对应的详情", gone.getString("msg"));
        assertEquals("未查询到该主键对应的详情", get(PROJECT + "queryDetail?id=" + projectId, PLATFORM).getString("msg"));
    }
}
