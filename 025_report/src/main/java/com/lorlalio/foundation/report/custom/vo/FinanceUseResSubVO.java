/*
 * Holds one series of BigDecimal amounts together with a total for that series.
 */
package com.lorlalio.foundation.report.custom.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FinanceUseResSubVO implements Serializable {

    private static final Long serialVersionUID = 2779265683203439571L;

    private List<BigDecimal> monthData;
    /**
     * Set on its own, apart from monthData; nothing here computes it from the list or checks it
     * against the list.
     */
    private BigDecimal total;

    public List<BigDecimal> getMonthData() {
        return monthData;
    }

    public void setMonthData(List<BigDecimal> monthData) {
        this.monthData = monthData;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }
}
