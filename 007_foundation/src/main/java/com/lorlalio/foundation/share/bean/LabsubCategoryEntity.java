/*
 * Maps ejc_share_labsub_category; no columns are declared here, so every field comes from
 * BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 劳务分包类别
 */
@TableName(value = "ejc_share_labsub_category")
public class LabsubCategoryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
