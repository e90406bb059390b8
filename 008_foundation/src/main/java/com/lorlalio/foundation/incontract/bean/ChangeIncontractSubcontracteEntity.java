/*
 * Binds the class to ejc_change_incontract_subcontracte and declares no columns beyond those
 * BaseEntity maps.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 变更分包约定
 */
@TableName(value = "ejc_change_incontract_subcontracte")
public class ChangeIncontractSubcontracteEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
