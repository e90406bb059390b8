/*
 * MyBatis-Plus entity for one sent-back bill, holding which process and bill it belongs to, its
 * type and state, and who submitted it and when. It only maps columns through the annotations; no
 * state change is enforced here.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * A bill sent back to its submitter: 未处理 until it is submitted again (已提交).
 */
@TableName("ejc_bpm_reject")
public class EjcBpmRejectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Text, while billId is a Long, so the process id and bill id are compared with different
     * types.
     */
    @TableField(value = "bpm_id")
    private String bpmId;

    @TableField(value = "bill_id")
    private Long billId;

    /**
     * type and state are plain strings with no enum or check, so any value given is stored as is.
     */
    @TableField(value = "type")
    private String type;

    @TableField(value = "state")
    private String state;

    /**
     * The submitter is kept twice, as a numeric id and as a display name, and nothing here keeps
     * the two in step.
     */
    @TableField(value = "submit_user_id")
    private Long submitUserId;

    @TableField(value = "submit_user")
    private String submitUser;

    /**
     * java.util.Date, so the full timestamp down to milliseconds is carried, not just the day.
     */
    @TableField(value = "submit_time")
    private Date submitTime;

    public String getBpmId() {
        return bpmId;
    }

    public void setBpmId(String bpmId) {
        this.bpmId = bpmId;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Long getSubmitUserId() {
        return submitUserId;
    }

    public void setSubmitUserId(Long submitUserId) {
        this.submitUserId = submitUserId;
    }

    public String getSubmitUser() {
        return submitUser;
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }
}
