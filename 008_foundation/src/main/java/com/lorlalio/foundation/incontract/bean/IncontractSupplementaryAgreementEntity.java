/*
 * Binds the class to ejc_incontract_supplementary_agreement; no columns are declared here beyond
 * those BaseEntity maps.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 合同补充协议
 */
@TableName(value = "ejc_incontract_supplementary_agreement")
public class IncontractSupplementaryAgreementEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
