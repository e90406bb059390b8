/*
 * Records one outbound push as a table row: bill code and method name identify the call, the
 * request and response bodies are stored as text, and success marks the outcome as 1 or 0.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 推送PSRM的日志
 */
@TableName(value = "ejc_share_psrm_log")
public class PsrmLogEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 调用方法 */
    @TableField(value = "method")
    private String method;

    /** 推送内容 */
    @TableField(value = "request_data")
    private String requestData;

    /** 返回内容 */
    @TableField(value = "response_data")
    private String responseData;

    /** 是否成功 1是 0否 */
    @TableField(value = "success")
    private Integer success;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * The payload is held as a single string, so a structured request must be serialized before it
     * is set here.
     */
    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    /**
     * Boxed, so it can be null as well as 1 or 0; use Integer.valueOf(1).equals(getSuccess())
     * rather than unboxing.
     */
    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }
}
