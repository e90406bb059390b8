package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.TenantSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租户引入的供应商Mapper
 */
@Mapper
public interface TenantSupplierMapper extends BaseCrudMapper<TenantSupplierEntity> {

}
