/*
 * Saves materials in a fresh category and runs the material sync of the AI web service for tenant
 * 999999. It then asks the similarity and matching endpoints about those materials. The sync
 * endpoint answers differently for a first run, a repeat with nothing new, a tenant whose quota is
 * spent and a tenant whose sync lock is held. The lock test sets and clears that lock through
 * ISyncLockStateService around its calls. Every test acts as PLATFORM, set before each test, and
 * searches are checked by material id because names may repeat across runs.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.ai.service.ISyncLockStateService;
import com.lorlalio.foundation.ai.smart.bean.SmartReceiveDetailEntity;
import com.lorlalio.foundation.ai.smart.bean.SmartReceiveEntity;
import com.lorlalio.foundation.ai.smart.service.ISmartReceiveService;
import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;
import com.lorlalio.foundation.share.service.IMaterialCategoryService;
import com.lorlalio.foundation.share.service.IMaterialService;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The tenant material knowledge base of ejc-ai-web: materials of ejc-share-web synced into it as real
 * vectors (quota and lock permitting), found again by similar names, taught an alias, and matched
 * against a contract's materials.
 */
class MaterialKnowledgeTest extends ProgramTest {

    /**
     * The sync endpoint; the tenant id is appended to it.
     */
    private static final String SYNC = "/ejc-ai-web/knowledgeItem/syncTenantMaterialKnowledge?tenantId=";

    @Autowired
    private IMaterialCategoryService categoryService;
    @Autowired
    private IMaterialService materialService;
    @Autowired
    private ISyncLockStateService syncLockStateService;
    @Autowired
    private ISmartReceiveService smartReceiveService;

    /**
     * Base-36 clock suffix, new for each test instance, kept in category and material codes.
     */
    private final String run = Long.toString(System.nanoTime(), 36);

