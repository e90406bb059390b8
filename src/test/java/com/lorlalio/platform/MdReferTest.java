/*
 * Reads the built-in refer descriptors for class and attribute and follows each dataurl to check
 * it leads to the matching list endpoint. It also shows an unknown refCode answering without a
 * descriptor, and delCache removing a refer cache key from Redis. A second test inserts a script
 * row directly and fetches it by business type, where an unknown type answers with no data.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * The metadata service's refer descriptors (/ejc-metadata-web/refer/) and scripts (/scriptMgr/).
 */
class MdReferTest extends MetadataTest {

    @Autowired
    private StringRedisTemplate redis;

    @Test
    void referDescriptorsPointAtTheirListsAndCachesAreCleared() {
        JSONObject cls = get(MD + "refer/queryDetail?refCode=class", PLATFORM).getJSONObject("data");
        assertEquals("entityName", cls.getString("nameField"));
        String dataurl = cls.getString("dataurl");
        // dataurl may carry a prefix before the metadata path, so only the part from MD onward is
        // compared.
        assertEquals(MD + "cls/queryReferList", dataurl.substring(dataurl.indexOf(MD)));
        Long projectId = saveProject("ejc-refer" + run + "-web");
        Long id = saveEntity(entity(projectId, "Refer" + run, "demo_refer", attribute("code", "code", "string")));
        JSONObject attribute = get(MD + "refer/queryDetail?refCode=attribute", PLATFORM).getJSONObject("data");
        String attributes = attribute.getString("dataurl").substring(attribute.getString("dataurl").indexOf(MD));
        // The attribute list reads classId from the condition and returns this entity's one
        // attribute, code.
        assertEquals(List.of("code"), getWithCondition(attributes + "?searchText=&maxSize=10&condition={c}", "{\"classId\":\"" + id + "\"}")
                .getJSONArray("data").stream().map(a -> ((JSONObject) a).getString("attributeName")).toList());
        // An unknown refCode still answers with a data object, but that object has no refCode.
        assertNull(get(MD + "refer/queryDetail?refCode=other", PLATFORM).getJSONObject("data").getString("refCode"));

        redis.opsForValue().set("refer_project_cache_key:demo" + run, "cached");
        // delCache removes the key refer_project_cache_key: followed by the given refCode.
        assertEquals("操作成功", get(MD + "refer/delCache?refCode=demo" + run, PLATFORM).getString("msg"));
        assertFalse(redis.hasKey("refer_project_cache_key:demo" + run));
    }

    @Test
    void scriptOfABusinessType() {
        // A nanoTime id and run-stamped name and business type keep this row separate from rows
        // written by other runs.
        jdbcTemplate.update("insert into ejc_metadata_script (id, dr, script_name, business_type, script_content)"
                + " values (?, 0, ?, ?, 'return 1')", System.nanoTime(), "脚本" + run, "type" + run);
        JSONObject script = get(MD + "scriptMgr/getOneByBusinessType?businessType=type" + run, PLATFORM);
        assertEquals("脚本" + run, script.getJSONObject("data").getString("scriptName"));
        assertEquals("return 1", script.getJSONObject("data").getString("scriptContent"));
        // A business type with no script answers with no data field at all.
        assertNull(get(MD + "scriptMgr/getOneByBusinessType?businessType=none" + run, PLATFORM).get("data"));
    }
}
