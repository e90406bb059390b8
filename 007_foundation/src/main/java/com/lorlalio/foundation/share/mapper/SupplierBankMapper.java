package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierBankEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商的银行账户信息
 */
@Mapper
public interface SupplierBankMapper extends BaseCrudMapper<SupplierBankEntity> {
}
