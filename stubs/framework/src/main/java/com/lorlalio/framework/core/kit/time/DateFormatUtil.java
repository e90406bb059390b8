/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.kit.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatUtil {

    private DateFormatUtil() {
    }

    /** The date in the pattern (e.g. "yyyy-MM-dd"), or null for no date. */
    public static String formatDate(String pattern, Date date) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    public static Date parseDate(String pattern, String text) throws ParseException {
        return text == null ? null : new SimpleDateFormat(pattern).parse(text);
    }
}
