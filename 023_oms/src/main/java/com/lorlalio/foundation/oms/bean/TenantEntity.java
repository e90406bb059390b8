/*
 * Maps one row of ejc_oms_tenant: the tenant's name, its registrant's name and mobile, and an
 * opening state. approvalPassed sets state to TenantVO.STATE_OPENED and copies id into tenantId;
 * when userMobile is not blank it creates the registrant's user with that mobile as login code.
 */
package com.lorlalio.foundation.oms.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 租户；tenant_id 与 id 相同
 */
@TableName(value = "ejc_oms_tenant")
public class TenantEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 租户名称 */
    @TableField(value = "name")
    private String name;

    /** 租户注册人姓名 */
    @TableField(value = "user_name")
    private String userName;

    /** 租户注册人手机号 */
    @TableField(value = "user_mobile")
    private String userMobile;

    /** 开通状态：0 未开通，1 已开通 */
    @TableField(value = "state")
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
     * Integer wrapper, so a tenant never given a state reads as null, distinct from 0.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
