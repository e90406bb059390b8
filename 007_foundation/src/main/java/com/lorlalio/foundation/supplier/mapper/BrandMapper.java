package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.BrandEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商品牌Mapper
 */
@Mapper
public interface BrandMapper extends BaseCrudMapper<BrandEntity> {

}
