/*
 * No fields beyond serialVersionUID; MyBatis-Plus maps it with whatever columns BaseEntity
 * declares.
 */
package com.lorlalio.foundation.cust.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义表单的表单定义
 */
@TableName("ejc_cfs_custform_formdef")
public class BusinessFormdefEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
