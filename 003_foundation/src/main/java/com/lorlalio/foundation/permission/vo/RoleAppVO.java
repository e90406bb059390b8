/*
 * Serializable holder that pairs a role id with its list of AppVO entries, exposed through plain
 * getters and setters.
 */
package com.lorlalio.foundation.permission.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoleAppVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list, so a fresh object returns a non-null list until setAppVO(null) is
     * called; the setter keeps the given list itself rather than a copy.
     */
    private List<AppVO> appVO = new ArrayList<>();

    private Long roleId;

    public List<AppVO> getAppVO() {
        return appVO;
    }

    public void setAppVO(List<AppVO> appVO) {
        this.appVO = appVO;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }
}
