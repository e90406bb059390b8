/*
 * Value object for a tenant, the person who registered it, and whether it has been opened.
 */
package com.lorlalio.foundation.oms.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 租户
 */
public class TenantVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 已开通 */
    public static final Integer STATE_OPENED = 1;

    /** 租户名称 */
    private String name;

    /** 租户注册人姓名 */
    private String userName;

    /** 租户注册人手机号 */
    private String userMobile;

    /** 开通状态：0 未开通，1 已开通 */
    private Integer state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    /**
     * Null until set, which is distinct from 0 (not opened); compare with equals against
     * STATE_OPENED.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
