package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BillParamCustomEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  业务参数自定义表Mappper
 */
@Mapper
public interface BillParamCustomMapper extends BaseCrudMapper<BillParamCustomEntity> {
}
