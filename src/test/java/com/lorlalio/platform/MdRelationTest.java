/*
 * Covers relation administration and the correlation query that follows bills across relations.
 * The CRUD test also checks that an entity cannot be deleted while a relation uses it. The
 * correlation tests create their own tables and link them with type 7 relations from a source
 * attribute to a target attribute. Queried from a source bill, the matching target rows appear
 * under nextData. Queried from a target bill, the source rows appear under upData. Two chained
 * relations nest one level inside the other, and 64-bit ids come back whole.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Relations between metadata entities and the bills they link, /ejc-metadata-web/relation/; the
 * bills come from the project's service at /{service}/commonstate/queryBillDetail and
 * /{service}/commonQuery/queryBillInfoByProperty.
 */
class MdRelationTest extends MetadataTest {

    @Test
    void relationsAreAdministeredAndHoldTheirEntities() {
        Long projectId = saveProject("ejc-rel" + run + "-web");
        Long order = saveEntity(entity(projectId, "Order" + run, "demo_order", attribute("code", "code", "string")));
        Long delivery = saveEntity(entity(projectId, "Delivery" + run, "demo_delivery", attribute("orderCode", "order_code", "string")));
        // Type 7 from the order's code to the delivery's orderCode, with the project id added to
        // the relation.
        JSONObject relation = relation(7, order, attributeId(order, "code"), delivery, attributeId(delivery, "orderCode"));
        relation.put("projectId", projectId);
        // The refused save by the other tenant comes first, so the platform save below creates the
        // only relation and the page list finds exactly one.
        assertEquals("只能平台运营人员才能访问此服务！", post(MD + "relation/save", relation, OTHER_TENANT).getString("msg"));
        assertEquals("保存成功", post(MD + "relation/save", relation, PLATFORM).getString("msg"));

        // Filters the page list with sourceEntityId eq order.
        JSONObject query = JSONObject.parseObject("{\"params\":{\"sourceEntityId\":{\"type\":\"eq\"}}}");
        query.getJSONObject("params").getJSONObject("sourceEntityId").put("value", order);
        JSONArray rows = post(MD + "relation/pageList", query, PLATFORM).getJSONObject("data").getJSONObject("data").getJSONArray("records");
        assertEquals(1, rows.size());
        Long id = rows.getJSONObject(0).getLong("id");
        JSONObject detail = get(MD + "relation/queryDetail?id=" + id, PLATFORM).getJSONObject("data");
        assertEquals(delivery, detail.getLong("targetEntityId"));
        detail.put("displayName", "发货单");
        // update takes the whole detail back with the changed display name, and the new name is
        // then read back.
        assertEquals("修改成功", post(MD + "relation/update", detail, PLATFORM).getString("msg"));
        assertEquals("发货单", get(MD + "relation/queryDetail?id=" + id, PLATFORM).getJSONObject("data").getString("displayName"));
        // The order's entity detail lists the relation under relations.
        assertEquals(1, get(MD + "cls/queryDetail?id=" + order, PLATFORM).getJSONObject("data").getJSONArray("relations").size());

        // Deleting the target entity while the relation exists is refused. Once the relation is
        // deleted, both entities delete in one call and the delivery's detail answers not found.
        assertEquals("请先删除与实体有关的关系！", post(MD + "cls/delete", List.of(delivery), PLATFORM).getString("msg"));
        assertEquals("删除成功", post(MD + "relation/delete", List.of(id), PLATFORM).getString("msg"));
        assertEquals("删除成功", post(MD + "cls/delete", List.of(order, delivery), PLATFORM).getString("msg"));
        assertEquals("未查询到该主键对应的详情", get(MD + "cls/queryDetail?id=" + delivery, PLATFORM).getString("msg"));
    }

