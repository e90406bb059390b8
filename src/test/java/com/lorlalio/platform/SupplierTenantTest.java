/*
 * Creates library suppliers with SupplierLibraryTest.save as the platform, takes them into tenant
 * 888888 under the OTHER_TENANT authority, and checks how the picker, the tenant's list, the idm
 * cooperation record and ISupplierApi see them afterwards. takeIn posts one row that points at the
 * library supplier through originId. punish builds a PunishVO whose sourceType picks the target:
 * null means the library supplier by its id, and CG means the tenant's copy by its row id.
 * refCount calls the picker with RestTemplate so that the JSON condition gets URL-encoded. Each
 * test names its supplier with nanoTime, so searches see only its own rows.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.supplier.api.ISupplierApi;
import com.lorlalio.foundation.supplier.vo.PunishVO;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.stubs.idm.IdmCooperateEnterpriseController;

import java.net.URI;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * A tenant takes suppliers in from the library (/tenantSupplier/), and the library's service API
 * (/api/supplierApi/, through ISupplierApi) punishes, restores and renames them.
 */
class SupplierTenantTest extends ProgramTest {

    @Autowired
    private ISupplierApi supplierApi;

    @Autowired
    private IdmCooperateEnterpriseController idmCooperations;

    @BeforeEach
    void caller() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    /** Takes the library's supplier into tenant 888888; the answer's message. */
    private String takeIn(JSONObject supplier) {
        JSONObject row = new JSONObject();
        // originId links the tenant row to the library supplier; taking the same one in twice
        // still answers success but leaves a single row.
        row.put("originId", supplier.getLong("id"));
        row.put("name", supplier.getString("name"));
        row.put("code", supplier.getString("code"));
        return post("/ejc-support-web/tenantSupplier/saveOrUpdate", List.of(row), OTHER_TENANT).getString("msg");
    }

    /** A punishment of grade C, in exception until the end date. */
    private static PunishVO punish(Long supplierId, Date end, String sourceType) {
        PunishVO punish = new PunishVO();
        // The fixed id 77 is what queryDetail later reports as punishId once the punishment is
        // applied.
        punish.setId(77L);
        punish.setSupplierId(supplierId);
        // Grade id 3 named C, which getSupplierInfo reports while the punishment is in force.
        punish.setPunishGradeId(3L);
        punish.setPunishGrade("C");
        punish.setPunishDate(new Date());
        punish.setExceptionEndDate(end);
        punish.setPunishType("1");
        punish.setSourceType(sourceType);
        return punish;
    }

    /** The library's suppliers named so for the picker of tenant 888888, under the picker's condition. */
    private int refCount(String condition, String name) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", OTHER_TENANT);
        // encode() percent-encodes the braces and quotes of the JSON condition and the characters
        // of the name before the request is sent.
        URI uri = UriComponentsBuilder.fromHttpUrl("http://127.0.0.1:" + PORT + "/ejc-support-web/supplier/refSupplyData")
                .queryParam("pageNumber", 1).queryParam("pageSize", 10).queryParam("condition", condition)
                .queryParam("searchText", name).build().encode().toUri();
        String body = new RestTemplate().exchange(uri, HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody();
        // Counts only the first page, so the result is at most ten.
        return JSONObject.parseObject(body).getJSONObject("data").getJSONArray("records").size();
    }

    @Test
    void tenantTakesASupplierInOnce() {
        String name = "引入供应商" + System.nanoTime();
        JSONObject supplier = SupplierLibraryTest.save(this, name, "93" + System.nanoTime());
        Long id = supplier.getLong("id");
        // Before it is taken in, the supplier does not appear in the other tenant's view of the
        // library list.
        assertEquals(0, SupplierLibraryTest.list(this, "/ejc-support-web/supplier/queryList", name, OTHER_TENANT).size());
        // Under the import condition the picker offers the supplier once and under cgtenant not at
        // all; after the take-in the counts swap to 0 and 1.
        assertEquals(List.of(1, 0), List.of(refCount("{\"import\":\"1\"}", name), refCount("{\"cgtenant\":\"1\"}", name)));

        assertEquals("引入成功！", takeIn(supplier));
        assertEquals("引入成功！", takeIn(supplier));
        // An empty list is refused with its own message rather than treated as a successful
        // take-in.
        assertEquals("引入数据为空！", post("/ejc-support-web/tenantSupplier/saveOrUpdate", List.of(), OTHER_TENANT).getString("msg"));

        JSONArray rows = SupplierLibraryTest.list(this, "/ejc-support-web/tenantSupplier/queryList", name, OTHER_TENANT);
        // Two take-ins of the same supplier leave one tenant row.
        assertEquals(1, rows.size(), rows.toJSONString());
        assertEquals(List.of(0, 1), List.of(refCount("{\"import\":\"1\"}", name), refCount("{\"cgtenant\":\"1\"}", name)));
        // The library id now appears among the suppliers linked to tenant 888888.
        assertTrue(supplierApi.getBaseSupplierIdByTenantId(888888L).getData().contains(id));
        JSONArray seen = SupplierLibraryTest.list(this, "/ejc-support-web/supplier/queryList", name, OTHER_TENANT);
        // Once taken in, the supplier shows in the other tenant's view of the library list.
        assertEquals(id, seen.getJSONObject(0).getLong("id"));
        JSONObject detail = get("/ejc-support-web/tenantSupplier/queryDetail?id=" + rows.getJSONObject(0).getLong("id"), OTHER_TENANT).getJSONObject("data");
        // The tenant row's detail carries the library id as originId and the library's legal
        // person.
        assertEquals(List.of(id.toString(), "张三"), List.of(detail.getString("originId"), detail.getString("legal")));
        // The take-in also records a cooperation in the idm controller with apply state 3 and the
        // taking tenant's company name.
        assertTrue(idmCooperations.cooperations().stream().anyMatch(c -> id.toString().equals(c.getSupplierId())
                && "3".equals(c.getApplyState()) && "其他租户公司".equals(c.getCooperationEnterpriseName())));

        SupplierVO renamed = new SupplierVO();
        renamed.setId(id);
        renamed.setName(name + "新");
        // Renaming the library supplier through afterSupplierChangeToSave carries the new name
        // onto the tenant row, which is then found by that name.
        assertEquals("更新成功！", supplierApi.afterSupplierChangeToSave(renamed).getMsg());
        assertEquals(1, SupplierLibraryTest.list(this, "/ejc-support-web/tenantSupplier/queryList", name + "新", OTHER_TENANT).size());
        Long rowId = rows.getJSONObject(0).getLong("id");
        // getReferSupplierIdsBySupplierId maps the library id to the ids of its tenant rows, here
        // just the one.
        assertEquals(List.of(rowId), supplierApi.getReferSupplierIdsBySupplierId(id).getData());

        // the tenant's own copy is punished with source type CG, the library's stays as it was
        assertEquals("处置成功！", supplierApi.punishSupplier(punish(rowId, new Date(4102358400000L), "CG")).getMsg());
        assertEquals(1, SupplierLibraryTest.list(this, "/ejc-support-web/tenantSupplier/queryExceptionList", name, OTHER_TENANT).size());
        assertEquals(0, SupplierLibraryTest.list(this, "/ejc-support-web/supplier/queryExceptionList", name, PLATFORM).size());
    }

