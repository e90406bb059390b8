package com.lorlalio.foundation.share.controller.param;

import java.io.Serializable;

/**
 * A record sent by the Ynsbj platform: its code and uuid.
 */
public class YnsbjBaseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String uuid;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
