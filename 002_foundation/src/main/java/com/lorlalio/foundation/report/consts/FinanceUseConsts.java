/*
 * Holds the names, id and time-range keys used by finance-use reports.
 */
package com.lorlalio.foundation.report.consts;

public class FinanceUseConsts {

    public static final String INDEX_EJC_FINANCE_USE = "ejc_finance_use";

    /**
     * Not final, so any assignment changes it for all readers.
     */
    public static Integer NEAR_MONTH_NUM = -6;

    public static String ID_EJC_FINANCE_USE = "569222288382103594";

    /**
     * These four values are string keys for selecting a time range.
     */
    public static final String TIME_RANGE_3_MONTH = "near3Mon";

    public static final String TIME_RANGE_6_MONTH = "near6Mon";

    public static final String TIME_RANGE_THIS_YEAR = "thisYear";

    public static final String TIME_RANGE_LAST_YEAR = "lastYear";

}
