/*
 * Walks one business object through its whole life over HTTP as the platform caller. It is built
 * on a fresh metadata entity and bill type from PrintTemplateTest's helpers, then saved twice to
 * hit the duplicate-code rule. It is then found by code, by search text and by bill type, and
 * expanded into a field tree. Finally it is published back to this same program and deleted. A
 * base-36 nanoTime suffix keeps the codes of each run apart from those of earlier runs.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Business objects of ejc-print-web (/bomanage/), the data sources of print templates: found by
 * code and bill type, with the clauses of a contract category (ejc-contractbase-web stand-in).
 */
class PrintBusinessObjectTest extends ProgramTest {

    private static final String BO = PrintTemplateTest.BO;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void businessObjectsOfAnEntity() {
        String run = Long.toString(System.nanoTime(), 36);
        JSONObject bill = PrintTemplateTest.billOfEntity(this, jdbc, run);
        String code = "BO" + run;
        assertEquals("保存业务对象成功！", PrintTemplateTest.saveBusinessObject(this, code, bill).getString("msg"));
        assertEquals("编码重复，保存失败！", PrintTemplateTest.saveBusinessObject(this, code, bill).getString("msg"));
        JSONObject found = get(BO + "boCheck?code=" + code, PLATFORM).getJSONObject("data");
        long id = found.getLongValue("id");
        // detailByCode returns the metadata entity that the object was built on, which matches the
        // entityId that billOfEntity put on the bill.
        assertEquals(bill.getLongValue("entityId"), get(BO + "detailByCode?code=" + code, PLATFORM).getJSONObject("data").getJSONObject("entity").getLongValue("id"));
        assertEquals(1, get(BO + "pageRefer?searchText=" + run, PLATFORM).getJSONObject("data").getJSONArray("records").size());

        // detailForDatav turns the object's content into a tree: the root is bo_code Contract, and
        // its first child is the signDate attribute.
        JSONArray tree = get(BO + "detailForDatav?id=" + id, PLATFORM).getJSONArray("data");
        assertEquals("Contract", tree.getJSONObject(0).getString("code"));
        assertEquals("signDate", tree.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("code"));

        // When asked by bill type with contract category 1, the content gains a ContractClause sub
        // object, whose attributes are that category's clauses in the order HT-FK, HT-ZB.
        JSONObject byBill = get(BO + "detailByBillType?billTypeCode=" + bill.getString("billCode") + "&contractCategoryId=1", PLATFORM).getJSONObject("data");
        JSONObject clauses = JSONObject.parseObject(byBill.getString("content")).getJSONObject("bo").getJSONArray("sub_bos").getJSONObject(0);
        assertEquals("ContractClause", clauses.getString("bo_code"));
        assertEquals(List.of("HT-FK", "HT-ZB"), clauses.getJSONArray("bo_attrs").stream().map(a -> ((JSONObject) a).getString("clauseCode")).toList());

        JSONObject publish = new JSONObject();
        // The publish target is this program's own port, so the publish call loops back into the
        // running application.
        publish.put("target", "http://127.0.0.1:" + PORT);
        publish.put("idList", List.of(id));
        assertEquals("发布成功", post(BO + "publish", publish, PLATFORM).getString("msg"));
        // delete takes the bare id as its body; afterwards a detail lookup reports that the object
        // no longer exists.
        assertEquals("删除成功！", post(BO + "delete", id, PLATFORM).getString("msg"));
        assertEquals("业务对象不存在！", get(BO + "detail?id=" + id, PLATFORM).getString("msg"));
    }
}
