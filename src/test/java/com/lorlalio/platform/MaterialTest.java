/*
 * Each test starts with a fresh category and two rebar materials, saved through the share services
 * as PLATFORM, with their ids kept in ids. The tests read the materials by id over HTTP and let
 * the AI endpoint take them in batches. They also push them through the /test/ triggers, checking
 * the records that KingdeeData holds under each material code. The setup sets the caller for its
 * service calls and resets it after, so tests set it again where they call services themselves.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.bean.MaterialAuditDetailEntity;
import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;
import com.lorlalio.foundation.share.service.IMaterialAuditDetailService;
import com.lorlalio.foundation.share.service.IMaterialCategoryService;
import com.lorlalio.foundation.share.service.IMaterialService;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.stubs.kingdee.KingdeeData;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Materials of ejc-share-web: saved through the services, read by other services at
 * /material/queryMaterialByIds and /material/batchTakeMaterialsToAiAndUpdate, and pushed to the
 * Kingdee stand-in through the /test/ triggers.
 */
class MaterialTest extends ProgramTest {

    @Autowired
    private IMaterialCategoryService categoryService;

    @Autowired
    private IMaterialService materialService;

    @Autowired
    private IMaterialAuditDetailService auditDetailService;

    @Autowired
    private KingdeeData kingdee;

    /**
     * Base-36 clock suffix, new for each test instance, used in every code.
     */
    private final String run = Long.toString(System.nanoTime(), 36);
    /**
     * Saved fresh before each test.
     */
    private MaterialCategoryEntity category;
    /**
     * Ids of the two materials, in the order queryListByCategoryId lists them.
     */
    private List<Long> ids;

