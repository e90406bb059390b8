package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 组织物资关系
 */
@TableName(value = "ejc_wj_org_material_relation")
public class MaterialRelationEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
