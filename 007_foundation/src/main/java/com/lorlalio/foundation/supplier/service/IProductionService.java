package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.ProductionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商生产产品
 */
public interface IProductionService extends IBaseService<ProductionEntity> {

}
