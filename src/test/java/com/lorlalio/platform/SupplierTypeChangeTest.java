/*
 * Tests the share service's supplier type change bill in two ways: over HTTP for save, detail,
 * list, export, picker and delete, and through the workflow hooks that apply an approved bill to
 * the supplier or unbind a sub-leader. Before each test a new material supplier holding
 * certificate 7 is saved directly through ISupplierService, and laborBill builds a bill that adds
 * labour to it. The hooks are the two ICommonBusinessService beans chosen by qualifier; they are
 * called with the bill id, state 3 and the bill type code. run is nanoTime in base 36, a short
 * unique suffix for codes, names and id numbers.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.bean.CertsEntity;
import com.lorlalio.foundation.share.bean.SubLeaderUnbindEntity;
import com.lorlalio.foundation.share.bean.SubleadersEntity;
import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.foundation.share.bean.SupplierTypeChangeEntity;
import com.lorlalio.foundation.share.bean.SupplierTypeChangeSubLeaderEntity;
import com.lorlalio.foundation.share.service.ICertsService;
import com.lorlalio.foundation.share.service.ISubLeaderUnbindService;
import com.lorlalio.foundation.share.service.ISubleadersService;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.share.service.ISupplierTypeChangeService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpMethod;

/**
 * The supplier type change bill of ejc-share-web (/supplierTypeChange/, its code from the bill-code API)
 * and the workflow hooks that carry an approved bill onto the supplier (supplierTypeChange) and unbind a
 * sub-leader (subLeaderUnbind).
 */
class SupplierTypeChangeTest extends ProgramTest {

    @Autowired
    private ISupplierService supplierService;
    @Autowired
    private ICertsService certsService;
    @Autowired
    private ISubleadersService subleadersService;
    @Autowired
    private ISupplierTypeChangeService typeChangeService;
    @Autowired
    private ISubLeaderUnbindService unbindService;
    /**
     * The qualifier picks the hook bean registered for type change bills; unbindHook below is
     * chosen the same way.
     */
    @Autowired
    @Qualifier("supplierTypeChange")
    private ICommonBusinessService typeChangeHook;
    @Autowired
    @Qualifier("subLeaderUnbind")
    private ICommonBusinessService unbindHook;

    /**
     * Base 36 keeps the suffix short; for example, 1000 becomes rs.
     */
    private final String run = Long.toString(System.nanoTime(), 36);
    /**
     * Replaced before each test, so no two tests share a supplier.
     */
    private SupplierEntity supplier;

