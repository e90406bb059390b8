/*
 * Value object that adds four bean properties to BaseVO: call type, request time, call response
 * and response size.
 */
package com.lorlalio.foundation.mdm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

public class HrLogEnyityVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String callType;
    /**
     * setReqTime stores, and getReqTime returns, the caller's own Date object, so changing that
     * Date later also changes this VO.
     */
    private Date reqTime;
    private String callResp;
    /**
     * Stored as a String rather than a number, so any arithmetic on it needs parsing first.
     */
    private String respSize;

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public Date getReqTime() {
        return reqTime;
    }

    public void setReqTime(Date reqTime) {
        this.reqTime = reqTime;
    }

    public String getCallResp() {
        return callResp;
    }

    public void setCallResp(String callResp) {
        this.callResp = callResp;
    }

    public String getRespSize() {
        return respSize;
    }

    public void setRespSize(String respSize) {
        this.respSize = respSize;
    }
}
