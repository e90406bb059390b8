/*
 * Serializable holder of the three values needed to check an SMS code; the SMS API's check request
 * extends it, so these fields form the JSON body it sends.
 */
package com.lorlalio.foundation.message.controller.param;

import java.io.Serializable;

/**
 * 短信验证码校验参数：手机号、消息模板、验证码。
 */
public class CheckMsgParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 手机号 */
    private String phone;
    /** 消息模板 */
    private String templateCode;
    /** 验证码 */
    private String validate;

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

    public String getValidate() {
        // Holds the code exactly as given; nothing here trims or checks it.
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
