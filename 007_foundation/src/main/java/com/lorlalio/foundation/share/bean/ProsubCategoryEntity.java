/*
 * Maps the professional subcontract category table for MyBatis-Plus; all its columns come from
 * BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 专业分包类别
 */
@TableName(value = "ejc_share_prosub_category")
public class ProsubCategoryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
