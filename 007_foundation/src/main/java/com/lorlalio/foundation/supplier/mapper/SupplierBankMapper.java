package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.SupplierBankEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商银行账户Mapper
 */
@Mapper
public interface SupplierBankMapper extends BaseCrudMapper<SupplierBankEntity> {

}
