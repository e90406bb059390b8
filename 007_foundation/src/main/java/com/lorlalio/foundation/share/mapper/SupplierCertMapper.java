package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierCertEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商的资质证书
 */
@Mapper
public interface SupplierCertMapper extends BaseCrudMapper<SupplierCertEntity> {
}
