/*
 * Maps the ejc_share_supplier_type_change_expert table and adds no fields beyond those inherited
 * from BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商类别变更单的专家意见
 */
@TableName(value = "ejc_share_supplier_type_change_expert")
public class SupplierTypeChangeExpertEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
