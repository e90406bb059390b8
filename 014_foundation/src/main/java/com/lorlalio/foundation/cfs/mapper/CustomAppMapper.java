package com.lorlalio.foundation.cfs.mapper;

import com.lorlalio.foundation.cfs.bean.CustomAppEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 自定义应用
 */
@Mapper
public interface CustomAppMapper extends BaseCrudMapper<CustomAppEntity> {
}
