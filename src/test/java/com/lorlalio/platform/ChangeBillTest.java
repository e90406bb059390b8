/*
 * Tests the supplier change bill through its HTTP routes and through the approval hook bean called
 * directly. Before each test the caller context is set. Each test then creates a share supplier
 * with the supplier service, saves a bill for it with saveOrUpdate and reads the bill back with
 * queryDetail. The approval test goes further. It prefills the bill from querySupplierDetail,
 * finds it by bill code, runs the hook with state 2, and rereads the supplier to check the
 * write-back. It then checks the hook's two refusals and that deleting the bill empties the same
 * search.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.bean.SupplierBankEntity;
import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The supplier change bill of ejc-share-web (/supplierChange/): a bill prefilled from a share
 * supplier, saved with a snapshot of the supplier as it was, and its approval hook
 * ("supplierChangeBill"), which writes the changes back and refuses withdrawal and un-approval.
 */
class ChangeBillTest extends ProgramTest {

    /**
     * Used both to create suppliers and to reread them after approval, so the checks run against
     * stored state rather than HTTP responses.
     */
    @Autowired
    private ISupplierService supplierService;

    /**
     * The qualifier picks the bean registered under the same name that each hook call also passes
     * as its third argument.
     */
    @Autowired
    @Qualifier("supplierChangeBill")
    private ICommonBusinessService hook;

