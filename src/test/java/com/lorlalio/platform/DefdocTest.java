/*
 * Exercises the custom archives end to end. saveArchive creates an archive through the HTTP route
 * as the platform and reads its id back from the reference list. saveItems then adds two items
 * directly through the detail service, and each test checks lookups, edits, permissions or tenant
 * copies against that data. Archive codes carry System.nanoTime(), so each test works on its own
 * rows in the shared database and every search by code can expect exactly one hit. Direct service
 * and API calls are each preceded by InvocationInfoProxy.fromAuthority(PLATFORM), so they run as
 * the platform, as the route calls do through their authority argument.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.bean.DefdocDetailEntity;
import com.lorlalio.foundation.support.service.IDefdocDetailService;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Custom archives (defdoc) of ejc-support-web: /defdoc/, the lookups other services make at
 * /api/def_doc/, and the copy of the platform's items into each tenant's own table.
 */
class DefdocTest extends ProgramTest {

    /**
     * Used by saveItems to write items without going through an HTTP route.
     */
    @Autowired
    private IDefdocDetailService defdocDetailService;

    /**
     * The lookup API called as a Java interface, so its answers can be compared with those of the
     * /api/def_doc/ route.
     */
    @Autowired
    private IDefdocApi defdocApi;

    /**
     * Reads the tenant table directly, because the sync route's answer alone does not show the
     * copied rows.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** Saves an archive as the platform and returns its id. */
    private Long saveArchive(String code, String name) {
        JSONObject archive = new JSONObject();
        archive.put("code", code);
        archive.put("name", name);
        archive.put("sequence", 1);
        // An attrs list holding one empty object; queryDetail later reports exactly one attr, so
        // the save keeps this entry as given.
        archive.put("attrs", List.of(new JSONObject()));
        assertEquals("保存成功", post("/ejc-support-web/defdoc/saveOrUpdate", archive, PLATFORM).getString("msg"));
        // searchText is the nanoTime-unique code, so exactly one record is expected; if not, the
        // assertion message prints the rows.
        JSONArray rows = get("/ejc-support-web/defdoc/list/ref?pageNumber=1&pageSize=10&searchText=" + code, PLATFORM)
                .getJSONObject("data").getJSONArray("records");
        assertEquals(1, rows.size(), rows.toJSONString());
        return rows.getJSONObject(0).getLong("id");
    }

    /** Saves the platform's items "二" (sequence 2) and "一" (sequence 1) under an archive. */
    private void saveItems(Long defdocId) {
        InvocationInfoProxy.fromAuthority(PLATFORM);
        // Runs i = 2 and then 1, saving item2 ("二", sequence 2) before item1 ("一", sequence 1).
        // The lookups list 一 before 二, so their order differs from insertion order and matches the
        // sequence values.
        for (int i = 2; i >= 1; i--) {
            DefdocDetailEntity item = new DefdocDetailEntity();
            item.setDefdocId(defdocId);
            item.setCode("item" + i);
            item.setName(i == 1 ? "一" : "二");
            item.setSequence(i);
            item.setEnabled(1);
            defdocDetailService.saveOrUpdate(item, false);
        }
    }

