package com.lorlalio.foundation.cfs.mapper;

import com.lorlalio.foundation.cfs.bean.CustomListEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 自定义应用的列表列
 */
@Mapper
public interface CustomListMapper extends BaseCrudMapper<CustomListEntity> {
}
