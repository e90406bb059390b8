/*
 * Maps the bill role table and adds no columns beyond those from BaseEntity.
 */
package com.lorlalio.foundation.bill.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 单据角色
 */
@TableName(value = "ejc_support_bill_role")
public class BillRoleEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
