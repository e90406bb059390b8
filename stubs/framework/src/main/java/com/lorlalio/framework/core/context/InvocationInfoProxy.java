/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.context;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Who is calling, for the current thread: tenant, user, org and token. Filled from the
 * {@code authority} request header ({@code tenantid=..;userId=..;userCode=..;u_usercode=..;token=..})
 * and written back into that form for calls to other services.
 */
public final class InvocationInfoProxy {

    public static final String AUTHORITY = "authority";

    private static final ThreadLocal<Map<String, String>> CONTEXT = ThreadLocal.withInitial(LinkedHashMap::new);

    private InvocationInfoProxy() {
    }

    /** Reads an authority header into the current thread's context, replacing what was there. */
    public static void fromAuthority(String authority) {
        Map<String, String> values = CONTEXT.get();
        values.clear();
        if (authority == null) {
            return;
        }
        for (String pair : authority.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
    }

    /** The current context in the authority header's form, or null when it is empty. */
    public static String toAuthority() {
        Map<String, String> values = CONTEXT.get();
        if (values.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        values.forEach((k, v) -> sb.append(sb.length() == 0 ? "" : ";").append(k).append('=').append(v));
        return sb.toString();
    }

    /**
     * The current caller in the authority header's form: the request attribute "authority" where a
     * worker thread was handed the request that way, else this thread's context; null when neither
     * names one.
     */
    public static String currentAuthority() {
        try {
            RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
            Object value = attributes == null ? null : attributes.getAttribute(AUTHORITY, RequestAttributes.SCOPE_REQUEST);
            if (value != null) {
                return value.toString();
            }
        } catch (IllegalStateException finishedRequest) {
            // the request the attributes belong to has ended
        }
        return toAuthority();
    }

    public static void reset() {
        CONTEXT.remove();
    }

    /** The task, to run on another thread with the caller that the current thread has now. */
    public static Runnable wrap(Runnable task) {
        Map<String, String> values = new LinkedHashMap<>(CONTEXT.get());
        return () -> {
            Map<String, String> previous = CONTEXT.get();
            CONTEXT.set(new LinkedHashMap<>(values));
            try {
                task.run();
            } finally {
                CONTEXT.set(previous);
            }
        };
    }

    private static Long getLong(String key) {
        String value = CONTEXT.get().get(key);
        if (value == null || value.isEmpty() || "null".equals(value)) {
            return null;
        }
        return Long.valueOf(value);
    }

    private static void set(String key, Object value) {
        if (value == null) {
            CONTEXT.get().remove(key);
        } else {
            CONTEXT.get().put(key, String.valueOf(value));
        }
    }

    public static Long getTenantid() {
        return getLong("tenantid");
    }

    public static void setTenantid(Long tenantId) {
        set("tenantid", tenantId);
    }

    public static Long getUserid() {
        return getLong("userId");
    }

    public static void setUserid(Long userId) {
        set("userId", userId);
    }

    public static String getUsercode() {
        return CONTEXT.get().get("userCode");
    }

    public static void setUsercode(String userCode) {
        set("userCode", userCode);
    }

    public static Long getOrgId() {
        return getLong("orgId");
    }

    public static String getUserType() {
        return CONTEXT.get().get("userType");
    }

    public static String getToken() {
        return CONTEXT.get().get("token");
    }

    public static void setToken(String token) {
        set("token", token);
    }
}
