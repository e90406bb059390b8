/*
 * Adds a role code, held through a plain getter and setter, to the shared columns of BaseVO.
 */
package com.lorlalio.foundation.permission.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Role record returned by IRoleApi.
 */
public class RoleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    // 角色编码
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
