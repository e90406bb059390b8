package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierCertEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商的资质证书
 */
public interface ISupplierCertService extends IBaseService<SupplierCertEntity> {
}
