/*
 * Maps the ejc_support_finance_account table; the class adds no fields beyond those inherited from
 * BaseEntity.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 财务账户
 */
@TableName(value = "ejc_support_finance_account")
public class FinanceAccountEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
