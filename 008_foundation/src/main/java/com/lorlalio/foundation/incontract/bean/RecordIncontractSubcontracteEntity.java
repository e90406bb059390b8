/*
 * Maps the ejc_record_incontract_subcontracte table and adds no columns beyond those inherited
 * from BaseEntity.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 备案分包约定
 */
@TableName(value = "ejc_record_incontract_subcontracte")
public class RecordIncontractSubcontracteEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
