/*
 * Tests print templates over HTTP as the platform caller, and supplies the fixtures that
 * PrintBusinessObjectTest reuses. billOfEntity builds a metadata project, an entity with one date
 * attribute and a bill type over that entity. saveBusinessObject then hangs a business object on
 * the entity. A template can only be saved once its bill type's entity has a business object, so
 * the two helpers must run in that order before template. Each run suffixes its codes with
 * nanoTime in base 36, so its saves don't collide with rows from earlier runs.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Print templates of ejc-print-web (/template/): saved for a bill type whose metadata entity has a
 * business object, designed, read by code, copied, exported and published; print numbers.
 */
class PrintTemplateTest extends ProgramTest {

    static final String TEMPLATE = "/ejc-print-web/template/";
    static final String BO = "/ejc-print-web/bomanage/";
    /**
     * A minimal design: one panel with one text element bound to Contract.signDate, which is the
     * business object's bo_code followed by the attribute name.
     */
    static final String DESIGN = "{\"panels\":[{\"printElements\":[{\"options\":{\"field\":\"Contract.signDate\"},"
            + "\"printElementType\":{\"type\":\"text\"}}]}]}";

    @Autowired
    private JdbcTemplate jdbc;

    /** A bill type (as pageList shows it) of a new metadata entity with a date attribute shown as yyyy-MM-dd, plus entityId and projectId. */
    static JSONObject billOfEntity(ProgramTest test, JdbcTemplate jdbc, String run) {
        // The project name ejc-print<run>-web is unique to each run; its id is read back with SQL
        // by that name.
        JSONObject project = JSONObject.parseObject("{\"displayName\":\"打印\",\"databaseName\":\"ejc_print\"}");
        project.put("projectName", "ejc-print" + run + "-web");
        test.post("/ejc-metadata-web/project/save", project, PLATFORM);
        Long projectId = jdbc.queryForObject("select id from ejc_metadata_project where project_name = ?", Long.class, project.get("projectName"));
        // The entity carries its attributes under attributos, here a single new row for the date
        // column sign_date, formatted as yyyy-MM-dd.
        JSONObject entity = JSONObject.parseObject("{\"displayName\":\"合同\",\"attributos\":[{\"rowState\":\"add\","
                + "\"attributeName\":\"signDate\",\"columnName\":\"sign_date\",\"dataType\":\"date\",\"dataFormat\":\"yyyy-MM-dd\"}]}");
        entity.put("entityName", "Contract" + run + "Entity");
        entity.put("projectId", projectId);
        // Code 0 means the entity was saved; without it, the SQL lookup below would find no row.
        assertEquals(0, test.post("/ejc-metadata-web/cls/save", entity, PLATFORM).getIntValue("code"));
        Long entityId = jdbc.queryForObject("select id from ejc_metadata_entity where entity_name = ?", Long.class, entity.get("entityName"));
        // saveBillType returns the bill type as pageList shows it; entityId and projectId are
        // added so that the business object and template helpers can use them.
        JSONObject bill = BillTypeTest.saveBillType(test, "打印单据" + run, entityId);
        bill.put("entityId", entityId);
        bill.put("projectId", projectId);
        return bill;
    }

    static JSONObject saveBusinessObject(ProgramTest test, String code, JSONObject bill) {
        JSONObject bo = new JSONObject();
        bo.put("code", code);
        bo.put("name", "合同");
        bo.put("entityId", bill.get("entityId"));
        bo.put("projectId", bill.get("projectId"));
        // content holds the business object's tree as a JSON string: the root bo_code is Contract,
        // with the single attribute whose fieldname is signDate, the entity attribute's name.
        bo.put("content", "{\"bo\":{\"bo_code\":\"Contract\",\"bo_name\":\"合同\",\"key\":1,\"bo_attrs\":"
                + "[{\"key\":2,\"fieldname\":\"signDate\",\"name\":\"签订日期\"}],\"sub_bos\":[]}}");
        return test.post(BO + "save", bo, PLATFORM);
    }

    private JSONObject template(String code, JSONObject bill) {
        JSONObject template = new JSONObject();
        template.put("templateCode", code);
        template.put("templateName", "合同打印");
        // The template names its bill type by id only; the server fills in boCode and templateType
        // from it.
        template.put("billTypeId", bill.getLong("id"));
        return post(TEMPLATE + "save", template, PLATFORM);
    }

    private JSONObject checkCode(String code) {
        // checkCode takes a query with an eq condition on templateCode, and its message tells
        // whether the code is taken.
        return post(TEMPLATE + "checkCode", JSONObject.parseObject("{\"params\":{\"templateCode\":{\"type\":\"eq\",\"value\":\"" + code + "\"}}}"), PLATFORM);
    }

    private int printNumber(long templateId, long billId) {
        // printNumer counts calls for each pair of template and bill and returns the new count;
        // the templateCode T is passed along as given.
        return get(TEMPLATE + "printNumer?templateCode=T&templateId=" + templateId + "&billId=" + billId, PLATFORM)
                .getJSONObject("data").getIntValue("printNumber");
    }

