/*
 * Creates a table for each run with MySQL DDL, registers a project and an entity over it, and
 * calls the sync endpoint to turn the table's columns into attributes, read back through
 * referList. A second sync after ALTER TABLE must update existing attributes in place and add the
 * new column. After that, the bill type's attribute tree is read and must leave a Redis key built
 * from the bill code. The other tests cover a sync that fails for a table the project's service
 * can't describe, and referList refusing a condition without entityId.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Attribute lookups and the sync of a table's columns into an entity, /ejc-metadata-web/attr/; the
 * columns come from the project's service at /{service}/commonFields/queryFieldsByTableName.
 */
class MdAttributeTest extends MetadataTest {

    @Autowired
    private StringRedisTemplate redis;

    /**
     * Places a condition with entityId and dataType into the {c} placeholder. An empty dataType
     * returns every attribute, while a type such as decimal narrows the list. A page size of 20 is
     * more than the six columns used here.
     */
    private JSONArray referList(Long entityId, String dataType) {
        return getWithCondition(MD + "attr/referList?pageSize=20&condition={c}", "{\"entityId\":\"" + entityId
                + "\",\"dataType\":\"" + dataType + "\"}").getJSONObject("data").getJSONArray("records");
    }

    @Test
    void columnsOfATableBecomeAttributes() {
        String table = "md_sync_" + run;
        // The five columns cover the type mapping checked below. The bill_code varchar(64) becomes
        // string with length 64 and takes its column comment as display name. The bigint key
        // becomes long with keyFlag set, decimal(20,8) gets length 20, datetime stays datetime,
        // and longtext becomes string. Snake-case columns become camelCase attribute names.
        jdbcTemplate.execute("create table " + table + " (id bigint not null primary key, bill_code varchar(64) comment '单据编码',"
                + " amount decimal(20,8), bill_date datetime, note longtext)");
        Long projectId = saveProject("ejc-sync" + run + "-web");
        Long entityId = saveEntity(entity(projectId, "Sync" + run, table));
        String sync = MD + "attr/synDatabaseToMetadata?metadataId=" + entityId + "&tableName=" + table + "&projectId=" + projectId;
        assertEquals("同步成功", get(sync, PLATFORM).getString("msg"));

        JSONArray attributes = referList(entityId, "");
        assertEquals(5, attributes.size(), attributes.toJSONString());
        JSONObject code = named(attributes, "billCode");
        assertEquals("bill_code", code.getString("columnName"));
        assertEquals("string", code.getString("dataType"));
        assertEquals(64, code.getIntValue("dataLength"));
        assertEquals("单据编码", code.getString("displayName"));
        assertTrue(named(attributes, "id").getBooleanValue("keyFlag"));
        assertEquals("long", named(attributes, "id").getString("dataType"));
        assertEquals(20, named(attributes, "amount").getIntValue("dataLength"));
        assertEquals("datetime", named(attributes, "billDate").getString("dataType"));
        assertEquals("string", named(attributes, "note").getString("dataType"));
        // Filtering by decimal leaves amount as the only match.
        assertEquals("amount", referList(entityId, "decimal").getJSONObject(0).getString("attributeName"));

        // a second sync updates the attributes it knows and adds the new column
        jdbcTemplate.execute("alter table " + table + " add column remark varchar(10), modify bill_code varchar(80) comment '编码'");
        // The same sync URL is reused. The count goes from 5 to 6, and billCode takes the altered
        // column's length of 80 and its new comment instead of keeping the first sync's values.
        assertEquals("同步成功", get(sync, PLATFORM).getString("msg"));
        attributes = referList(entityId, "");
        assertEquals(6, attributes.size(), attributes.toJSONString());
        assertEquals(80, named(attributes, "billCode").getIntValue("dataLength"));
        assertEquals("编码", named(attributes, "billCode").getString("displayName"));

        // the attribute tree of a bill type's entity, kept in Redis by bill code
        String billCode = billType(entityId);
        // billType gives the bill code, but the tree endpoint wants the bill type's row id, so
        // that id is looked up in ejc_support_billtype.
        Long billTypeId = jdbcTemplate.queryForObject("select id from ejc_support_billtype where bill_code = ?", Long.class, billCode);
        JSONArray tree = getWithCondition(MD + "attr/referAttrTreeList?condition={c}", "{\"billTypeId\":\"" + billTypeId + "\"}").getJSONArray("data");
        assertEquals(6, tree.size(), tree.toJSONString());
        // The tree holds all six attributes, including remark, which was added by the second sync
        // and is reported at column position H.
        assertEquals("H", named(tree, "remark").getString("columnPos"));
        // Reading the tree stores it in Redis under mdattr followed by the bill code.
        assertTrue(redis.hasKey("mdattr" + billCode));
    }

    @Test
    void aTableUnknownToTheServiceIsNotSynced() {
        Long projectId = saveProject("ejc-nosync" + run + "-web");
        Long entityId = saveEntity(entity(projectId, "NoSync" + run, "md_none"));
        JSONObject answer = get(MD + "attr/synDatabaseToMetadata?metadataId=" + entityId + "&tableName=md_none&projectId=" + projectId, PLATFORM);
        // md_none is never created, and the sync answers with the request-error message instead of
        // success.
        assertEquals("网络错误，请求异常", answer.getString("msg"));
    }

    @Test
    void referListNeedsTheEntity() {
        JSONObject answer = getWithCondition(MD + "attr/referList?condition={c}", "{\"dataType\":\"string\"}");
        // Code 1 is the failure value in the response envelope, as in the other refusals in these
        // tests.
        assertEquals(1, answer.getIntValue("code"));
        assertEquals("缺少参数entityId", answer.getString("msg"));
    }
}
