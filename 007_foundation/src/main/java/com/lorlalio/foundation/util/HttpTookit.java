/*
 * Thin wrappers over the framework HttpTookit: GET passes url, params and headers straight
 * through, the two-argument form uses null headers, and postByJson adds this class's timeouts.
 */
package com.lorlalio.foundation.util;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Map;

/**
 * 调用外部系统（如金蝶 WebAPI、供方平台）的 HTTP 工具：以 JSON 提交或以查询参数 GET，只带调用方给出的请求头，
 * 返回响应内容。响应状态为 400 及以上时抛出 IOException。
 */
public class HttpTookit {

    /**
     * Passed as the connect and read timeouts to the framework postByJson; the GET methods do not
     * use them.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 120000;

    public static String get(String url, Map<String, ?> params) throws GeneralSecurityException, IOException {
        return get(url, params, null);
    }

    public static String get(String url, Map<String, ?> params, Map<String, String> headers) throws GeneralSecurityException, IOException {
        return com.lorlalio.framework.core.util.HttpTookit.get(url, params, headers);
    }

    public static String postByJson(String url, String json, Map<String, String> headers) throws IOException {
        return com.lorlalio.framework.core.util.HttpTookit.postByJson(url, json, headers, CONNECT_TIMEOUT, READ_TIMEOUT);
    }
}
