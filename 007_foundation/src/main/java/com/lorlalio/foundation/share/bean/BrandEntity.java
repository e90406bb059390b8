/*
 * Maps ejc_share_brand but declares no columns; every mapped field comes from BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 品牌
 */
@TableName(value = "ejc_share_brand")
public class BrandEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
