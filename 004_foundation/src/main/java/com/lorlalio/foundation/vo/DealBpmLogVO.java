/*
 * Holds four independent values that are read and written only through their accessors. Nothing is
 * derived or checked, so each field stays null until its setter runs. lastTime is a mutable Date
 * kept by reference, so changing the Date object given to setLastTime also changes what
 * getLastTime returns.
 */
package com.lorlalio.foundation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

/**
 * 审批信息: one entry of a process instance's handling log (ejc_bpm_dealbpm_log).
 */
public class DealBpmLogVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String bpmId;
    private String type;
    private Date lastTime;
    private String dealUserName;

    public String getBpmId() {
        return bpmId;
    }

    public void setBpmId(String bpmId) {
        this.bpmId = bpmId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getLastTime() {
        return lastTime;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }
}
