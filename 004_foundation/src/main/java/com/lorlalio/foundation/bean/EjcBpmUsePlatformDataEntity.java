/*
 * MyBatis-Plus entity mapped to its table that adds no columns, so every value comes from
 * BaseEntity.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 使用平台流程数据的记录
 */
@TableName(value = "ejc_bpm_use_platform_data")
public class EjcBpmUsePlatformDataEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
