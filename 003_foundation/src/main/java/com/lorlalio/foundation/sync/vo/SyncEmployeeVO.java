/*
 * Carries one employee change for synchronization as a type string plus the EmployeeVO it applies
 * to; the accessors store and return values unchanged, with no defaults.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;

import java.io.Serializable;

public class SyncEmployeeVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;

    private EmployeeVO value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EmployeeVO getValue() {
        return value;
    }

    public void setValue(EmployeeVO value) {
        this.value = value;
    }
}