    @BeforeEach
    void saveCategoryAndTwoMaterials() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
        category = new MaterialCategoryEntity();
        category.setCode("C" + run);
        category.setName("钢材" + run);
        category.setType(2);
        categoryService.save(category);
        for (String spec : List.of("HRB400 12", "HRB400 16")) {
            MaterialVO material = new MaterialVO();
            // "HRB400 12".substring(7) skips the seven characters "HRB400 " and leaves "12", so
            // the codes are "M" + run + "12" and "M" + run + "16".
            material.setCode("M" + run + spec.substring(7));
            material.setName("螺纹钢");
            material.setSpec(spec);
            material.setUnitName("吨");
            material.setUnitCode("TON");
            material.setCategoryId(category.getId());
            material.setCategoryName(category.getName());
            materialService.save(material);
        }
        // Read back by category, because only this test's two materials are in it.
        ids = materialService.queryListByCategoryId(category.getId()).stream().map(MaterialVO::getId).collect(Collectors.toList());
        // Each test starts with no caller and sets its own where it calls services.
        InvocationInfoProxy.reset();
    }

    @Test
    void materialsAreReadBackByTheirIds() {
        assertEquals(2, ids.size());
        JSONArray found = post("/ejc-share-web/material/queryMaterialByIds", ids, PLATFORM).getJSONArray("data");
        // The answer keeps the order of ids: spec 12, then 16.
        assertEquals(List.of("HRB400 12", "HRB400 16"), found.stream().map(o -> ((JSONObject) o).getString("spec")).collect(Collectors.toList()));
        assertEquals(category.getName(), found.getJSONObject(0).getString("categoryName"));

        // tenant 888888's own tables are made at the program's start, for each tenant of the ejc-idm-web stand-in
        InvocationInfoProxy.fromAuthority(OTHER_TENANT);
        MaterialVO theirs = new MaterialVO();
        theirs.setCode("M" + run);
        theirs.setName("水泥");
        theirs.setSpec("P.O 42.5");
        materialService.save(theirs);
        InvocationInfoProxy.reset();
        // Read back as the same tenant, by the id the save filled in.
        JSONArray read = post("/ejc-share-web/material/queryMaterialByIds", List.of(theirs.getId()), OTHER_TENANT).getJSONArray("data");
        assertEquals("P.O 42.5", read.getJSONObject(0).getString("spec"));
    }

    @Test
    void theAiTakesEachMaterialOnce() {
        // A size of 100000 lets one call take every material not yet taken, this test's two among
        // them.
        JSONObject ask = JSONObject.parseObject("{\"tenantId\":999999,\"size\":100000}");
        List<Long> first = ids(post("/ejc-share-web/material/batchTakeMaterialsToAiAndUpdate", ask, PLATFORM));
        assertTrue(first.containsAll(ids), first.toString());
        // idsForUpdate names the materials just taken; the next call must not return either of
        // them.
        ask.put("idsForUpdate", ids);
        List<Long> next = ids(post("/ejc-share-web/material/batchTakeMaterialsToAiAndUpdate", ask, PLATFORM));
        assertFalse(next.contains(ids.get(0)) || next.contains(ids.get(1)), next.toString());
    }

    @Test
    void aCategoryIsPushedToKingdeeAndItsMaterialsDeletedThere() {
        // createOperation=true creates the records for the category's materials.
        String push = "/ejc-share-web/test/pushSaveOrUpdateMaterialByCategory?createOperation=true&categoryId=" + category.getId();
        assertEquals("推送成功", get(push, PLATFORM).getString("msg"));
        // Records are looked up by form BD_MATERIAL and number, which is the material code.
        KingdeeData.Record pushed = kingdee.byNumber("BD_MATERIAL", "M" + run + "12");
        assertNotNull(pushed);
        assertEquals("螺纹钢", pushed.model.getString("FName"));
        assertEquals("C" + run, pushed.model.getJSONObject("FMaterialGroup").getString("FNumber"));
        // The unit code TON given on save becomes the base unit's number.
        assertEquals("TON", pushed.model.getJSONObject("SubHeadEntity").getJSONObject("FBaseUnitId").getString("FNumber"));
        InvocationInfoProxy.fromAuthority(PLATFORM);
        // The record's id is written back to the material as its kingdeeId.
        assertEquals(String.valueOf(pushed.id), materialService.queryDetail(ids.get(0)).getKingdeeId());

        String update = "/ejc-share-web/test/pushSaveOrUpdateMaterialByCategory?createOperation=false&categoryId=" + category.getId();
        assertEquals("推送成功", get(update, PLATFORM).getString("msg"));
        // An update push keeps the record's id.
        assertEquals(pushed.id, kingdee.byNumber("BD_MATERIAL", "M" + run + "12").id);

        // Deleting by material ids removes the records of both materials.
        assertEquals("推送删除成功", post("/ejc-share-web/test/pushDelMaterial", ids, PLATFORM).getString("msg"));
        assertNull(kingdee.byNumber("BD_MATERIAL", "M" + run + "12"));
        assertNull(kingdee.byNumber("BD_MATERIAL", "M" + run + "16"));
    }

    @Test
    void theMaterialsOfAnAuditBillArePushed() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
        MaterialAuditDetailEntity detail = new MaterialAuditDetailEntity();
        // A fresh parent id from IdWorker serves as the audit bill id passed to the push below.
        detail.setPid(IdWorker.getId());
        detail.setMaterialId(ids.get(1));
        auditDetailService.saveOrUpdate(detail, false);
        get("/ejc-share-web/test/pushSaveOrUpdateMaterialAuditDetail?createOperation=true&billId=" + detail.getPid(), PLATFORM);
        // Only the detail's material, code …16, was pushed; the other one was never created.
        assertEquals("HRB400 16", kingdee.byNumber("BD_MATERIAL", "M" + run + "16").model.getString("FSpecification"));
        assertNull(kingdee.byNumber("BD_MATERIAL", "M" + run + "12"));
    }

    /**
     * Collects the id of each row in an answer's data array.
     */
    private static List<Long> ids(JSONObject answer) {
        return answer.getJSONArray("data").stream().map(o -> ((JSONObject) o).getLong("id")).collect(Collectors.toList());
    }
}
