/*
 * Maps one row of ejc_oms_defaultpwd holding a tenant's starting password as text, with id and
 * tenant id coming from BaseEntity. The fallback tenant id is a static constant, so it belongs to
 * the class and is not per-row data.
 */
package com.lorlalio.foundation.oms.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 租户的用户初始密码（明文，保存用户时再加密）
 */
@TableName(value = "ejc_oms_defaultpwd")
public class DefaultPwdEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 租户没有设初始密码时，取这个租户（平台运营方，同设置 oms.tenantid）的 */
    public static final Long defaultTenantId = 999999L;

    /** 初始密码 */
    @TableField(value = "defaultpwd")
    private String defaultpwd;

    public String getDefaultpwd() {
        return defaultpwd;
    }

    public void setDefaultpwd(String defaultpwd) {
        this.defaultpwd = defaultpwd;
    }
}
