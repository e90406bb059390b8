package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.ParamRegisterEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  基础参数注册表Mappper
 */
@Mapper
public interface ParamRegisterMapper extends BaseCrudMapper<ParamRegisterEntity> {
}