    @Test
    void itemsAreFoundByTheArchiveCode() {
        String code = "org" + System.nanoTime();
        Long id = saveArchive(code, "组织类型");
        saveItems(id);
        // The archive's detail still holds the single attr after items were added, so items are
        // not counted among attrs.
        assertEquals(1, get("/ejc-support-web/defdoc/queryDetail?id=" + id, PLATFORM).getJSONObject("data").getJSONArray("attrs").size());

        JSONObject found = get("/ejc-support-web/api/def_doc/getDefDocByDefCode?defCode=" + code, PLATFORM);
        // Mapping the route's item objects to names checks both count and order: 一 (sequence 1)
        // then 二 (sequence 2).
        assertEquals(List.of("一", "二"), found.getJSONArray("data").stream().map(o -> ((JSONObject) o).getString("name")).collect(Collectors.toList()));
        // Sets the context again before the in-process API calls, which do not pass through the
        // HTTP layer.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        CommonResponse<List<DefdocDetailVO>> byClient = defdocApi.getDefDocByDefCode(code);
        assertEquals(List.of("item1", "item2"), byClient.getData().stream().map(DefdocDetailVO::getCode).collect(Collectors.toList()));
        // Looking up by the numeric archive id gives the same two items as looking up by code.
        assertEquals(2, defdocApi.getDefDocByDefId(id).getData().size());
        // A code that cannot exist, made by prefixing "no", gets the failure text in msg.
        assertEquals("查询失败,没有该档案编码！", get("/ejc-support-web/api/def_doc/getDefDocByDefCode?defCode=no" + code, PLATFORM).getString("msg"));

        // With the id present and the same code, the save is an update and is answered 修改成功.
        JSONObject renamed = JSONObject.parseObject("{\"code\":\"" + code + "\",\"name\":\"组织类别\"}");
        renamed.put("id", id);
        assertEquals("修改成功", post("/ejc-support-web/defdoc/saveOrUpdate", renamed, PLATFORM).getString("msg"));
        // The same code without an id counts as a new archive and is refused as a duplicate; the
        // message names the current name 组织类别, so the rename above took effect.
        JSONObject again = post("/ejc-support-web/defdoc/saveOrUpdate", JSONObject.parseObject("{\"code\":\"" + code + "\",\"name\":\"另一个\"}"), PLATFORM);
        assertEquals("保存失败：档案编码与【组织类别】重复！", again.getString("msg"));
        // Delete takes a list of ids and is refused while the archive still has items, so this
        // archive and its items remain in the database after the test.
        assertEquals("要删除的自定义档案下有档案项，不允许删除", post("/ejc-support-web/defdoc/delete", List.of(id), PLATFORM).getString("msg"));
    }

    @Test
    void onlyThePlatformAdministersArchives() {
        String code = "other" + System.nanoTime();
        JSONObject archive = JSONObject.parseObject("{\"code\":\"" + code + "\",\"name\":\"租户档案\"}");
        // The other tenant's save is refused before anything is stored, so saveArchive below can
        // still create the same code for the platform and find exactly one row.
        assertEquals("您没有权限执行此操作", post("/ejc-support-web/defdoc/saveOrUpdate", archive, OTHER_TENANT).getString("msg"));
        Long id = saveArchive(code, "平台档案");
        assertEquals("您没有权限执行此操作", post("/ejc-support-web/defdoc/delete", List.of(id), OTHER_TENANT).getString("msg"));
        // This archive has no items, unlike the one in the first test, so the platform's delete
        // succeeds.
        assertEquals("删除成功", post("/ejc-support-web/defdoc/delete", List.of(id), PLATFORM).getString("msg"));
        // The deleted code is no longer found: the lookup answers code 1, not the 0 the sync route
        // returns on success below.
        assertEquals(1, get("/ejc-support-web/api/def_doc/getDefDocByDefCode?defCode=" + code, PLATFORM).getIntValue("code"));
    }

    /** Tenant 888888's own table is made at the program's start, for each tenant of the ejc-idm-web stand-in. */
    @Test
    void syncCopiesThePlatformItemsIntoEachTenantsTable() {
        String code = "sync" + System.nanoTime();
        Long id = saveArchive(code, "同步档案");
        saveItems(id);

        // Counts only tenant 888888's rows for this archive id, so items of other tests' archives
        // in the same table don't change the count.
        String sql = "select count(*) from ejc_support_888888_defdoc_detail where tenant_id = 888888 and defdoc_id = ?";
        // Syncs twice, first naming tenant 888888 in idList under scope other, then with scope
        // all. The count is still 2 after the second run, so a repeated sync leaves no duplicate
        // copies.
        for (String scope : List.of("{\"scope\":\"other\",\"idList\":[888888]}", "{\"scope\":\"all\"}")) {
            JSONObject synced = post("/ejc-support-web/defdoc/sysOtherTenant", JSONObject.parseObject(scope), PLATFORM);
            assertEquals(0, synced.getIntValue("code"), synced.toJSONString());
            assertEquals(2, jdbcTemplate.queryForObject(sql, Integer.class, id));
        }
        // After the sync, a lookup made as the other tenant also finds the platform's items, with
        // 一 before 二.
        JSONObject found = get("/ejc-support-web/api/def_doc/getDefDocByDefCode?defCode=" + code, OTHER_TENANT);
        assertEquals(List.of("一", "二"), found.getJSONArray("data").stream().map(o -> ((JSONObject) o).getString("name")).collect(Collectors.toList()));
    }
}