    @Test
    void returningToNormalClearsThePunishment() {
        String name = "恢复供应商" + System.nanoTime();
        JSONObject supplier = SupplierLibraryTest.save(this, name, "95" + System.nanoTime());
        Long id = supplier.getLong("id");
        takeIn(supplier);
        Long rowId = SupplierLibraryTest.list(this, "/ejc-support-web/tenantSupplier/queryList", name, OTHER_TENANT).getJSONObject(0).getLong("id");
        // The library supplier and its tenant copy are each punished, both with PunishVO id 77.
        supplierApi.punishSupplier(punish(id, new Date(4102358400000L), null));
        supplierApi.punishSupplier(punish(rowId, new Date(4102358400000L), "CG"));
        assertEquals("77", get("/ejc-support-web/tenantSupplier/queryDetail?id=" + rowId, OTHER_TENANT).getJSONObject("data").getString("punishId"));

        // Returning to normal follows the same sourceType rule as punishing: null for the library
        // id, CG for the tenant row id.
        assertEquals("移除供应商异常标签成功！", supplierApi.returnSupplierToNormal(id, 1L, "A", null).getMsg());
        assertEquals("移除供应商异常标签成功！", supplierApi.returnSupplierToNormal(rowId, 1L, "A", "CG").getMsg());
        SupplierVO normal = supplierApi.getSupplierInfo(id).getData();
        // End date, punish type and punish id are all cleared; Arrays.asList is used because
        // List.of rejects nulls.
        assertEquals(Arrays.asList(null, null, null), Arrays.asList(normal.getExceptionEndDate(), normal.getPunishType(), normal.getPunishId()));
        JSONObject row = get("/ejc-support-web/tenantSupplier/queryDetail?id=" + rowId, OTHER_TENANT).getJSONObject("data");
        assertEquals(Arrays.asList(null, null, null), Arrays.asList(row.get("exceptionEndDate"), row.get("punishType"), row.get("punishId")));
    }

    @Test
    void punishedSupplierIsInExceptionUntilReturnedToNormal() {
        String name = "处置供应商" + System.nanoTime();
        Long id = SupplierLibraryTest.save(this, name, "94" + System.nanoTime()).getLong("id");
        PunishVO punish = punish(id, new Date(4102358400000L), null);
        // The punishment has a future end date, so it puts the supplier in exception.
        assertEquals("处置成功！", supplierApi.punishSupplier(punish).getMsg());
        SupplierVO punished = supplierApi.getSupplierInfo(id).getData();
        // While in exception, the supplier takes the punishment's grade C.
        assertEquals(List.of(true, "C"), List.of(punished.getInException(), punished.getGradeName()));
        assertEquals(1, SupplierLibraryTest.list(this, "/ejc-support-web/supplier/queryExceptionList", name, PLATFORM).size());

        // Grade id 1 named A replaces C and clears the exception flag.
        assertEquals("移除供应商异常标签成功！", supplierApi.returnSupplierToNormal(id, 1L, "A", null).getMsg());
        SupplierVO normal = supplierApi.getSupplierInfo(id).getData();
        assertEquals(List.of(false, "A"), List.of(normal.getInException(), normal.getGradeName()));
        assertEquals(0, SupplierLibraryTest.list(this, "/ejc-support-web/supplier/queryExceptionList", name, PLATFORM).size());

        // an exception that ends today is over already
        punish.setExceptionEndDate(new Date());
        supplierApi.punishSupplier(punish);
        assertEquals(false, supplierApi.getSupplierInfo(id).getData().getInException());

        // Id -1 matches no library supplier; with sourceType CG the same id is looked for among
        // tenant rows and refused with a different message.
        punish.setSupplierId(-1L);
        assertEquals("供应商不存在！", supplierApi.punishSupplier(punish).getMsg());
        punish.setSourceType("CG");
        assertEquals("供应商未引入，不存在！", supplierApi.punishSupplier(punish).getMsg());
    }
}
