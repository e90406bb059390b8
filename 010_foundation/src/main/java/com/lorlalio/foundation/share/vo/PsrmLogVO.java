/*
 * Records one call that pushes a bill to an outside system: the bill code, the method called, the
 * request and response bodies as text, and whether the call succeeded. Each member is a plain
 * field with a getter and setter.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A log row of a push to the PSRM system.
 */
public class PsrmLogVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billCode;  //单据编码
    private String method;  //调用方法
    private String requestData;  //推送内容
    private String responseData;  //返回内容
    /**
     * An Integer flag, so null stands for an outcome not yet recorded; unboxing it then throws
     * NullPointerException.
     */
    private Integer success;  //是否成功 1是 0否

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

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }
}
