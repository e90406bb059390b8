/*
 * Maps ejc_share_labsub_item with no columns of its own; all fields come from BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 劳务分包项
 */
@TableName(value = "ejc_share_labsub_item")
public class LabsubItemEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
