/*
 * Maps the ejc_support_defdoc_detail_tenant_relation table and declares no columns of its own
 * beyond what BaseEntity holds.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 档案项与租户的关联关系
 */
@TableName(value = "ejc_support_defdoc_detail_tenant_relation")
public class DefdocDetailTenantRelationEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
