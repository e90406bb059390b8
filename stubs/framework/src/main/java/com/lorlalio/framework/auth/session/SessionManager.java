/*
 * Stand-in for the maker's framework (not served): the sign-in service is not rebuilt, so the
 * user is taken from the caller's authority header; written from its callers in this codebase.
 */
package com.lorlalio.framework.auth.session;

import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * The current user, and attributes of stored sessions.
 */
@Component
public class SessionManager {

    private final StringRedisTemplate redisTemplate;

    public SessionManager(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    /**
     * The current caller as a UserContext, from the authority header: tenantid and userCode, and
     * when given userName, orgName and authOrgIds (names may be URL-encoded UTF-8).
     */
    public UserContext getUserContext() {
        Map<String, String> values = new HashMap<>();
        String authority = InvocationInfoProxy.toAuthority();
        if (authority != null) {
            for (String pair : authority.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return new UserContext(InvocationInfoProxy.getTenantid(), InvocationInfoProxy.getUsercode(),
                decode(values.get("userName")), decode(values.get("orgName")), values.get("authOrgIds"));
    }

    /** An attribute of a stored session: field {@code name} of the Redis hash {@code sessionId}. */
    public String getSessionCacheAttribute(String sessionId, String name) {
        if (sessionId == null || name == null) {
            return null;
        }
        Object value = redisTemplate.opsForHash().get(sessionId, name);
        return value == null ? null : value.toString();
    }

    private static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notEncoded) {
            return value;
        }
    }
}
