/*
 * Builds metadata-service requests for tests: projects, entities with their attributos, and
 * relations are put together as JSON, saved over HTTP with the PLATFORM authority, and read back
 * to get the ids the server assigned. The save answers carry no id, so each save is followed by a
 * lookup by name, and that name must match only the row just saved. Queries whose parameter is
 * itself JSON go through getWithCondition, which lets RestTemplate fill and encode a {c} URI
 * variable. Bill types skip HTTP and are written straight to the support service's table through
 * jdbcTemplate.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

/**
 * Helpers of the metadata service's tests: projects, entities and their attributes made through
 * /ejc-metadata-web/, and GETs whose JSON condition parameter needs encoding.
 */
abstract class MetadataTest extends ProgramTest {

    static final String MD = "/ejc-metadata-web/";

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    /**
     * The port the running application listens on, used to build the absolute URL in
     * getWithCondition.
     */
    @Value("${server.port}")
    private int port;

    /**
     * Base-36 form of the nanosecond clock, taken when the instance is built, so names made from
     * it differ between runs.
     */
    protected final String run = Long.toString(System.nanoTime(), 36);

    protected Long saveProject(String name) {
        JSONObject project = new JSONObject();
        project.put("projectName", name);
        project.put("displayName", name);
        project.put("databaseName", "ejc_demo");
        // The project is found again by name and the first record is taken, which assumes no
        // earlier project shares the name.
        assertEquals("保存成功", post(MD + "project/save", project, PLATFORM).getString("msg"));
        return get(MD + "project/refer/list?searchText=" + name, PLATFORM).getJSONObject("data").getJSONArray("records")
                .getJSONObject(0).getLong("id");
    }

    protected static JSONObject attribute(String name, String column, String dataType) {
        JSONObject attribute = new JSONObject();
        // Each attribute goes out as an added row, with the same text for its attribute name and
        // display name.
        attribute.put("rowState", "add");
        attribute.put("attributeName", name);
        attribute.put("displayName", name);
        attribute.put("columnName", column);
        attribute.put("dataType", dataType);
        return attribute;
    }

    protected static JSONObject entity(Long projectId, String name, String tableName, JSONObject... attributes) {
        JSONObject entity = new JSONObject();
        entity.put("projectId", projectId);
        entity.put("entityName", name);
        entity.put("displayName", name);
        // The full name is the entity name after a fixed package, e.g. Order gives
        // com.lorlalio.demo.bean.Order.
        entity.put("entityFullName", "com.lorlalio.demo.bean." + name);
        entity.put("tableName", tableName);
        // List.of puts the varargs into an immutable list; with no attributes the entity is sent
        // with an empty list, and a null attribute throws NullPointerException here.
        entity.put("attributos", List.of(attributes));
        return entity;
    }

    /** Saves the entity and answers its id. */
    protected Long saveEntity(JSONObject entity) {
        JSONObject saved = post(MD + "cls/save", entity, PLATFORM);
        assertEquals("保存成功", saved.getString("msg"), saved.toJSONString());
        // RestTemplate would read the braces of a JSON condition placed in the path as URI
        // variables, so the condition is passed as the value of {c}; the projectId goes in as a
        // string, e.g. {"projectId":"42"}.
        JSONArray found = getWithCondition(MD + "cls/queryReferList?searchText=" + entity.getString("entityName")
                + "&maxSize=10&condition={c}", "{\"projectId\":\"" + entity.getLong("projectId") + "\"}").getJSONArray("data");
        // Exactly one match within the project is required, so two entities of the same name there
        // fail here with the found list in the message.
        assertEquals(1, found.size(), found.toJSONString());
        return found.getJSONObject(0).getLong("id");
    }

    /** The entity's attributes as cls/queryDetail shows them. */
    protected JSONArray attributes(Long entityId) {
        return get(MD + "cls/queryDetail?id=" + entityId, PLATFORM).getJSONObject("data").getJSONArray("attributos");
    }

    protected Long attributeId(Long entityId, String attributeName) {
        // An entity with no attribute of that name ends in the AssertionError thrown by named.
        return named(attributes(entityId), attributeName).getLong("id");
    }

    /** A relation of the given type from an attribute of one entity to an attribute of another. */
    protected static JSONObject relation(int type, Long source, Long sourceAttribute, Long target, Long targetAttribute) {
        JSONObject relation = new JSONObject();
        // The relation is named after its type, e.g. type 2 gives r2, so two relations of one type
        // share a name.
        relation.put("relationName", "r" + type);
        relation.put("displayName", "下游单据");
        relation.put("type", type);
        relation.put("sourceEntityId", source);
        relation.put("sourceAttributeId", sourceAttribute);
        relation.put("targetEntityId", target);
        relation.put("targetAttributeId", targetAttribute);
        return relation;
    }

    protected static JSONObject named(JSONArray rows, String attributeName) {
        // Each row is cast to JSONObject, so an array of other values fails with
        // ClassCastException; the first matching row wins, and a miss lists all rows in the error.
        return rows.stream().map(r -> (JSONObject) r).filter(r -> attributeName.equals(r.getString("attributeName")))
                .findFirst().orElseThrow(() -> new AssertionError(attributeName + " not in " + rows));
    }

    /** A GET whose path holds {c}, filled with the given condition, encoded. */
    protected JSONObject getWithCondition(String path, String condition) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", PLATFORM);
        // A new RestTemplate is made for each call and sends the authority header itself; the
        // single extra argument fills the first URI variable, {c}, and is encoded when the URI is
        // expanded.
        return JSON.parseObject(new RestTemplate().exchange("http://127.0.0.1:" + port + path, HttpMethod.GET,
                new HttpEntity<>(headers), String.class, condition).getBody());
    }

    /** A bill type of the support service, straight into its table, for the entity. */
    protected String billType(Long entityId) {
        // The code is MD plus a base-36 clock reading and serves as both bill code and bill name;
        // the row id is a separate clock reading, with tenant 999999 and dr 0 fixed.
        String code = "MD" + Long.toString(System.nanoTime(), 36);
        jdbcTemplate.update("insert into ejc_support_billtype (id, tenant_id, dr, bill_code, bill_name, metadata_id)"
                + " values (?, 999999, 0, ?, ?, ?)", System.nanoTime(), code, code, entityId);
        return code;
    }
}
