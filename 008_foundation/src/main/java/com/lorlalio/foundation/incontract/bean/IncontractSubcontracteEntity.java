/*
 * Binds the class to ejc_incontract_subcontracte; no columns are declared here beyond those
 * BaseEntity maps.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 分包约定
 */
@TableName(value = "ejc_incontract_subcontracte")
public class IncontractSubcontracteEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
