package com.lorlalio.foundation.cfs.mapper;

import com.lorlalio.foundation.cfs.bean.CustomAppGroupEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 自定义应用分组
 */
@Mapper
public interface CustomAppGroupMapper extends BaseCrudMapper<CustomAppGroupEntity> {
}
