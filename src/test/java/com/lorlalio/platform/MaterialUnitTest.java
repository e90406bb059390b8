/*
 * Drives the material-unit endpoints as the platform operator and checks what each call leaves
 * behind. It checks the unit code taken from today's date, the unit and unit-group records that
 * appear in the injected KingdeeData, the refusal to delete a unit that a platform material uses,
 * and removal on delete. The last test goes straight to IMaterialService to show how a material is
 * looked up by code, name and spec. Every name and code ends with run, so queries only see what
 * this instance created.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.service.IMaterialService;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.stubs.kingdee.KingdeeData;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Material units of ejc-share-web (/material/unit/): codes from rule SUPPORT_MATERIAL_UNIT, each unit's
 * dimensionless unit group pushed to the Kingdee stand-in, and units that a platform template item
 * uses kept from deletion.
 */
class MaterialUnitTest extends ProgramTest {

    @Autowired
    private KingdeeData kingdee;

    @Autowired
    private IMaterialService materialService;

    /**
     * Base-36 text of System.nanoTime(), so each test instance gets its own short suffix. Without
     * it, the duplicate-name rule and find(run) would clash with units left by earlier runs.
     */
    private final String run = Long.toString(System.nanoTime(), 36);

    /**
     * Saves a unit with a fixed description, precision and round type, and checks the success
     * message. It then reads the unit back by name so callers get the fields the server fills in:
     * id, fNumber, fUnitGroupId and the remote ids. The first like-match is taken, so the name
     * must be unique to this run.
     */
    private JSONObject saveUnit(String name) {
        JSONObject unit = JSONObject.parseObject("{\"fDescription\":\"kg\",\"fPrecision\":2,\"fRoundType\":1}");
        unit.put("fName", name);
        assertEquals("保存成功", post("/ejc-share-web/material/unit/saveOrUpdate", unit, PLATFORM).getString("msg"));
        return find(name).getJSONObject(0);
    }

    private JSONArray find(String name) {
        // The queryList body nests params, then the field, then {type, value}. Here it asks for a
        // like match on fName, so find(run) is expected to return every unit of this run.
        JSONObject query = JSONObject.parseObject("{\"params\":{\"fName\":{\"type\":\"like\"}}}");
        query.getJSONObject("params").getJSONObject("fName").put("value", name);
        return post("/ejc-share-web/material/unit/queryList", query, PLATFORM).getJSONObject("data").getJSONArray("data");
    }

    @Test
    void unitsTakeCodesFromTheRuleAndPushTheirGroup() {
        JSONObject unit = saveUnit("千克" + run);
        String code = unit.getString("fNumber");
        // The expected prefix is UNIT followed by the date, formatted with the test JVM's clock
        // and default time zone.
        assertTrue(code.startsWith("UNIT" + new SimpleDateFormat("yyyyMMdd").format(new Date())), code);
        // The group id is built from the unit code: a code X gets the group X + "group", and the
        // BD_UNITGROUP record is stored under that same number.
        assertEquals(code + "group", unit.getString("fUnitGroupId"));
        KingdeeData.Record group = kingdee.byNumber("BD_UNITGROUP", code + "group");
        assertNotNull(group);
        assertEquals("千克" + run, group.model.getString("FName"));
        // groupKingdeeId holds the group record's numeric id as text, so it is compared with
        // String.valueOf.
        assertEquals(String.valueOf(group.id), unit.getString("groupKingdeeId"));
        assertEquals(1, find(run).size());

        // A second save under the same name is refused with the duplicate-name message. The detail
        // read after it shows the first unit's code did not change.
        JSONObject again = JSONObject.parseObject("{\"fRoundType\":1}");
        again.put("fName", "千克" + run);
        assertEquals("单位名称已存在，请重新填写！", post("/ejc-share-web/material/unit/saveOrUpdate", again, PLATFORM).getString("msg"));
        assertEquals(code, get("/ejc-share-web/material/unit/queryDetail?id=" + unit.getLong("id"), PLATFORM)
                .getJSONObject("data").getString("fNumber"));

        // Delete is a GET carrying the id. Afterwards a like search on run finds nothing.
        assertEquals("删除成功", get("/ejc-share-web/material/unit/delete?id=" + unit.getLong("id"), PLATFORM).getString("msg"));
        assertEquals(0, find(run).size());
    }

    @Test
    void aNewUnitIsPushedToKingdeeAndDeletedThere() {
        JSONObject unit = saveUnit("米" + run);
        // BD_UNIT holds the unit itself under its fNumber. The unit's kingdeeId is that record's
        // id, and deleting the unit removes the record as well.
        KingdeeData.Record pushed = kingdee.byNumber("BD_UNIT", unit.getString("fNumber"));
        assertNotNull(pushed);
        assertEquals(String.valueOf(pushed.id), unit.getString("kingdeeId"));
        assertEquals("删除成功", get("/ejc-share-web/material/unit/delete?id=" + unit.getLong("id"), PLATFORM).getString("msg"));
        assertNull(kingdee.byNumber("BD_UNIT", unit.getString("fNumber")));
    }

    @Test
    void aUnitThatATemplateItemUsesStays() {
        JSONObject unit = saveUnit("吨" + run);
        // The direct service call has no request carrying PLATFORM, so the invocation context is
        // set to it first.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        MaterialVO item = new MaterialVO();
        item.setCode("T" + run);
        item.setName("钢筋");
        item.setUnitName("吨" + run);
        item.setUnitCode(unit.getString("fNumber"));
        materialService.save(item);

        // The material saved above refers to the unit by code. The delete is refused with a
        // message naming the template item table, and the unit is still listed.
        JSONObject refused = get("/ejc-share-web/material/unit/delete?id=" + unit.getLong("id"), PLATFORM);
        assertEquals("该单位编码已被平台物料模板（ejc_support_999999_items）引用，无法删除", refused.getString("msg"));
        assertEquals(1, find(run).size());
    }

    @Test
    void aMaterialExistsOnlyUnderItsOwnCode() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
        MaterialVO item = new MaterialVO();
        item.setCode("E" + run);
        item.setName("钢管" + run);
        item.setSpec("48");
        materialService.save(item);

        // queryExitFlag is given code, name and spec, with null as the fourth argument. The same
        // name and spec under another code gives null, so the code is part of the match.
        assertEquals("E" + run, materialService.queryExitFlag("E" + run, "钢管" + run, "48", null).getCode());
        assertNull(materialService.queryExitFlag("F" + run, "钢管" + run, "48", null));
    }
}
