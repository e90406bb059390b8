/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class JdkBase64Util {

    private JdkBase64Util() {
    }

    /** The UTF-8 bytes of the text in standard Base64. */
    public static String encode(String text) {
        return text == null ? null : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
