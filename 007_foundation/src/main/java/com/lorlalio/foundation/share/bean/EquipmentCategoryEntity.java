/*
 * The annotation fixes one literal table name, so nothing in this class picks a tenant's own
 * table.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 设备分类。每个租户一张表 ejc_support_<租户id>_equipment_category
 */
@TableName(value = "ejc_support_999999_equipment_category")
public class EquipmentCategoryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
