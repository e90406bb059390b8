package com.lorlalio.foundation.share.controller.param;

import java.io.Serializable;

/**
 * A record sent by the Ynsbj platform: its master-data code and uuid.
 */
public class YnsbjBaseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String masterDataCode;
    private String uuid;

    public String getMasterDataCode() {
        return masterDataCode;
    }

    public void setMasterDataCode(String masterDataCode) {
        this.masterDataCode = masterDataCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
