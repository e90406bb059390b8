/*
 * Carries one user change for synchronization as a type string plus the UserVO it applies to, with
 * plain accessors and no validation or defaults.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.usercenter.vo.UserVO;

import java.io.Serializable;

public class SyncUserVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;

    private UserVO value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserVO getValue() {
        return value;
    }

    public void setValue(UserVO value) {
        this.value = value;
    }
}
