/*
 * Maps the ejc_support_temporary_storage table and declares no fields of its own beyond
 * BaseEntity.
 */
package com.lorlalio.foundation.temporaryStorage.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 暂存记录
 */
@TableName(value = "ejc_support_temporary_storage")
public class TemporaryStorageEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
