package com.lorlalio.foundation.supplier.mapper;

import com.lorlalio.foundation.supplier.bean.EstimateLogEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商评价记录Mapper
 */
@Mapper
public interface EstimateLogMapper extends BaseCrudMapper<EstimateLogEntity> {

}