    @BeforeEach
    void aMaterialSupplierWithACertificate() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
        supplier = new SupplierEntity();
        supplier.setCode("S" + run);
        supplier.setName("华东钢铁" + run);
        supplier.setSupplyType("material");
        supplier.setSupplyTypeName("物资");
        supplierService.save(supplier);
        CertsEntity cert = new CertsEntity();
        // pid ties the certificate to the supplier, whose id is filled in by the save just above.
        cert.setPid(supplier.getId());
        cert.setCertId(7L);
        cert.setCertName("营业执照");
        certsService.save(cert);
    }

    /** A bill for the supplier that adds labour, with a sub-leader and two certificates (7 the supplier has). */
    private JSONObject laborBill() {
        JSONObject bill = JSONObject.parseObject("{\"supplyType\":\"material,labor\",\"supplyTypeName\":\"物资,劳务分包\","
                + "\"supplyQueryType\":\"labor\",\"billState\":0,\"laborContent\":\"钢筋工\",\"laborMemo\":\"新增劳务\","
                + "\"certs\":[{\"certId\":7,\"certName\":\"营业执照\"},{\"certId\":8,\"certName\":\"劳务资质\"}]}");
        bill.put("supplyId", supplier.getId());
        bill.put("supplyName", supplier.getName());
        // The id number carries run, so sub-leader records from different runs are not confused.
        bill.put("subLeaderList", List.of(JSONObject.parseObject("{\"name\":\"张三\",\"phone\":\"13800000000\",\"idNum\":\"ID" + run + "\"}")));
        return bill;
    }

    @Test
    void aBillIsSavedWithItsCodeListedExportedAndDeleted() {
        JSONObject saved = post("/ejc-share-web/supplierTypeChange/saveOrUpdate", laborBill(), PLATFORM);
        assertEquals("保存或修改单据成功！", saved.getString("msg"), saved.toJSONString());
        String billCode = saved.getJSONObject("data").getString("billCode");
        // The bill code starts with LBBG followed by today's date as yyyyMMdd; the assertion
        // message prints the code when it does not.
        assertTrue(billCode.startsWith("LBBG" + new SimpleDateFormat("yyyyMMdd").format(new Date())), billCode);
        Long id = saved.getJSONObject("data").getLong("id");

        JSONObject detail = get("/ejc-share-web/supplierTypeChange/queryDetail?id=" + id, PLATFORM).getJSONObject("data");
        assertEquals("张三", detail.getJSONArray("subLeaderList").getJSONObject(0).getString("name"));
        // The detail returns the bill's sub-leader and both certificates.
        assertEquals(2, detail.getJSONArray("certs").size());

        JSONObject again = post("/ejc-share-web/supplierTypeChange/saveOrUpdate", laborBill(), PLATFORM);
        // A second new bill for the same supplier is refused while the first is not yet in effect.
        assertEquals("保存失败，当前供应商有未生效的供应商类别变更单", again.getString("msg"));
        detail.put("laborMemo", "改");
        // Saving the detail again, which carries the first bill's id, counts as an update, so it
        // passes the check and keeps the bill code.
        assertEquals(billCode, post("/ejc-share-web/supplierTypeChange/saveOrUpdate", detail, PLATFORM).getJSONObject("data").getString("billCode"));

        JSONObject query = JSONObject.parseObject("{\"pageIndex\":1,\"pageSize\":10}");
        query.put("searchText", run);
        JSONObject page = post("/ejc-share-web/supplierTypeChange/queryList", query, PLATFORM).getJSONObject("data");
        // Searching by run must list exactly this one bill.
        assertEquals(List.of(billCode), page.getJSONArray("records").stream().map(o -> ((JSONObject) o).getString("billCode")).collect(Collectors.toList()));
        // The export body starts with PK, the zip signature that every xlsx file begins with.
        assertTrue(call(HttpMethod.POST, "/ejc-share-web/supplierTypeChange/excelExport", query, PLATFORM).startsWith("PK"));
        assertEquals("查询参照数据成功！", get("/ejc-share-web/supplierTypeChange/refSupplierTypeChangeData?pageNumber=1&pageSize=10", PLATFORM).getString("msg"));

        JSONObject deleted = post("/ejc-share-web/supplierTypeChange/delete", List.of(detail), PLATFORM);
        assertEquals("删除成功！", deleted.getString("msg"));
        // After delete, queryDetail answers with no data.
        assertNull(get("/ejc-share-web/supplierTypeChange/queryDetail?id=" + id, PLATFORM).get("data"));
    }

    @Test
    void aBillSavedWithoutAStateIsFreeSoASecondIsRefusedAndItExports() {
        JSONObject bill = laborBill();
        // Without billState the saved bill still blocks a second one for the same supplier.
        bill.remove("billState");
        assertEquals("保存或修改单据成功！", post("/ejc-share-web/supplierTypeChange/saveOrUpdate", bill, PLATFORM).getString("msg"));
        JSONObject again = post("/ejc-share-web/supplierTypeChange/saveOrUpdate", bill, PLATFORM);
        assertEquals("保存失败，当前供应商有未生效的供应商类别变更单", again.getString("msg"));
        JSONObject query = JSONObject.parseObject("{\"pageIndex\":1,\"pageSize\":10}");
        query.put("searchText", run);
        assertTrue(call(HttpMethod.POST, "/ejc-share-web/supplierTypeChange/excelExport", query, PLATFORM).startsWith("PK"));
    }

    @Test
    void anApprovedBillChangesTheSuppliersTypesAndCannotBeWithdrawn() {
        Long billId = post("/ejc-share-web/supplierTypeChange/saveOrUpdate", laborBill(), PLATFORM).getJSONObject("data").getLong("id");
        InvocationInfoProxy.fromAuthority(PLATFORM);
        // State 3 with the type code applies the bill to the supplier, the way an approval does.
        assertTrue(typeChangeHook.afterApprovalProcessor(billId, 3, "BT_SUPPLIER_TYPE_CHANGE").isSuccess());

        SupplierEntity changed = supplierService.selectById(supplier.getId());
        assertEquals("material,labor", changed.getSupplyType());
        // The query type becomes labor,materialEquipment: the bill's labor plus materialEquipment
        // while material stays in the type; the next test shows a type without material taking the
        // bill's query type as it is.
        assertEquals("labor,materialEquipment", changed.getSupplyQueryType());
        assertEquals("钢筋工", changed.getLaborContent());
        // Certificate 7, which the supplier already held, is not doubled by the bill's copy.
        assertEquals(List.of(7L, 8L), changed.getCerts().stream().map(CertsEntity::getCertId).sorted().collect(Collectors.toList()));
        SubleadersEntity subLeader = changed.getSubLeaders().get(0);
        assertEquals("ID" + run, subLeader.getIdNum());
        // The bill's sub-leader becomes bound (state 1), tied to the supplier's code and given a
        // tenant id.
        assertEquals(1, subLeader.getBindState());
        assertEquals("S" + run, subLeader.getSupplierCode());
        assertNotNull(subLeader.getEjcTenantId());

        CommonResponse<String> withdraw = typeChangeHook.beforeAbstainingProcessor(billId, 3, "BT_SUPPLIER_TYPE_CHANGE");
        assertFalse(withdraw.isSuccess());
        // Once approved, a withdrawal is refused with a message.
        assertEquals("该单据不可撤回！", withdraw.getMsg());
    }

    @Test
    void aChangeToATypeWithoutMaterialTakesTheBillsQueryType() {
        // The supplier starts with materialEquipment, yet the major-only bill leaves its query
        // type as major.
        supplier.setSupplyQueryType("materialEquipment");
        supplierService.updateById(supplier);
        SupplierTypeChangeEntity bill = new SupplierTypeChangeEntity();
        bill.setSupplyId(supplier.getId());
        bill.setSupplyType("major");
        bill.setSupplyQueryType("major");
        // The bill is saved straight through the service, without the HTTP checks, so the hook can
        // be driven directly.
        typeChangeService.saveOrUpdate(bill, false);
        typeChangeHook.afterApprovalProcessor(bill.getId(), 3, "BT_SUPPLIER_TYPE_CHANGE");
        assertEquals("major", supplierService.selectById(supplier.getId()).getSupplyQueryType());
    }

    @Test
    void leavingLabourUnbindsTheSubLeadersAndComingBackReusesTheirTenant() {
        SubleadersEntity subLeader = new SubleadersEntity();
        subLeader.setPid(supplier.getId());
        subLeader.setName("李四");
        subLeader.setIdNum("ID" + run);
        subLeader.setBindState(1);
        subLeader.setCoordination(true);
        subLeader.setEjcTenantId(4242L);
        subleadersService.save(subLeader);
        // The supplier must be of type labor for the change to material to count as leaving
        // labour.
        supplier.setSupplyType("labor");
        supplierService.updateById(supplier);

        SupplierTypeChangeEntity leave = new SupplierTypeChangeEntity();
        leave.setSupplyId(supplier.getId());
        leave.setSupplyType("material");
        typeChangeService.saveOrUpdate(leave, false);
        typeChangeHook.afterApprovalProcessor(leave.getId(), 3, "BT_SUPPLIER_TYPE_CHANGE");
        SubleadersEntity unbound = subleadersService.getById(subLeader.getId());
        // Approving the change away from labour sets bind state 0 and an unbind date on the
        // existing sub-leader.
        assertEquals(0, unbound.getBindState());
        assertNotNull(unbound.getUnbindDate());

        SupplierTypeChangeEntity back = new SupplierTypeChangeEntity();
        back.setSupplyId(supplier.getId());
        back.setSupplyType("material,labor");
        SupplierTypeChangeSubLeaderEntity again = new SupplierTypeChangeSubLeaderEntity();
        again.setName("李四");
        again.setIdNum("ID" + run);
        // The returning sub-leader carries the same id number as the unbound one.
        back.getSubLeaderList().add(again);
        typeChangeService.saveOrUpdate(back, false);
        typeChangeHook.afterApprovalProcessor(back.getId(), 3, "BT_SUPPLIER_TYPE_CHANGE");
        List<SubleadersEntity> bound = supplierService.selectById(supplier.getId()).getSubLeaders().stream()
                .filter(s -> s.getBindState() == 1).collect(Collectors.toList());
        assertEquals(1, bound.size());
        // After approval exactly one sub-leader is bound, and it keeps the earlier tenant 4242
        // instead of getting a new one.
        assertEquals(4242L, bound.get(0).getEjcTenantId());
    }

    @Test
    void anApprovedUnbindBillUnbindsItsSubLeaderOnItsDate() throws Exception {
        SubleadersEntity subLeader = new SubleadersEntity();
        subLeader.setPid(supplier.getId());
        subLeader.setName("王五");
        subLeader.setBindState(1);
        subleadersService.save(subLeader);
        SubLeaderUnbindEntity bill = new SubLeaderUnbindEntity();
        bill.setSubLeaderId(subLeader.getId());
        // The unbind date is set on the bill, and approval must copy that day onto the sub-leader.
        bill.setUnbindDate(new SimpleDateFormat("yyyy-MM-dd").parse("2024-05-01"));
        unbindService.save(bill);

        assertTrue(unbindHook.afterApprovalProcessor(bill.getId(), 3, "BT_SUBLEADER_UNBIND").isSuccess());
        SubleadersEntity unbound = subleadersService.getById(subLeader.getId());
        assertEquals(0, unbound.getBindState());
        // Comparing formatted days checks that the stored date is the bill's day, not the moment
        // of approval.
        assertEquals("2024-05-01", new SimpleDateFormat("yyyy-MM-dd").format(unbound.getUnbindDate()));
    }
}
