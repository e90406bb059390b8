package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.ParamRegisterSetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  参数注册设置表Mappper
 */
@Mapper
public interface ParamRegisterSetMapper extends BaseCrudMapper<ParamRegisterSetEntity> {
}
