package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BillParamEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  业务参数表Mappper
 */
@Mapper
public interface BillParamMapper extends BaseCrudMapper<BillParamEntity> {
}
