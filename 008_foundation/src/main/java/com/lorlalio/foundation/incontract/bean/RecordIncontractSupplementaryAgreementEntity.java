/*
 * Maps the ejc_record_incontract_supplementary_agreement table and adds no columns beyond those
 * inherited from BaseEntity.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 备案合同补充协议
 */
@TableName(value = "ejc_record_incontract_supplementary_agreement")
public class RecordIncontractSupplementaryAgreementEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
