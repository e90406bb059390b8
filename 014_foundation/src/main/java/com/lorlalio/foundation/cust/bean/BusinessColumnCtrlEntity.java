/*
 * Declares no fields of its own, so every mapped column comes from BaseEntity.
 */
package com.lorlalio.foundation.cust.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义表单业务字段的控制
 */
@TableName("ejc_cfs_custform_column_ctrl")
public class BusinessColumnCtrlEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
