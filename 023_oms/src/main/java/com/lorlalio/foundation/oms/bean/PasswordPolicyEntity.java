/*
 * Maps the ejc_oms_password_policy table but declares no columns of its own beyond what BaseEntity
 * supplies.
 */
package com.lorlalio.foundation.oms.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 租户的密码策略
 */
@TableName(value = "ejc_oms_password_policy")
public class PasswordPolicyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
