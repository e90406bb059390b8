package com.lorlalio.foundation.util;

import java.io.IOException;
import java.util.Map;

/**
 * 调用外部系统（如金蝶 WebAPI）的 HTTP 工具：以 JSON 提交，只带调用方给出的请求头，返回响应内容。
 * 响应状态为 400 及以上时抛出 IOException。
 */
public class HttpTookit {

    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 120000;

    public static String postByJson(String url, String json, Map<String, String> headers) throws IOException {
        return com.lorlalio.framework.core.util.HttpTookit.postByJson(url, json, headers, CONNECT_TIMEOUT, READ_TIMEOUT);
    }
}
