/*
 * Stores a saved report query as a BaseVO subclass with plain properties and no checks; the two
 * Dates are kept by reference, and nothing here checks that startTime precedes endTime.
 */
package com.lorlalio.foundation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

/**
 * 报表查询方案: a saved report query (bill types as comma-separated ids, org, time range).
 */
public class BpmSetQuerySchemeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String schemeName;
    private String org;
    /**
     * One String for many ids: "12,15" stands for two bill types and must be split on commas
     * before use.
     */
    private String billType;
    private Date startTime;
    private Date endTime;

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
