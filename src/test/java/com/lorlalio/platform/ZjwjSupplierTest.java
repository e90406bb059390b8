/*
 * Drives the share service's zjwjsupplier endpoints over HTTP with the PLATFORM authority and
 * checks what the supplier platform behind them answers. The tests take a reply code of 0 as
 * success. They rely on suppliers 1001 and 1002 existing on that platform and on "nope" existing
 * for neither the supplier nor the detail query.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The Zjwj supplier platform's suppliers and accounts through the share service's proxy
 * (/ejc-share-web/zjwjsupplier/), against the platform's stand-in, which gives out the access token.
 */
class ZjwjSupplierTest extends ProgramTest {

    /**
     * Accounts are named "u" plus this suffix, so each run's account can be told apart from any
     * others under the same supplier.
     */
    private final String run = Long.toString(System.nanoTime(), 36);

    /**
     * Keeps only this run's account among the supplier's accounts and gives null when there is
     * none, which the delete and refusal checks rely on.
     */
    private JSONObject account(String pkSupplier) {
        JSONArray accounts = get("/ejc-share-web/zjwjsupplier/getSupplierAccountList?pkSupplier=" + pkSupplier, PLATFORM).getJSONArray("data");
        List<JSONObject> mine = accounts.stream().map(o -> (JSONObject) o).filter(a -> ("u" + run).equals(a.getString("account")))
                .collect(Collectors.toList());
        return mine.isEmpty() ? null : mine.get(0);
    }

    @Test
    void anAccountIsAddedListedChangedAndDeleted() {
        JSONObject added = post("/ejc-share-web/zjwjsupplier/addSupplierAccount",
                JSONObject.parseObject("{\"pkSupplier\":\"1001\",\"account\":\"u" + run + "\",\"accountStatus\":1}"), PLATFORM);
        // On failure the whole reply is shown, so the platform's message is visible.
        assertEquals(0, added.getIntValue("code"), added.toJSONString());
        Integer pkAccount = added.getJSONObject("data").getInteger("pkAccount");
        assertEquals(pkAccount, account("1001").getInteger("pkAccount"));
        assertEquals(1, account("1001").getIntValue("accountStatus"));

        // The same body serves the update and both deletes; only the update needs accountStatus,
        // while the deletes go by pkAccount.
        JSONObject change = JSONObject.parseObject("{\"accountStatus\":0}");
        change.put("pkAccount", pkAccount);
        assertEquals(0, post("/ejc-share-web/zjwjsupplier/updateSupplierAccount", change, PLATFORM).getIntValue("code"));
        assertEquals(0, account("1001").getIntValue("accountStatus"));
        // The password reset is checked on the disabled account, after the status change.
        assertEquals("密码已重置", get("/ejc-share-web/zjwjsupplier/resetmd?pkAccount=" + pkAccount, PLATFORM).getString("data"));

        assertEquals(0, post("/ejc-share-web/zjwjsupplier/deleteSupplierAccount", change, PLATFORM).getIntValue("code"));
        assertNull(account("1001"));
        // Deleting the same pkAccount a second time must come back as an error, not as success.
        assertEquals("账号不存在", post("/ejc-share-web/zjwjsupplier/deleteSupplierAccount", change, PLATFORM).getString("msg"));
    }

    @Test
    void thePlatformsRefusalComesBackAsTheError() {
        JSONObject refused = post("/ejc-share-web/zjwjsupplier/addSupplierAccount",
                JSONObject.parseObject("{\"pkSupplier\":\"nope\",\"account\":\"u" + run + "\",\"accountStatus\":1}"), PLATFORM);
        assertNotEquals(0, refused.getIntValue("code"));
        assertEquals("供应商不存在", refused.getString("msg"));
        // The refused add must leave no account behind under that supplier.
        assertNull(account("nope"));
    }

    @Test
    void theSuppliersESignFlagIsReadAndSet() {
        int isesign = get("/ejc-share-web/zjwjsupplier/queryDetail?pkSupplier=1002", PLATFORM).getJSONObject("data").getIntValue("isesign");
        JSONObject flag = new JSONObject();
        flag.put("pkSupplier", "1002");
        // 1 - isesign flips the flag, so 0 becomes 1 and 1 becomes 0; the test therefore passes
        // whatever value an earlier run left.
        flag.put("isesign", 1 - isesign);
        assertEquals(0, post("/ejc-share-web/zjwjsupplier/updateIsesign", flag, PLATFORM).getIntValue("code"));
        assertEquals(1 - isesign, get("/ejc-share-web/zjwjsupplier/queryDetail?pkSupplier=1002", PLATFORM).getJSONObject("data").getIntValue("isesign"));

        JSONObject unknown = get("/ejc-share-web/zjwjsupplier/queryDetail?pkSupplier=nope", PLATFORM);
        assertEquals("查询失败", unknown.getString("msg"));
        // An unknown supplier must give either no data key or a null data value.
        assertFalse(unknown.containsKey("data") && unknown.get("data") != null);
    }
}
