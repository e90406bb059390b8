/*
 * Formats the current year and months from YearMonth.now(), so results follow the system clock and
 * default zone, and expands a month range into yyyyMM integers.
 */
package com.lorlalio.foundation.report.util;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * 报表的年月：年为 yyyy，月为 yyyy-MM，短月份为整数 yyyyMM（资金使用索引 ejc_finance_use 的 yyearMonth）。
 */
public final class EJCDateUtil {

    /**
     * DateTimeFormatter is immutable and thread-safe, so one shared instance serves every call.
     */
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    private EJCDateUtil() {
    }

    /**
     * 今年，如 2024
     */
    public static String getYear() {
        return String.valueOf(YearMonth.now().getYear());
    }

    /**
     * 去年
     */
    public static String getLastYear() {
        return String.valueOf(YearMonth.now().getYear() - 1);
    }

    /**
     * 本月前后 offset 个月的月份，如 getMonth(-2) 在 2024-03 时为 2024-01
     */
    public static String getMonth(int offset) {
        // plusMonths rolls across year ends, so a negative offset in January lands in the previous
        // year's months.
        return YearMonth.now().plusMonths(offset).format(MONTH);
    }

    /**
     * 两个月份（yyyy-MM）之间的各月（含两端），以整数 yyyyMM 表示，如 2023-12 至 2024-01 为 [202312, 202401]
     */
    public static List<Integer> getShortMonthIntBetween(String from, String to) {
        List<Integer> months = new ArrayList<>();
        // YearMonth.parse throws DateTimeParseException when from or to is not yyyy-MM; if from is
        // after to, the loop never runs and the list is empty.
        YearMonth end = YearMonth.parse(to, MONTH);
        for (YearMonth month = YearMonth.parse(from, MONTH); !month.isAfter(end); month = month.plusMonths(1)) {
            // year * 100 + month yields yyyyMM, so the integers sort in the same order as the
            // months.
            months.add(month.getYear() * 100 + month.getMonthValue());
        }
        return months;
    }
}
