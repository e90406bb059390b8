package com.lorlalio.foundation.share.util;

import java.io.Serializable;

/**
 * The answer of the PSRM system to a push.
 */
public class PSRMResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean success;  //是否成功
    private String message;  //返回信息

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
