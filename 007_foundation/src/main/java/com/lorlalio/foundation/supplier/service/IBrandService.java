package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.BrandEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商品牌
 */
public interface IBrandService extends IBaseService<BrandEntity> {

}
