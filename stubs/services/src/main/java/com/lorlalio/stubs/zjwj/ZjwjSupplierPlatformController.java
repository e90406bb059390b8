/*
 * Stand-in for the Zjwj supplier platform, the outside system whose suppliers and supplier accounts the
 * share service manages (007 ZjwjSupplierController, settings zjwjSupl.addr/appId/secret). Loaded only
 * under the Spring profile "stubs".
 */
package com.lorlalio.stubs.zjwj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Profile;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The platform's open API: an access token for the registered appId and secret (the same token for as
 * long as they stay the same, so one that a caller keeps still works after a restart), then, with that
 * token in X-Open-Token, the suppliers held in {@code stubs/zjwj.json} (detail, e-sign flag) and their
 * accounts, kept while the program runs (pkAccount given out from 1 on). Answers
 * {"code": 200, "message": …, "body": …}; a call without the token gets code 401, an unknown supplier or
 * account code 500 with the reason.
 */
@RestController
@Profile("stubs")
@RequestMapping("/zjwj-supplier/el")
public class ZjwjSupplierPlatformController {

    private final String appId;
    private final String secret;
    private final Map<String, JSONObject> suppliers = new ConcurrentHashMap<>();
    private final Map<Integer, JSONObject> accounts = new ConcurrentHashMap<>();
    private final AtomicInteger accountIds = new AtomicInteger();

    public ZjwjSupplierPlatformController(@Value("${zjwjSupl.appId}") String appId,
                                          @Value("${zjwjSupl.secret}") String secret) throws IOException {
        this.appId = appId;
        this.secret = secret;
        try (InputStream in = new ClassPathResource("stubs/zjwj.json").getInputStream()) {
            JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("suppliers")
                    .forEach(s -> suppliers.put(((JSONObject) s).getString("pkSupplier"), (JSONObject) s));
        }
    }

    private String token() {
        return "zjwj-" + UUID.nameUUIDFromBytes((appId + ":" + secret).getBytes(StandardCharsets.UTF_8));
    }

    @GetMapping("/sw/auth/v1/accessToken")
    public JSONObject accessToken(@RequestParam String appId, @RequestParam String secret) {
        if (!this.appId.equals(appId) || !this.secret.equals(secret)) {
            return answer(401, "appId或secret错误", null);
        }
        JSONObject body = new JSONObject();
        body.put("token", token());
        return answer(200, "成功", body);
    }

    @PostMapping("/supl/supplier/updatesupplier")
    public JSONObject updateSupplier(@RequestHeader(value = "X-Open-Token", required = false) String token,
                                     @RequestBody JSONObject param) {
        if (!token().equals(token)) {
            return unauthorized();
        }
        JSONObject supplier = suppliers.get(param.getString("pkSupplier"));
        if (supplier == null) {
            return answer(500, "供应商不存在", null);
        }
        supplier.put("isesign", param.getInteger("isesign"));
        return answer(200, "成功", supplier);
    }

    @GetMapping("/supl/supplier/queryDetail")
    public JSONObject queryDetail(@RequestHeader(value = "X-Open-Token", required = false) String token,
                                  @RequestParam String pkSupplier) {
        if (!token().equals(token)) {
            return unauthorized();
        }
        JSONObject supplier = suppliers.get(pkSupplier);
        return supplier == null ? answer(500, "供应商不存在", null) : answer(200, "成功", supplier);
    }

    /** The supplier's accounts, newest first, a page of rows at a time (page from 1). */
    @GetMapping("/supl/account/getSupplierAccountList")
    public JSONObject accountList(@RequestHeader(value = "X-Open-Token", required = false) String token,
                                  @RequestParam String pkSupplier,
                                  @RequestParam(defaultValue = "1") int page, @RequestParam(defaultValue = "10") int rows) {
        if (!token().equals(token)) {
            return unauthorized();
        }
        List<JSONObject> all = accounts.values().stream().filter(a -> pkSupplier.equals(a.getString("pkSupplier")))
                .sorted(Comparator.comparing((JSONObject a) -> a.getLong("ts")).thenComparing(a -> a.getInteger("pkAccount")).reversed())
                .collect(Collectors.toList());
        int from = Math.min(Math.max(page - 1, 0) * rows, all.size());
        JSONObject body = new JSONObject();
        body.put("total", all.size());
        body.put("records", new ArrayList<>(all.subList(from, Math.min(from + rows, all.size()))));
        return answer(200, "成功", body);
    }

    @PostMapping("/supl/account/addSupplierAccount")
    public JSONObject addAccount(@RequestHeader(value = "X-Open-Token", required = false) String token,
                                 @RequestBody JSONObject param) {
        if (!token().equals(token)) {
            return unauthorized();
        }
        if (!suppliers.containsKey(param.getString("pkSupplier"))) {
            return answer(500, "供应商不存在", null);
        }
        if (accounts.values().stream().anyMatch(a -> a.getString("account").equals(param.getString("account")))) {
            return answer(500, "账号已存在", null);
        }
        JSONObject account = new JSONObject(new LinkedHashMap<>());
        account.put("pkAccount", accountIds.incrementAndGet());
        account.put("pkSupplier", param.getString("pkSupplier"));
        account.put("account", param.getString("account"));
        account.put("accountStatus", param.getInteger("accountStatus"));
        account.put("ts", System.currentTimeMillis());
        accounts.put(account.getInteger("pkAccount"), account);
        return answer(200, "成功", account);
    }

    @PostMapping("/supl/account/updateSupplierAccount")
    public JSONObject updateAccount(@RequestHeader(value = "X-Open-Token", required = false) String token,
                                    @RequestBody JSONObject param) {
        if (!token().equals(token)) {
            return unauthorized();
        }
        JSONObject account = accounts.get(param.getInteger("pkAccount"));
        if (account == null) {
            return answer(500, "账号不存在", null);
        }
        account.put("accountStatus", param.getInteger("accountStatus"));
        account.put("ts", System.currentTimeMillis());
        return answer(200, "成功", account);
    }

    @PostMapping("/supl/account/deleteSupplierAccount")
    public JSONObject deleteAccount(@RequestHeader(value = "X-Open-Token", required = false) String token,
                                    @RequestBody JSONObject param) {
        if (!token().equals(token)) {
            return unauthorized();
        }
        JSONObject account = accounts.remove(param.getInteger("pkAccount"));
        return account == null ? answer(500, "账号不存在", null) : answer(200, "成功", account.getInteger("pkAccount"));
    }

    /** Sets the account's password back to the platform's initial one. */
    @GetMapping("/supl/account/resetmd")
    public JSONObject resetPassword(@RequestHeader(value = "X-Open-Token", required = false) String token,
                                    @RequestParam Integer pkAccount) {
        if (!token().equals(token)) {
            return unauthorized();
        }
        JSONObject account = accounts.get(pkAccount);
        return account == null ? answer(500, "账号不存在", null) : answer(200, "成功", "密码已重置");
    }

    private static JSONObject unauthorized() {
        return answer(401, "X-Open-Token无效", null);
    }

    private static JSONObject answer(int code, String message, Object body) {
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("code", code);
        answer.put("message", message);
        answer.put("body", body);
        return answer;
    }
}
