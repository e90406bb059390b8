/*
 * Formats a date as yyyy-MM-dd in the JVM default time zone, building a new formatter for each
 * call.
 */
package com.lorlalio.foundation.analyticdatas.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * 日期的 yyyy-MM-dd 形式
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
