package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SupplierCertEntity;
import com.lorlalio.foundation.share.mapper.SupplierCertMapper;
import com.lorlalio.foundation.share.service.ISupplierCertService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供应商的资质证书
 */
@Service
public class SupplierCertServiceImpl extends BaseServiceImpl<SupplierCertMapper, SupplierCertEntity> implements ISupplierCertService {
}
