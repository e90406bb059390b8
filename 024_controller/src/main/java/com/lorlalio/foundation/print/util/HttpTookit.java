/*
 * Thin static wrapper over the framework's HTTP helper that fixes the timeouts used for JSON
 * posts.
 */
package com.lorlalio.foundation.print.util;

import java.io.IOException;
import java.util.Map;

/**
 * 带指定请求头的HTTP调用，返回响应内容
 */
public final class HttpTookit {

    /**
     * These timeouts apply only to postByJson; get uses whatever defaults the framework helper
     * has.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 120000;

    /**
     * The private constructor prevents instances of this static-only helper.
     */
    private HttpTookit() {
    }

    public static String get(String url, Map<String, ?> params, Map<String, String> headers) throws IOException {
        return com.lorlalio.framework.core.util.HttpTookit.get(url, params, headers);
    }

    public static String postByJson(String url, String json, Map<String, String> headers) throws IOException {
        return com.lorlalio.framework.core.util.HttpTookit.postByJson(url, json, headers, CONNECT_TIMEOUT, READ_TIMEOUT);
    }
}