    @Test
    void correlationFollowsType7RelationsToTheLinkedBills() {
        String orders = "md_order_" + run;
        String deliveries = "md_delivery_" + run;
        jdbcTemplate.execute("create table " + orders + " (id bigint not null primary key, dr int default 0, bill_code varchar(64))");
        jdbcTemplate.execute("create table " + deliveries + " (id bigint not null primary key, dr int default 0,"
                + " order_code varchar(64), bill_code varchar(64))");
        jdbcTemplate.update("insert into " + orders + " (id, bill_code) values (1, 'SO-1'), (2, 'SO-2')");
        // For SO-1 the rows are 11 (DO-1), 13 (DO-3, dr 1) and 14 (DO-4), and row 12 belongs to
        // SO-2. The expected list is DO-1 and DO-4, so the row with dr 1 is left out.
        jdbcTemplate.update("insert into " + deliveries + " (id, dr, order_code, bill_code) values"
                + " (11, 0, 'SO-1', 'DO-1'), (12, 0, 'SO-2', 'DO-2'), (13, 1, 'SO-1', 'DO-3'), (14, 0, 'SO-1', 'DO-4')");
        Long projectId = saveProject("ejc-corr" + run + "-web");
        Long order = saveEntity(entity(projectId, "Order" + run, orders, attribute("id", "id", "long"),
                attribute("billCode", "bill_code", "string")));
        Long delivery = saveEntity(entity(projectId, "Delivery" + run, deliveries, attribute("id", "id", "long"),
                attribute("orderCode", "order_code", "string"), attribute("billCode", "bill_code", "string")));
        // The relation matches the orders table's bill_code to the deliveries table's order_code.
        post(MD + "relation/save", relation(7, order, attributeId(order, "billCode"), delivery, attributeId(delivery, "orderCode")), PLATFORM);

        // billId 1 is order SO-1, and billTypeCode is the bill type of the order entity.
        JSONObject correlation = get(MD + "relation/queryCorrelation?billId=1&billTypeCode=" + billType(order), PLATFORM)
                .getJSONObject("data");
        JSONObject next = correlation.getJSONObject("nextData");
        // nextData.data is the queried bill itself, keyed by attribute names such as billCode.
        assertEquals("SO-1", next.getJSONObject("data").getString("billCode"));
        JSONObject linked = next.getJSONArray("children").getJSONObject(0);
        assertEquals("Delivery" + run, linked.getString("name"));
        // Sorted before comparing, so the check does not depend on the order the rows come back
        // in.
        assertEquals(List.of("DO-1", "DO-4"), linked.getJSONArray("dataList").stream()
                .map(r -> ((JSONObject) r).getString("billCode")).sorted().collect(Collectors.toList()));
        // No relation points at the order entity, so upData is absent.
        assertNull(correlation.get("upData"));

        // from the delivery's side the order is upstream
        JSONObject up = get(MD + "relation/queryCorrelation?billId=12&billTypeCode=" + billType(delivery), PLATFORM)
                .getJSONObject("data").getJSONObject("upData");
        // Delivery 12 has order_code SO-2, so the upstream node lists order 2, SO-2.
        assertEquals("SO-2", up.getJSONArray("children").getJSONObject(0).getJSONArray("dataList").getJSONObject(0).getString("billCode"));
    }

