package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierAuthEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商的法定代表人授权委托书
 */
public interface ISupplierAuthService extends IBaseService<SupplierAuthEntity> {
}
