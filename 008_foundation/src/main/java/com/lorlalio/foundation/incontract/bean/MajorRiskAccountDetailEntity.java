/*
 * Binds the class to ejc_honouragreement_major_risk_account_detail, which it shares with another
 * ledger's detail rows, and declares no columns beyond those BaseEntity maps.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 重大风险分解子表（与重大风险管控台账明细同表）
 */
@TableName(value = "ejc_honouragreement_major_risk_account_detail")
public class MajorRiskAccountDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
