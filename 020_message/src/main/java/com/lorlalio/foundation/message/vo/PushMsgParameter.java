/*
 * Serializable holder for one pushed message: the sender, the receivers and channels, the subject
 * and content, separate PC and mobile links, and extra dingding fields. It does no checks, and
 * each getter returns what was set.
 */
package com.lorlalio.foundation.message.vo;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Message pushed through IPushMessageApi to the message service (ejc-message-web).
 */
public class PushMsgParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    // 租户id
    private String tenantId;
    // 发送人id
    private Long sendUserId;
    // 接收人id
    private String[] receivers;
    // 发送渠道，如 sys、dingding
    private String[] channel;
    // 消息类型，如 notice
    private String msgType;
    // 标题
    private String subject;
    // 内容
    private String content;
    // PC端链接
    private String pcUrl;
    // 移动端链接
    private String mobileUrl;
    // 钉钉消息参数：title、content、maurl、pcurl
    private JSONObject dingdingParams;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public Long getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(Long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String[] getReceivers() {
        // Returns the stored array itself, so changes to it change this message.
        return receivers;
    }

    public void setReceivers(String[] receivers) {
        // Keeps the caller's array, not a copy.
        this.receivers = receivers;
    }

    public String[] getChannel() {
        return channel;
    }

    public void setChannel(String[] channel) {
        this.channel = channel;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public JSONObject getDingdingParams() {
        // The JSONObject is returned as stored, so putting keys into it alters this message's
        // parameters.
        return dingdingParams;
    }

    public void setDingdingParams(JSONObject dingdingParams) {
        this.dingdingParams = dingdingParams;
    }
}