    @Test
    void correlationFollowsAChainOfTwoRelations() {
        String orders = "md_chain_order_" + run;
        String deliveries = "md_chain_delivery_" + run;
        String invoices = "md_chain_invoice_" + run;
        jdbcTemplate.execute("create table " + orders + " (id bigint not null primary key, dr int default 0, bill_code varchar(64))");
        jdbcTemplate.execute("create table " + deliveries + " (id bigint not null primary key, dr int default 0,"
                + " order_code varchar(64), bill_code varchar(64))");
        jdbcTemplate.execute("create table " + invoices + " (id bigint not null primary key, dr int default 0,"
                + " delivery_code varchar(64), bill_code varchar(64))");
        jdbcTemplate.update("insert into " + orders + " (id, bill_code) values (1, 'SO-1')");
        jdbcTemplate.update("insert into " + deliveries + " (id, order_code, bill_code) values (11, 'SO-1', 'DO-1')");
        jdbcTemplate.update("insert into " + invoices + " (id, delivery_code, bill_code) values (21, 'DO-1', 'IN-1')");
        Long projectId = saveProject("ejc-chain" + run + "-web");
        Long order = saveEntity(entity(projectId, "Order" + run, orders, attribute("id", "id", "long"),
                attribute("billCode", "bill_code", "string")));
        Long delivery = saveEntity(entity(projectId, "Delivery" + run, deliveries, attribute("id", "id", "long"),
                attribute("orderCode", "order_code", "string"), attribute("billCode", "bill_code", "string")));
        Long invoice = saveEntity(entity(projectId, "Invoice" + run, invoices, attribute("id", "id", "long"),
                attribute("deliveryCode", "delivery_code", "string"), attribute("billCode", "bill_code", "string")));
        // The two type 7 relations chain order to delivery to invoice through the bill codes.
        post(MD + "relation/save", relation(7, order, attributeId(order, "billCode"), delivery, attributeId(delivery, "orderCode")), PLATFORM);
        post(MD + "relation/save", relation(7, delivery, attributeId(delivery, "billCode"), invoice, attributeId(invoice, "deliveryCode")), PLATFORM);

        JSONObject linked = get(MD + "relation/queryCorrelation?billId=1&billTypeCode=" + billType(order), PLATFORM)
                .getJSONObject("data").getJSONObject("nextData").getJSONArray("children").getJSONObject(0);
        // From SO-1, the first child is the delivery node for DO-1, and the invoice IN-1 sits in
        // that node's own children.
        assertEquals("IN-1", linked.getJSONArray("children").getJSONObject(0).getJSONArray("dataList").getJSONObject(0).getString("billCode"));
    }

    @Test
    void correlationFollowsALinkOfLongIdsWhole() {
        String projects = "md_project_" + run;
        String entities = "md_entity_" + run;
        jdbcTemplate.execute("create table " + projects + " (id bigint not null primary key, dr int default 0)");
        jdbcTemplate.execute("create table " + entities + " (id bigint not null primary key, dr int default 0, project_id bigint)");
        // A fixed id above 2^53, where neighbours such as project + 10 and project + 11 would
        // become equal if the value passed through a double.
        long project = 921280672712769501L;
        jdbcTemplate.update("insert into " + projects + " (id) values (?), (?)", project, project + 1);
        // Entities project + 10 and project + 11 point at project, and project + 12 points at
        // project + 1, so only the first two should be linked.
        jdbcTemplate.update("insert into " + entities + " (id, project_id) values (?, ?), (?, ?), (?, ?)",
                project + 10, project, project + 11, project, project + 12, project + 1);
        Long projectId = saveProject("ejc-long" + run + "-web");
        Long source = saveEntity(entity(projectId, "Project" + run, projects, attribute("id", "id", "long")));
        Long target = saveEntity(entity(projectId, "Entity" + run, entities, attribute("id", "id", "long"),
                attribute("projectId", "project_id", "long")));
        // The relation links the project table's id to the entity table's project_id, so the match
        // compares 64-bit values.
        post(MD + "relation/save", relation(7, source, attributeId(source, "id"), target, attributeId(target, "projectId")), PLATFORM);

        JSONObject next = get(MD + "relation/queryCorrelation?billId=" + project + "&billTypeCode=" + billType(source), PLATFORM)
                .getJSONObject("data").getJSONObject("nextData");
        // The queried bill's id comes back as exactly the digits of project.
        assertEquals(String.valueOf(project), next.getJSONObject("data").getString("id"));
        // Sorted as longs, the linked ids must equal project + 10 and project + 11 exactly;
        // rounding would have merged or shifted them.
        assertEquals(List.of(project + 10, project + 11), next.getJSONArray("children").getJSONObject(0).getJSONArray("dataList")
                .stream().map(r -> ((JSONObject) r).getLong("id")).sorted().collect(Collectors.toList()));
    }
}
