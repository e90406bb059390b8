package com.lorlalio.foundation.cfs.mapper;

import com.lorlalio.foundation.cfs.bean.CustomDataEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 自定义应用数据的数据库副本
 */
@Mapper
public interface CustomDataMapper extends BaseCrudMapper<CustomDataEntity> {
}
