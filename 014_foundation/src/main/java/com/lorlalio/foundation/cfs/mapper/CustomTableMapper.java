package com.lorlalio.foundation.cfs.mapper;

import com.lorlalio.foundation.cfs.bean.CustomTableEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 自定义应用的表
 */
@Mapper
public interface CustomTableMapper extends BaseCrudMapper<CustomTableEntity> {
}
