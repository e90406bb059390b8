/*
 * Maps the ejc_share_unit table and adds no fields beyond those inherited from BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 计量单位
 */
@TableName(value = "ejc_share_unit")
public class UnitEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
