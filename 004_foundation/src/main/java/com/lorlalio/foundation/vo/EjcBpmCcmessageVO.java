/*
 * Carries one message's display data, with no logic of its own: each getter returns exactly what
 * the matching setter stored, and nothing is filled in by default. The sender appears twice, as
 * sendUserId and as sendUserName. The class keeps no link between them, so whoever sets one must
 * set the other to match.
 */
package com.lorlalio.foundation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

/**
 * A CC message as its receiver sees it: status 0 unread, 1 read.
 */
public class EjcBpmCcmessageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String title;
    private String bpmId;
    private String content;
    private String billTypeName;
    private String submitOrgName;
    private String msgType;
    private Long sendUserId;
    private String sendUserName;
    /**
     * sendTime is a java.util.Date kept by reference, so a caller that mutates the Date after
     * setting it also changes this message's time.
     */
    private Date sendTime;
    private String maurl;
    private String formurl;
    /**
     * status is a boxed Integer, so a message whose status was never set is neither unread nor
     * read. Compare with Integer.valueOf(0).equals(getStatus()) rather than unboxing, which throws
     * NullPointerException on null.
     */
    private Integer status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBpmId() {
        return bpmId;
    }

    public void setBpmId(String bpmId) {
        this.bpmId = bpmId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public String getSubmitOrgName() {
        return submitOrgName;
    }

    public void setSubmitOrgName(String submitOrgName) {
        this.submitOrgName = submitOrgName;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public Long getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(Long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public String getMaurl() {
        return maurl;
    }

    public void setMaurl(String maurl) {
        this.maurl = maurl;
    }

    public String getFormurl() {
        return formurl;
    }

    public void setFormurl(String formurl) {
        this.formurl = formurl;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
