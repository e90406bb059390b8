/*
 * Maps ejc_share_category_brand with no columns declared here, so all its fields come from
 * BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 物资分类的品牌
 */
@TableName(value = "ejc_share_category_brand")
public class CategoryBrandEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
