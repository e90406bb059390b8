/*
 * Binds contract master data to table ejc_mdm_contract; it declares no fields of its own, so only
 * what BaseEntity carries is mapped.
 */
package com.lorlalio.business.mdm.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 合同主数据
 */
@TableName(value = "ejc_mdm_contract")
public class ContractMdmEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
