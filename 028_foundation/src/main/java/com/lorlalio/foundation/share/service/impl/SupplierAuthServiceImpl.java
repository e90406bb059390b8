package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SupplierAuthEntity;
import com.lorlalio.foundation.share.mapper.SupplierAuthMapper;
import com.lorlalio.foundation.share.service.ISupplierAuthService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供应商的法定代表人授权委托书
 */
@Service
public class SupplierAuthServiceImpl extends BaseServiceImpl<SupplierAuthMapper, SupplierAuthEntity> implements ISupplierAuthService {
}
