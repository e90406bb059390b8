package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.SupplierBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商银行账户
 */
public interface ISupplierBankService extends IBaseService<SupplierBankEntity> {

}
