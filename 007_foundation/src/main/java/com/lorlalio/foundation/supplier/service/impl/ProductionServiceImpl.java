package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.ProductionEntity;
import com.lorlalio.foundation.supplier.mapper.ProductionMapper;
import com.lorlalio.foundation.supplier.service.IProductionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供应商生产产品
 */
@Service
public class ProductionServiceImpl extends BaseServiceImpl<ProductionMapper, ProductionEntity> implements IProductionService {

}
