/*
 * Maps the supplier package table for MyBatis-Plus; all its columns are inherited from BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商套餐
 */
@TableName(value = "ejc_share_supplier_combo")
public class SupplierComboEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
