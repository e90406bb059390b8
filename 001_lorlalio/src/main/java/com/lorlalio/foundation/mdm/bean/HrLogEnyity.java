/*
 * Maps one row of the ejc_mdm_hr_log table to a bean, with each field bound to a named column
 * through MyBatis-Plus annotations.
 */
package com.lorlalio.foundation.mdm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_mdm_hr_log")
public class HrLogEnyity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "call_type")
    private String callType;

    /**
     * Held as a mutable java.util.Date whose getter and setter pass the same object reference, so
     * a caller changing it also changes the entity.
     */
    @TableField(value = "req_time")
    private Date reqTime;

    @TableField(value = "call_resp")
    private String callResp;

    /**
     * Kept as a String rather than a number, so any size arithmetic needs parsing first.
     */
    @TableField(value = "resp_size")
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
