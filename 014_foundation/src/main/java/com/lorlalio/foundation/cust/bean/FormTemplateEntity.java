/*
 * Declares no columns itself; all mapped fields are inherited from BaseEntity.
 */
package com.lorlalio.foundation.cust.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义表单的模板
 */
@TableName("ejc_cfs_custform_template")
public class FormTemplateEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