    @BeforeEach
    void caller() {
        // The service calls in the helpers need a caller on this thread.
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    /** Saves the materials (name → unit) of tenant 999999 in one new category; returns their ids by name. */
    private Map<String, Long> saveMaterials(Map<String, String> materials) {
        // Each call makes its own category, so queryListByCategoryId returns only the materials
        // saved here.
        MaterialCategoryEntity category = new MaterialCategoryEntity();
        category.setCode("AI" + run);
        category.setName("机具" + run);
        category.setType(2);
        categoryService.save(category);
        materials.forEach((name, unit) -> {
            MaterialVO material = new MaterialVO();
            // For example, 插入式振动棒 (six characters) in 根 gives "AI" + run + "6根". Codes stay
            // distinct only while no two names passed here share both length and unit.
            material.setCode("AI" + run + name.length() + unit);
            material.setName(name);
            material.setUnitName(unit);
            material.setCategoryId(category.getId());
            material.setCategoryName(category.getName());
            materialService.save(material);
        });
        Map<String, Long> ids = new LinkedHashMap<>();
        // Keyed by name in listing order, so a repeated name would keep only the last id read.
        materialService.queryListByCategoryId(category.getId()).forEach(m -> ids.put(m.getName(), m.getId()));
        return ids;
    }

    /**
     * Asks for materials similar to a row with the given name and unit and an empty spec, and
     * returns the whole answer.
     */
    private JSONObject similar(String name, String unit) {
        JSONObject detail = new JSONObject();
        detail.put("materialName", name);
        detail.put("spec", "");
        detail.put("unit", unit);
        return post("/ejc-ai-web/smartBill/querySimilarMaterialList", detail, PLATFORM);
    }

    @Test
    void syncedMaterialsAreFoundBySimilarNames() {
        Map<String, String> materials = new LinkedHashMap<>();
        materials.put("圆盘锯防护罩", "个");
        materials.put("钢筋切断机", "台");
        materials.put("密目式安全网", "张");
        Map<String, Long> ids = saveMaterials(materials);

        // The first sync of the new materials succeeds.
        assertEquals("同步成功！", get(SYNC + 999999, PLATFORM).getString("msg"));
        JSONObject again = get(SYNC + 999999, PLATFORM);
        // A second sync right after finds nothing new and reports failure with the nothing-to-sync
        // message.
        assertFalse(again.getBooleanValue("success"));
        assertEquals("没有需要同步的物料！", again.getString("msg"));
        // No lock remains after a finished sync.
        assertFalse(get("/ejc-ai-web/knowledgeItem/getSyncLockState?tenantId=999999", PLATFORM).getBooleanValue("data"));
        assertEquals("执行成功！", get("/ejc-ai-web/knowledgeItem/initTenantMaterialKnowledge?tenantId=999999", PLATFORM).getString("msg"));

        // Names that differ by one added character must still rank the synced material first.
        assertFoundFirst(ids, "圆盘锯防护罩", similar("圆盘锯的防护罩", "个"));
        assertFoundFirst(ids, "钢筋切断机", similar("钢筋切断机器", "台"));

        // the vectors are kept with their points: reloaded from there, the store still finds them
        assertEquals("重载成功！", get("/ejc-ai-web/knowledgeItem/reloadPoints", PLATFORM).getString("msg"));
        // After the reload, the same search must give the same first hit.
        assertFoundFirst(ids, "圆盘锯防护罩", similar("圆盘锯的防护罩", "个"));
    }

    /** The first material found has the name (a database used before may hold another of that name), and this one is found. */
    private static void assertFoundFirst(Map<String, Long> ids, String name, JSONObject answer) {
        // data is the ranked list. Its first entry must carry the name, and this run's id must
        // appear somewhere in it.
        JSONArray found = answer.getJSONArray("data");
        assertEquals(name, found.getJSONObject(0).getString("name"), found.toJSONString());
        assertTrue(found.stream().anyMatch(m -> ids.get(name).equals(((JSONObject) m).getLong("id"))), found.toJSONString());
    }

    @Test
    void aTaggedAliasMatchesItsMaterial() {
        Long id = saveMaterials(Map.of("木工圆锯机", "台")).get("木工圆锯机");
        assertEquals("同步成功！", get(SYNC + 999999, PLATFORM).getString("msg"));
        String alias = "HX-9型设备" + run;
        // Before tagging, the made-up alias does not reach the material.
        assertFalse(similar(alias, "台").getJSONArray("data").stream().anyMatch(m -> id.equals(((JSONObject) m).getLong("id"))));

        JSONObject tag = new JSONObject();
        tag.put("materialId", id.toString());
        // matchName holds labelled fields separated by "!@!": a name field carrying the alias,
        // then a unit field.
        tag.put("matchName", "物资名称:" + alias + "!@!计量单位:台");
        assertEquals("添加成功！", post("/ejc-ai-web/smartBill/addTagToEmbeddingPoint", tag, PLATFORM).getString("msg"));
        // After tagging, the alias finds the material first.
        assertEquals(id, similar(alias, "台").getJSONArray("data").getJSONObject(0).getLong("id"));

        tag.put("matchName", "规格:无");
        // A matchName with only a spec field has no name and is refused.
        assertEquals("物料名称不能为空", post("/ejc-ai-web/smartBill/addTagToEmbeddingPoint", tag, PLATFORM).getString("msg"));
    }

    @Test
    void receiptRowsMatchOnlyTheContractsMaterials() {
        Map<String, String> materials = new LinkedHashMap<>();
        materials.put("插入式振动棒", "根");
        materials.put("平板振动器", "台");
        Map<String, Long> ids = saveMaterials(materials);
        assertEquals("同步成功！", get(SYNC + 999999, PLATFORM).getString("msg"));

        SmartReceiveEntity receipt = new SmartReceiveEntity();
        receipt.setImageUrl("http://127.0.0.1/r.jpg");
        // Receipt rows with their words reordered, not the material names as saved.
        for (String name : List.of("振动棒插入式", "平板式振动器")) {
            SmartReceiveDetailEntity row = new SmartReceiveDetailEntity();
            row.setMaterialName(name);
            receipt.getSmartReceiveDetailList().add(row);
        }
        // Saving gives the receipt its id, which the match request names.
        smartReceiveService.saveOrUpdate(receipt, false);

        JSONObject match = new JSONObject();
        match.put("smartIds", List.of(receipt.getId()));
        // Only the first material is on the contract's list, so the second row must stay
        // unmatched.
        match.put("materialIds", List.of(ids.get("插入式振动棒")));
        JSONArray rows = post("/ejc-ai-web/smartBill/matchMaterialByMaterialIds", match, PLATFORM).getJSONArray("data");
        // The matched row carries the material's saved name, not the receipt's text.
        // findFirst().get() throws if no row has that name.
        JSONObject inContract = rows.stream().map(r -> (JSONObject) r).filter(r -> "插入式振动棒".equals(r.getString("materialName"))).findFirst().get();
        assertEquals(ids.get("插入式振动棒"), inContract.getLong("materialId"));
        // matchState 1 marks the row as matched.
        assertEquals(1, inContract.getIntValue("matchState"));
        // The code built in saveMaterials: six characters, then unit 根.
        assertEquals("AI" + run + "6根", inContract.getString("materialCode"));
        JSONObject outside = rows.stream().map(r -> (JSONObject) r).filter(r -> "平板式振动器".equals(r.getString("materialName"))).findFirst().get();
        // The row outside the list keeps its receipt text and gets no material id.
        assertNull(outside.getLong("materialId"));
        // nothing is saved
        assertTrue(smartReceiveService.selectById(receipt.getId()).getSmartReceiveDetailList().stream().allMatch(r -> r.getMaterialId() == null));
    }

    @Test
    void aLockedOrSpentTenantIsNotSynced() {
        // Force-stopping a tenant with no sync running still answers with the sync-ended message.
        assertEquals("同步已结束！", get("/ejc-ai-web/knowledgeItem/forceStopSyncTenantMaterial?tenantId=555555", PLATFORM).getString("msg"));
        // Syncing tenant 888888 as OTHER_TENANT is refused because its material-identify quota is
        // spent.
        assertEquals("资源material-identify配额已用完", get(SYNC + 888888, OTHER_TENANT).getString("msg"));

        // Takes the lock directly, as a running sync would; the finally block releases it so later
        // syncs are not refused.
        syncLockStateService.startSync(777777L);
        try {
            assertTrue(get("/ejc-ai-web/knowledgeItem/getSyncLockState?tenantId=777777", PLATFORM).getBooleanValue("data"));
            // While the lock is held, a sync request is refused with the already-syncing message.
            assertEquals("正在同步中，请勿重复操作！", get(SYNC + 777777, PLATFORM).getString("msg"));
            assertEquals("强制停止同步成功！", get("/ejc-ai-web/knowledgeItem/forceStopSyncTenantMaterial?tenantId=777777", PLATFORM).getString("msg"));
            // After a force stop, forbiddenSync reports true for the tenant; the lock itself is
            // only released in finally.
            assertTrue(syncLockStateService.forbiddenSync(777777L));
        } finally {
            syncLockStateService.endSync(777777L);
        }
    }
}
