/*
 * Only serialVersionUID is declared here; the mapped columns are those that BaseEntity brings.
 */
package com.lorlalio.foundation.cust.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义表单业务表的字段
 */
@TableName("ejc_cfs_custform_column")
public class BusinessColumnEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
