/*
 * Maps ejc_support_contract_check but declares no fields, so only BaseEntity's columns are mapped.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 合同审查结果
 */
@TableName(value = "ejc_support_contract_check")
public class ContractCheckEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
