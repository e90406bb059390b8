/*
 * Serializable holder of the values needed to send one SMS: target phone, template code and the
 * template's named values. SmsMsgSendParam extends it to form the API request body.
 */
package com.lorlalio.foundation.message.controller.param;

import java.io.Serializable;
import java.util.Map;

/**
 * 发送短信参数：手机号、消息模板，模板 gfrz100001 另带 account、password 两个参数。
 */
public class SmsMessageParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 手机号 */
    private String phone;
    /** 消息模板 */
    private String templateCode;
    /** 模板参数 */
    private Map<String, Object> params;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public Map<String, Object> getParams() {
        // Returns the stored map itself; the values are Objects, so their types depend on the
        // template.
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // Prints the params through the map's own toString, so every template value appears in the
        // text.
        return "SmsMessageParam{phone=" + phone + ", templateCode=" + templateCode + ", params=" + params + "}";
    }
}
