package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.ProductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商生产产品Mapper
 */
@Mapper
public interface ProductionMapper extends BaseCrudMapper<ProductionEntity> {

}