    @Test
    void templatesOfABillTypeAreDesignedReadAndCopied() {
        String run = Long.toString(System.nanoTime(), 36);
        JSONObject bill = billOfEntity(this, jdbc, run);
        String code = "T" + run;
        // Saving is refused while the bill type's entity has no business object.
        assertEquals("保存失败，该单据类型下未创建业务对象数据源！", template(code, bill).getString("msg"));
        saveBusinessObject(this, "BO" + run, bill);
        JSONObject saved = template(code, bill);
        assertEquals("保存成功！", saved.getString("msg"), saved.toJSONString());
        // Once a business object exists, the saved template takes that object's code and is given
        // template type 1.
        assertEquals("BO" + run, saved.getJSONObject("data").getString("boCode"));
        assertEquals("1", saved.getJSONObject("data").getString("templateType"));
        assertEquals("保存失败，编码重复！", template(code, bill).getString("msg"));

        JSONObject design = new JSONObject();
        design.put("templateCode", code);
        design.put("content", DESIGN);
        // saveDesign finds the template by its code; reading the template back shows that the
        // server has copied the signDate attribute's yyyy-MM-dd format into the element options
        // and into fieldRelationJson.
        assertEquals("保存成功！", post(TEMPLATE + "saveDesign", design, PLATFORM).getString("msg"));
        JSONObject read = get(TEMPLATE + "detailByCode?code=" + code, PLATFORM).getJSONObject("data");
        JSONObject options = JSONObject.parseObject(read.getString("content")).getJSONArray("panels").getJSONObject(0)
                .getJSONArray("printElements").getJSONObject(0).getJSONObject("options");
        assertEquals("yyyy-MM-dd", options.getString("dataFormat"));
        JSONObject relation = JSONArray.parseArray(read.getString("fieldRelationJson")).getJSONObject(0);
        assertEquals("signDate", relation.getString("code"));
        assertEquals("yyyy-MM-dd", relation.getJSONObject("options").getString("dataFormat"));

        assertEquals("编码重复！", checkCode(code).getString("msg"));
        assertEquals("编码可以使用！", checkCode("C" + run).getString("msg"));
        JSONObject copy = new JSONObject();
        copy.put("id", read.getLong("id"));
        copy.put("templateCode", "C" + run);
        copy.put("templateName", "合同打印副本");
        // A copy keeps the source's business object and design under its new code and name; a
        // second copy to the same code is refused.
        assertEquals("模板复制成功！", post(TEMPLATE + "copyTemplate", copy, PLATFORM).getString("msg"));
        assertEquals("保存失败，编码重复！", post(TEMPLATE + "copyTemplate", copy, PLATFORM).getString("msg"));
        JSONObject copied = get(TEMPLATE + "detailByCode?code=C" + run, PLATFORM).getJSONObject("data");
        assertEquals("BO" + run, copied.getString("boCode"));
        assertTrue(copied.getString("content").contains("Contract.signDate"), copied.toJSONString());
        JSONObject query = JSONObject.parseObject("{\"params\":{\"billTypeId\":{\"type\":\"eq\",\"value\":" + bill.getLong("id") + "}}}");
        // The original and the copy both belong to the bill type, so its page lists two; the
        // records sit under data.data in the answer of the page endpoint.
        assertEquals(2, post(TEMPLATE + "page", query, PLATFORM).getJSONObject("data").getJSONObject("data").getJSONArray("records").size());
    }

    @Test
    void printNumbersRunOnPerBillAndTemplate() {
        // A templateId taken from nanoTime gives pairs that no earlier run has counted: bill 42
        // counts 1 and then 2, while bill 43, and bill 42 under the next template, each start at
        // 1.
        long templateId = System.nanoTime();
        assertEquals(1, printNumber(templateId, 42L));
        assertEquals(2, printNumber(templateId, 42L));
        assertEquals(1, printNumber(templateId, 43L));
        assertEquals(1, printNumber(templateId + 1, 42L));
    }

    @Test
    void templatesAreExportedAndPublishedToThisProgram() {
        String run = Long.toString(System.nanoTime(), 36);
        JSONObject bill = billOfEntity(this, jdbc, run);
        saveBusinessObject(this, "BO" + run, bill);
        long id = template("T" + run, bill).getJSONObject("data").getLongValue("id");
        JSONObject publish = new JSONObject();
        publish.put("target", "http://127.0.0.1:" + PORT);
        publish.put("idList", List.of(id));

        // exportSQL answers with plain text, so the raw call is used here instead of post; the
        // text is a delete of the template's id followed by an insert that contains its code.
        String sql = call(HttpMethod.POST, TEMPLATE + "exportSQL", publish, PLATFORM);
        assertTrue(sql.startsWith(" delete from ejc_print_template where id in ('" + id + "')"), sql);
        assertTrue(sql.contains(" insert into ejc_print_template(") && sql.contains("'T" + run + "'"), sql);

        // The new template has no org until it is published.
        assertNull(jdbc.queryForObject("select org_id from ejc_print_template where id = ?", Long.class, id));
        JSONObject published = post(TEMPLATE + "publish", publish, PLATFORM);
        assertEquals("发布成功", published.getString("msg"), published.toJSONString());
        // the row comes back under the org of the target's publishing user (stubs/portal.json)
        assertEquals(100000L, jdbc.queryForObject("select org_id from ejc_print_template where id = ?", Long.class, id));

        // Publishing to a target for which no user id is configured fails with a message.
        publish.put("target", "http://unknown.example");
        assertEquals("发布数据失败:请联系管理员配置该环境的用户id!", post(TEMPLATE + "publish", publish, PLATFORM).getString("msg"));
    }
}
