package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SupplierAccessCertificateEntity;
import com.lorlalio.foundation.share.mapper.SupplierAccessCertificateMapper;
import com.lorlalio.foundation.share.service.ISupplierAccessCertificateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供应商的准入证资料
 */
@Service
public class SupplierAccessCertificateServiceImpl extends BaseServiceImpl<SupplierAccessCertificateMapper, SupplierAccessCertificateEntity> implements ISupplierAccessCertificateService {
}
