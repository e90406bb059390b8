package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.SupplierBankEntity;
import com.lorlalio.foundation.supplier.mapper.SupplierBankMapper;
import com.lorlalio.foundation.supplier.service.ISupplierBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供应商银行账户
 */
@Service
public class SupplierBankServiceImpl extends BaseServiceImpl<SupplierBankMapper, SupplierBankEntity> implements ISupplierBankService {

}
