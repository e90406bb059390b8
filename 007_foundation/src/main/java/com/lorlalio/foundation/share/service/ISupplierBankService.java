package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商的银行账户信息
 */
public interface ISupplierBankService extends IBaseService<SupplierBankEntity> {
}
