/*
 * Stand-in for ejc-idm-web's open-API sign-in: an application's appId and secret give an access token.
 * Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The one open-API application it knows (stubs.open-api.app-id/secret) calls as stubs.open-api.authority;
 * each sign-in issues a new token, which the gateway stand-in turns back into that caller.
 */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/auth")
public class IdmAuthController {

    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    @Value("${stubs.open-api.app-id}")
    private String appId;

    @Value("${stubs.open-api.secret}")
    private String secret;

    @Value("${stubs.open-api.authority}")
    private String authority;

    @GetMapping("/getAccessToken")
    public CommonResponse<Map<String, Object>> getAccessToken(@RequestParam String appId, @RequestParam String secret) {
        if (!this.appId.equals(appId) || !this.secret.equals(secret)) {
            return CommonResponse.error("appId或secret错误！");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, authority);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accessToken", token);
        data.put("expiresIn", 7200);
        return CommonResponse.success("获取成功！", data);
    }

    /** The caller (authority header) of a token it issued, or null. */
    public static String authorityOf(String token) {
        return token == null ? null : TOKENS.get(token);
    }
}
