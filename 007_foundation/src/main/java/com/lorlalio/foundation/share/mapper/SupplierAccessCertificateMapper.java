package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.SupplierAccessCertificateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商的准入证资料
 */
@Mapper
public interface SupplierAccessCertificateMapper extends BaseCrudMapper<SupplierAccessCertificateEntity> {
}
