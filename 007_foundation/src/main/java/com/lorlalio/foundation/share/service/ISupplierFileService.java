package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商附件 服务类接口
 */
public interface ISupplierFileService extends IBaseService<SupplierFileEntity> {
}
