/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.util;

import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain HTTP calls that answer with the response body. The calls given their own headers send
 * exactly those; {@link #getAndHeader} and the two-argument {@link #postByJson} send the current
 * caller's authority header. A status of 400 or more is thrown as an IOException.
 */
public final class HttpTookit {

    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 120000;

    private HttpTookit() {
    }

    public static String get(String url, Map<String, ?> params, Map<String, String> headers) throws IOException {
        return new String(send("GET", withQuery(url, params), null, headers, CONNECT_TIMEOUT, READ_TIMEOUT),
                StandardCharsets.UTF_8);
    }

    public static String getAndHeader(String url, Map<String, ?> params) throws IOException {
        return get(url, params, authorityHeader());
    }

    public static String postByJson(String url, String json) throws IOException {
        return postByJson(url, json, authorityHeader(), CONNECT_TIMEOUT, READ_TIMEOUT);
    }

    public static String postByJson(String url, String json, Map<String, String> headers, int connectTimeout,
                                    int readTimeout) throws IOException {
        Map<String, String> all = new HashMap<>();
        all.put("Content-Type", "application/json;charset=UTF-8");
        if (headers != null) {
            headers.forEach((k, v) -> {
                if ("content-type".equalsIgnoreCase(k)) {
                    all.remove("Content-Type");
                }
                all.put(k, v);
            });
        }
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        return new String(send("POST", url, body, all, connectTimeout, readTimeout), StandardCharsets.UTF_8);
    }

    /** The bytes behind a URL, e.g. a file to be copied into storage. */
    public static byte[] downloadFromNet(String url) throws IOException {
        return send("GET", url, null, null, CONNECT_TIMEOUT, READ_TIMEOUT);
    }

    private static String withQuery(String url, Map<String, ?> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            sb.append(sep).append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
            sep = '&';
        }
        return sb.toString();
    }

    private static byte[] send(String method, String url, byte[] body, Map<String, String> headers, int connectTimeout,
                       int readTimeout) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            if (headers != null) {
                headers.forEach((k, v) -> {
                    if (v != null) {
                        conn.setRequestProperty(k, v);
                    }
                });
            }
            if (body != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = conn.getResponseCode();
            if (status >= 400) {
                byte[] error = readAll(conn.getErrorStream());
                throw new IOException("HTTP " + status + " from " + url + ": " + new String(error, StandardCharsets.UTF_8));
            }
            return readAll(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            is.transferTo(out);
            return out.toByteArray();
        }
    }

    /** The current caller's authority header, as {@link InvocationInfoProxy#currentAuthority} names it. */
    private static Map<String, String> authorityHeader() {
        Map<String, String> headers = new HashMap<>();
        String authority = InvocationInfoProxy.currentAuthority();
        if (authority != null) {
            headers.put(InvocationInfoProxy.AUTHORITY, authority);
        }
        return headers;
    }
}
