/*
 * Maps ejc_support_bill_param with no fields of its own; only BaseEntity's columns are mapped.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 单据参数
 */
@TableName(value = "ejc_support_bill_param")
public class BillParamEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
