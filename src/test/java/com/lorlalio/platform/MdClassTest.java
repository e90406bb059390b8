/*
 * Covers saving and reading metadata entities. On save, each attribute's rowState decides what
 * happens to it, and a save removes the Redis refer cache key for the entity's refCode and the
 * common-md key for its id. The saved entity is then found through the paged refer list, the
 * project tree and the print tree. A separate test checks the print tree's depth for a list
 * attribute that points back at its own entity. The file ends with two rules: names are unique
 * within a project and refCodes across projects, and only the operator may save.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Metadata entities and their attributes, /ejc-metadata-web/cls/.
 */
class MdClassTest extends MetadataTest {

    @Autowired
    private StringRedisTemplate redis;

    @Test
    void attributesAreSavedByTheirRowState() {
        Long projectId = saveProject("ejc-cls" + run + "-web");
        JSONObject order = entity(projectId, "Order" + run, "demo_order", attribute("code", "bill_code", "string"),
                attribute("name", "bill_name", "string"));
        order.put("refCode", "order" + run);
        Long id = saveEntity(order);
        JSONObject detail = get(MD + "cls/queryDetail?id=" + id, PLATFORM).getJSONObject("data");
        assertEquals("demo_order", detail.getString("tableName"));
        // The API spells the attribute list attributos, both in the detail and in the save body,
        // so it is read and written under that key.
        JSONArray attributes = detail.getJSONArray("attributos");
        assertEquals(2, attributes.size());

        // Both keys are seeded before the save, so the assertions that follow show the save itself
        // deleted them.
        redis.opsForValue().set("refer_project_cache_key:order" + run, "cached");
        redis.opsForValue().set("common-md:" + id, "cached");
        JSONObject code = named(attributes, "code");
        code.put("rowState", "edit");
        code.put("displayName", "单据编码");
        JSONObject name = named(attributes, "name");
        name.put("rowState", "del");
        // Only the two changed rows are sent back: code marked edit and name marked del. The save
        // applies each row by its state, which leaves one attribute with the new display name.
        detail.put("attributos", List.of(code, name));
        assertEquals("保存成功", post(MD + "cls/save", detail, PLATFORM).getString("msg"));
        attributes = attributes(id);
        assertEquals(1, attributes.size());
        assertEquals("单据编码", named(attributes, "code").getString("displayName"));
        assertFalse(redis.hasKey("refer_project_cache_key:order" + run));
        assertFalse(redis.hasKey("common-md:" + id));

        // relyCondition carries projectId=<id> inside the query string. This narrows the page to
        // this run's project, so the only record is the entity saved here.
        JSONArray page = get(MD + "cls/referClsPage?relyCondition=projectId=" + projectId, PLATFORM)
                .getJSONObject("data").getJSONArray("records");
        assertEquals(List.of("Order" + run), page.stream().map(r -> ((JSONObject) r).getString("entityName")).collect(Collectors.toList()));
        JSONArray tree = get(MD + "cls/queryTreeList?projectId=" + projectId, PLATFORM).getJSONObject("data").getJSONArray("data");
        // The tree node name has the form name(display name). Here both parts are Order+run.
        assertEquals("Order" + run + "(Order" + run + ")", tree.getJSONObject(0).getString("treeName"));
        JSONObject print = get(MD + "cls/getEntityDetailTree?projectId=" + projectId + "&entityId=" + id, PLATFORM).getJSONObject("data");
        // The print tree reports the full class name under entityName and lists the attributes
        // under attrs, with code first.
        assertEquals("com.lorlalio.demo.bean.Order" + run, print.getString("entityName"));
        assertEquals("code", print.getJSONArray("attrs").getJSONObject(0).getString("entityName"));
    }

    @Test
    void aListOfItsOwnClassIsPrintedOneLevelDeep() {
        Long projectId = saveProject("ejc-node" + run + "-web");
        Long id = saveEntity(entity(projectId, "Node" + run, "demo_node", attribute("code", "code", "string"),
                attribute("children", "children", "list")));
        // A type 1 relation from children back to the same entity makes children a list of Node
        // itself.
        post(MD + "relation/save", relation(1, id, attributeId(id, "children"), id, attributeId(id, "code")), PLATFORM);
        JSONObject print = get(MD + "cls/getEntityDetailTree?projectId=" + projectId + "&entityId=" + id, PLATFORM).getJSONObject("data");
        JSONObject children = print.getJSONArray("attrs").stream().map(a -> (JSONObject) a)
                .filter(a -> "entity".equals(a.getString("type"))).findFirst().orElseThrow();
        // The nested node lists the entity's two attributes without expanding the list again, so
        // the print stops one level down instead of recursing.
        assertEquals(2, children.getJSONArray("attrs").size(), print.toJSONString());
    }

    @Test
    void namesAreUniqueInTheProjectAndReferCodesEverywhere() {
        Long projectId = saveProject("ejc-uniq" + run + "-web");
        JSONObject first = entity(projectId, "Item" + run, "demo_item");
        first.put("refCode", "item" + run);
        saveEntity(first);
        // The same entity name in the same project is refused, even with a different table name.
        assertEquals("该实体在本工程下已存在，请重新填写", post(MD + "cls/save", entity(projectId, "Item" + run, "x"), PLATFORM).getString("msg"));

        JSONObject elsewhere = entity(saveProject("ejc-uniq2" + run + "-web"), "Item" + run, "demo_item");
        elsewhere.put("refCode", "item" + run);
        // The refCode is checked across all projects, so another project is refused while it
        // reuses item+run. Once the refCode is removed, the same entity name saves there.
        assertEquals("参照编码已存在，请重新填写", post(MD + "cls/save", elsewhere, PLATFORM).getString("msg"));
        elsewhere.remove("refCode");
        assertEquals("保存成功", post(MD + "cls/save", elsewhere, PLATFORM).getString("msg"));
    }

    @Test
    void otherTenantsMayNotSave() {
        // The save under OTHER_TENANT answers code 1 with the operator-only message.
        JSONObject answer = post(MD + "cls/save", entity(1L, "Other" + run, "demo_other"), OTHER_TENANT);
        assertEquals(1, answer.getIntValue("code"));
        assertEquals("只能平台运营人员才能访问此服务！", answer.getString("msg"));
    }
}
