/*
 * Carries one organization change for synchronization as a type string plus the OrgVO it applies
 * to, with both fields set and read through plain accessors.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.orgcenter.vo.OrgVO;

import java.io.Serializable;

public class SyncOrgVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;

    private OrgVO value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public OrgVO getValue() {
        return value;
    }

    public void setValue(OrgVO value) {
        this.value = value;
    }
}
