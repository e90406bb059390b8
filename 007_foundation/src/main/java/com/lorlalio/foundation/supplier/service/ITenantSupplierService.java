package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.TenantSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租户引入的供应商
 */
public interface ITenantSupplierService extends IBaseService<TenantSupplierEntity> {

}
