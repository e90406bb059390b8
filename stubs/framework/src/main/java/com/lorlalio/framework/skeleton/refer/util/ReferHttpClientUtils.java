/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.refer.util;

import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.util.HttpTookit;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP calls to other services on behalf of the current caller: each request carries the
 * caller's authority header, as service clients do. Answers with the response body.
 */
public final class ReferHttpClientUtils {

    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 120000;

    private ReferHttpClientUtils() {
    }

    public static String postByJson(String url, String json) throws IOException {
        return postByJson(url, json, CONNECT_TIMEOUT, READ_TIMEOUT);
    }

    public static String postByJson(String url, String json, int connectTimeout, int readTimeout) throws IOException {
        return HttpTookit.postByJson(url, json, withAuthority(null), connectTimeout, readTimeout);
    }

    public static String getAndHeader(String url, Map<String, ?> params) throws IOException {
        return HttpTookit.get(url, params, withAuthority(null));
    }

    public static String get(String url, Map<String, ?> params, Map<String, String> headers)
            throws GeneralSecurityException, IOException {
        return HttpTookit.get(url, params, withAuthority(headers));
    }

    /**
     * The given headers plus the current caller's authority header (unless given), as
     * {@link InvocationInfoProxy#currentAuthority} names it.
     */
    private static Map<String, String> withAuthority(Map<String, String> headers) {
        Map<String, String> all = new HashMap<>();
        if (headers != null) {
            all.putAll(headers);
        }
        String authority = InvocationInfoProxy.currentAuthority();
        if (authority != null && all.keySet().stream().noneMatch(InvocationInfoProxy.AUTHORITY::equalsIgnoreCase)) {
            all.put(InvocationInfoProxy.AUTHORITY, authority);
        }
        return all;
    }
}
