/*
 * Value object for a tenant's password policy; it declares no fields beyond its base.
 */
package com.lorlalio.foundation.oms.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 租户的密码策略
 */
public class PasswordPolicyVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
