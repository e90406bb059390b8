/*
 * Static checks on request parameters.
 */
package com.lorlalio.foundation.message.util;

import java.util.regex.Pattern;

/**
 * 参数校验。
 */
public class Validate {

    /** 手机号：1 开头，第二位 3、4、5、7、8，共 11 位（与用户保存时的校验相同） */
    private static final Pattern MOBILE = Pattern.compile("^[1][34578][0-9]{9}$");

    private Validate() {
    }

    public static boolean isMobile(String phone) {
        // "13812345678" passes; "12345678901" fails on its second digit; null returns false
        // without reaching the matcher.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
