package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierAccessCertificateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商的准入证资料
 */
public interface ISupplierAccessCertificateService extends IBaseService<SupplierAccessCertificateEntity> {
}
