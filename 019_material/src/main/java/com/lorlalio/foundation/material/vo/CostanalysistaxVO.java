/*
 * Carries the result of queryCostanalysisTax for a project and time: two totals split by tax rate
 * plus a list of CostanalysistaxdataVO rows. All of it is held as plain fields, with no
 * computation.
 */
package com.lorlalio.foundation.material.vo;

import java.math.BigDecimal;
import java.util.List;

public class CostanalysistaxVO {

    private static final long serialVersionUID = 1L;

    //较高税率金额
    private BigDecimal greaterTax;


    //较低及相等税率金额
    private BigDecimal lessAndEqualsTax;

    List<CostanalysistaxdataVO> dataSource;

    public BigDecimal getGreaterTax() {
        return greaterTax;
    }

    public void setGreaterTax(BigDecimal greaterTax) {
        this.greaterTax = greaterTax;
    }

    public BigDecimal getLessAndEqualsTax() {
        return lessAndEqualsTax;
    }

    public void setLessAndEqualsTax(BigDecimal lessAndEqualsTax) {
        this.lessAndEqualsTax = lessAndEqualsTax;
    }

    public List<CostanalysistaxdataVO> getDataSource() {
        return dataSource;
    }

    /**
     * Stores the list reference it is given without copying, so later changes to that list show
     * through getDataSource.
     */
    public void setDataSource(List<CostanalysistaxdataVO> dataSource) {
        this.dataSource = dataSource;
    }
}
