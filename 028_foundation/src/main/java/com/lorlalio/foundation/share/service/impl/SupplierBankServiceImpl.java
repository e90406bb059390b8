package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SupplierBankEntity;
import com.lorlalio.foundation.share.mapper.SupplierBankMapper;
import com.lorlalio.foundation.share.service.ISupplierBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供应商的银行账户信息
 */
@Service
public class SupplierBankServiceImpl extends BaseServiceImpl<SupplierBankMapper, SupplierBankEntity> implements ISupplierBankService {
}
