package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.TenantSupplierEntity;
import com.lorlalio.foundation.supplier.mapper.TenantSupplierMapper;
import com.lorlalio.foundation.supplier.service.ITenantSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 租户引入的供应商
 */
@Service
public class TenantSupplierServiceImpl extends BaseServiceImpl<TenantSupplierMapper, TenantSupplierEntity> implements ITenantSupplierService {

}
