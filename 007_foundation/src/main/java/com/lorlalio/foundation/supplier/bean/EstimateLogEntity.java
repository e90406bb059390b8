/*
 * Maps ejc_supplier_estimate_log using only what BaseEntity supplies, with no fields of its own.
 */
package com.lorlalio.foundation.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商评价记录（只有公共字段，代码未用到其它字段）
 */
@TableName(value = "ejc_supplier_estimate_log")
public class EstimateLogEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

}
