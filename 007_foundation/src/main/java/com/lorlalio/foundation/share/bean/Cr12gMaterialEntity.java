/*
 * Maps ejc_support_cr12g_items; no columns are declared here, so all fields come from BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 资产物资档案
 */
@TableName(value = "ejc_support_cr12g_items")
public class Cr12gMaterialEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
