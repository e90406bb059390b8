/*
 * Maps ejc_support_bill_param_custom but adds no fields, so only the columns from BaseEntity are
 * read or written.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 单据参数的租户自定义值
 */
@TableName(value = "ejc_support_bill_param_custom")
public class BillParamCustomEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
