package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierAuthEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商的法定代表人授权委托书
 */
@Mapper
public interface SupplierAuthMapper extends BaseCrudMapper<SupplierAuthEntity> {
}