    @BeforeEach
    void caller() {
        // Hook and service calls here run outside any HTTP request, so the caller context is set
        // from the same PLATFORM value the HTTP helpers are given.
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    /** A share supplier with one bank account row. */
    private SupplierEntity supplier(String name) {
        SupplierEntity supplier = new SupplierEntity();
        supplier.setName(name);
        // The nanoTime suffix gives each created supplier its own credit code, since every test
        // makes a new supplier.
        supplier.setSocialCreditCode("91" + System.nanoTime());
        supplier.setTelephone("010-0000");
        // One empty bank row gives the supplier a stored bank row id, which the approval test
        // compares against after the write-back.
        supplier.getCanInBankList().add(new SupplierBankEntity());
        supplierService.saveOrUpdate(supplier, false);
        return supplier;
    }

    @Test
    void theBillsChildRowsKeepWhatWasSent() {
        // The bill carries only supplierId and child rows, so the test shows the child rows
        // round-trip with no header fields sent.
        JSONObject bill = new JSONObject();
        bill.put("supplierId", supplier("子表供应商" + System.nanoTime()).getId());
        bill.put("canInBankList", List.of(JSONObject.parseObject("{\"bankName\":\"招商银行\",\"bankCode\":\"6225880\",\"bankAccount\":\"丙公司\","
                + "\"address\":\"深圳\",\"defaultable\":true,\"sourceDetailId\":11,\"isDel\":0}")));
        bill.put("canInAuthList", List.of(JSONObject.parseObject("{\"sourceDetailId\":12,\"isDel\":0}")));
        bill.put("canInCertList", List.of(JSONObject.parseObject("{\"sourceDetailId\":13,\"isDel\":0}")));
        // This row alone is sent with isDel 1; the final assertion reads it back as 1, showing the
        // flag is kept as sent.
        bill.put("canInCoreTeamList", List.of(JSONObject.parseObject("{\"sourceDetailId\":14,\"isDel\":1}")));
        Long billId = post("/ejc-share-web/supplierChange/saveOrUpdate", bill, PLATFORM).getJSONObject("data").getLong("id");

        JSONObject detail = get("/ejc-share-web/supplierChange/queryDetail?id=" + billId, PLATFORM).getJSONObject("data");
        JSONObject bank = detail.getJSONArray("canInBankList").getJSONObject(0);
        // Comparing lists puts every field into one failure message; 11L matches the Long that
        // getLong returns.
        assertEquals(List.of("招商银行", "6225880", "丙公司", "深圳", true, 11L), List.of(bank.getString("bankName"), bank.getString("bankCode"),
                bank.getString("bankAccount"), bank.getString("address"), bank.getBoolean("defaultable"), bank.getLong("sourceDetailId")));
        // The trailing 1 is an Integer, matching getInteger on the core-team row's isDel.
        assertEquals(List.of(12L, 13L, 14L, 1), List.of(detail.getJSONArray("canInAuthList").getJSONObject(0).getLong("sourceDetailId"),
                detail.getJSONArray("canInCertList").getJSONObject(0).getLong("sourceDetailId"),
                detail.getJSONArray("canInCoreTeamList").getJSONObject(0).getLong("sourceDetailId"),
                detail.getJSONArray("canInCoreTeamList").getJSONObject(0).getInteger("isDel")));
    }

    @Test
    void approvedChangeIsWrittenToTheSupplier() {
        String oldName = "变更前供应商" + System.nanoTime();
        SupplierEntity supplier = supplier(oldName);
        // The stored bank row id is needed because the prefilled bill must point back to it
        // through sourceDetailId.
        Long oldBankId = supplierService.selectById(supplier.getId()).getCanInBankList().get(0).getId();

        // the bill starts from the supplier: its rows get new ids and remember where they came from
        JSONObject prefilled = get("/ejc-share-web/supplierChange/querySupplierDetail?id=" + supplier.getId(), PLATFORM).getJSONObject("data");
        assertEquals(oldName, prefilled.getString("name"));
        JSONObject bank = prefilled.getJSONArray("canInBankList").getJSONObject(0);
        assertEquals(oldBankId, bank.getLong("sourceDetailId"));
        assertNotEquals(oldBankId, bank.getLong("id"));

        JSONObject bill = new JSONObject();
        bill.put("supplierId", supplier.getId());
        bill.put("name", "变更后供应商" + System.nanoTime());
        bill.put("telephone", "021-8888");
        // Sent as an int; it is compared later with compareTo, which gives 0 for equal value
        // whatever the BigDecimal scale.
        bill.put("registeredCapital", 30000000);
        // The prefilled bank row is sent as it came, with its new id and its sourceDetailId.
        bill.put("canInBankList", List.of(bank));
        // This file row exists only on the bill, so finding it in the supplier's canInFileList
        // after approval shows that the bill's file list is copied there.
        bill.put("canInBaseFileList", List.of(JSONObject.parseObject("{\"fileName\":\"营业执照\",\"fileType\":\"base\",\"sequence\":1}")));
        JSONObject saved = post("/ejc-share-web/supplierChange/saveOrUpdate", bill, PLATFORM);
        // The whole response is the failure message, so an error shows its body.
        assertEquals("保存或修改单据成功！", saved.getString("msg"), saved.toJSONString());
        JSONObject savedBill = saved.getJSONObject("data");
        Long billId = savedBill.getLong("id");
        assertTrue(savedBill.getString("billCode").startsWith("CHANGE-"), savedBill.toJSONString());
        // supplierOldData comes as a JSON string and still holds the old name while the bill
        // carries the new one, so it is the snapshot taken at save.
        assertEquals(oldName, JSONObject.parseObject(savedBill.getString("supplierOldData")).getString("name"));
        assertEquals("营业执照", savedBill.getJSONArray("canInBaseFileList").getJSONObject(0).getString("fileName"));

        JSONObject detail = get("/ejc-share-web/supplierChange/queryDetail?id=" + billId, PLATFORM).getJSONObject("data");
        assertEquals(1, detail.getJSONArray("canInBankList").size());
        // A search by bill code must return exactly this bill's id and no other record.
        JSONArray found = post("/ejc-share-web/supplierChange/queryList",
                JSONObject.parseObject("{\"searchText\":\"" + savedBill.getString("billCode") + "\"}"), PLATFORM)
                .getJSONObject("data").getJSONArray("records");
        assertEquals(List.of(billId), found.stream().map(r -> ((JSONObject) r).getLong("id")).collect(Collectors.toList()));

        // Calling the hook with state 2 and the bill's type name is what makes the supplier change
        // checked below.
        assertTrue(hook.afterApprovalProcessor(billId, 2, "supplierChangeBill").isSuccess());
        SupplierEntity changed = supplierService.selectById(supplier.getId());
        // A 0 from compareTo means the stored capital equals 30000000 even if it is held as
        // 30000000.00.
        assertEquals(List.of(bill.getString("name"), "021-8888", 0), List.of(changed.getName(), changed.getTelephone(),
                changed.getRegisteredCapital().compareTo(new BigDecimal("30000000"))));
        // the supplier's old bank row is gone; the bill's row is now the supplier's
        assertEquals(1, changed.getCanInBankList().size());
        assertNotEquals(oldBankId, changed.getCanInBankList().get(0).getId());
        // The row now has the supplier as its pid, so it was moved under the supplier, not only
        // copied into a new row with the old id.
        assertEquals(supplier.getId(), changed.getCanInBankList().get(0).getPid());
        assertEquals(List.of("营业执照"), changed.getCanInFileList().stream().map(f -> f.getFileName())
                .collect(Collectors.toList()));

        // After approval both hooks answer with a refusal; only the message is checked.
        assertEquals("不支持撤回", hook.beforeHasBpmBack(billId, 2, "supplierChangeBill").getMsg());
        assertEquals("不支持弃审", hook.beforeAbstainingProcessor(billId, 2, "supplierChangeBill").getMsg());

        // Delete takes a list of objects that carry only the id.
        assertEquals("删除成功！", post("/ejc-share-web/supplierChange/delete", List.of(JSONObject.parseObject("{\"id\":" + billId + "}")), PLATFORM)
                .getString("msg"));
        // The same bill-code search that found the bill now returns no records.
        assertEquals(0, post("/ejc-share-web/supplierChange/queryList",
                JSONObject.parseObject("{\"searchText\":\"" + savedBill.getString("billCode") + "\"}"), PLATFORM)
                .getJSONObject("data").getJSONArray("records").size());
    }
}
