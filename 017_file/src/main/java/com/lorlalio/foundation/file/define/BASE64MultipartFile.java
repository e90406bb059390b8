/*
 * Checks and decodes a whole data URL, then passes the bytes and the text before the comma to the
 * parent as its header.
 */
package com.lorlalio.foundation.file.define;

import java.io.IOException;
import java.util.Base64;

/**
 * 由一个base64 data URL（data:image/png;base64,....）构成的上传文件。
 */
public class BASE64MultipartFile extends BASE64DecodedMultipartFile {

    public BASE64MultipartFile(String dataUrl) throws IOException {
        // Arguments are evaluated left to right, so decode rejects a URL without a comma before
        // substring could fail on it.
        super(decode(dataUrl), dataUrl.substring(0, dataUrl.indexOf(',')));
    }

    private static byte[] decode(String dataUrl) throws IOException {
        int comma = dataUrl.indexOf(',');
        if (comma < 0 || !dataUrl.startsWith("data:")) {
            throw new IOException("不是base64格式的文件");
        }
        try {
            // The MIME decoder skips line breaks and other characters outside the base64 alphabet
            // instead of failing on them.
            return Base64.getMimeDecoder().decode(dataUrl.substring(comma + 1));
        } catch (IllegalArgumentException e) {
            throw new IOException("不是base64格式的文件", e);
        }
    }
}
