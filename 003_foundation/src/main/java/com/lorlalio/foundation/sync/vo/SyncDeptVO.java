/*
 * Carries one department change for synchronization, pairing a type string with the DeptVO it
 * applies to, both set and read through plain accessors with no checks.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.orgcenter.vo.DeptVO;

import java.io.Serializable;

public class SyncDeptVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;

    private DeptVO value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DeptVO getValue() {
        return value;
    }

    public void setValue(DeptVO value) {
        this.value = value;
    }
}
