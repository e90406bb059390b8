/*
 * Holds the requested report time range as a code string and answers which of four fixed ranges it
 * names.
 */
package com.lorlalio.foundation.report.custom.vo;

import java.io.Serializable;

public class FinanceUseQueryVO implements Serializable {

    private static final Long serialVersionUID = 2779265683203439571L;

    public static final String TIME_RANGE_3_MONTH = "near3Mon";

    public static final String TIME_RANGE_6_MONTH = "near6Mon";

    public static final String TIME_RANGE_THIS_YEAR = "thisYear";

    public static final String TIME_RANGE_LAST_YEAR = "lastYear";

    /**
     * Range code from the query; null or any unknown value makes all four checks below return
     * false.
     */
    private String dateIn;

    public String getDateIn() {
        return dateIn;
    }

    public void setDateIn(String dateIn) {
        this.dateIn = dateIn;
    }

    /**
     * Calling equals on the constant keeps a null dateIn from throwing.
     */
    public boolean is3Month() {
        return TIME_RANGE_3_MONTH.equals(dateIn);
    }

    public boolean is6Month() {
        return TIME_RANGE_6_MONTH.equals(dateIn);
    }

    public boolean isThisYear() {
        return TIME_RANGE_THIS_YEAR.equals(dateIn);
    }

    public boolean isLastYear() {
        return TIME_RANGE_LAST_YEAR.equals(dateIn);
    }

}
