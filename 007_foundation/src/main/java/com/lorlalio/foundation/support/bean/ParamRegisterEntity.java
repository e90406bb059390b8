/*
 * Maps the ejc_support_param_register table and adds no fields beyond those inherited from
 * BaseEntity.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 业务参数注册
 */
@TableName(value = "ejc_support_param_register")
public class ParamRegisterEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
