package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.EstimateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商评价单Mapper
 */
@Mapper
public interface EstimateMapper extends BaseCrudMapper<EstimateEntity> {

}
