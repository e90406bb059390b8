/*
 * Pairs a prompt type string with a list of ParamsCheckDsVO data-source entries.
 */
package com.lorlalio.foundation.support.vo;

import java.util.ArrayList;
import java.util.List;

public class ParamsCheckVO {
    //提示形式
    private String warnType;
    //数据源
    private List<ParamsCheckDsVO> dataSource = new ArrayList<>();

    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes this object.
     */
    public List<ParamsCheckDsVO> getDataSource() {
        return dataSource;
    }

    /**
     * Replaces the list outright; passing null removes the empty default.
     */
    public void setDataSource(List<ParamsCheckDsVO> dataSource) {
        this.dataSource = dataSource;
    }
}
