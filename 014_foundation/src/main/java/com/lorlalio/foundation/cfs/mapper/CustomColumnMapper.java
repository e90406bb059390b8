package com.lorlalio.foundation.cfs.mapper;

import com.lorlalio.foundation.cfs.bean.CustomColumnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 自定义表的字段
 */
@Mapper
public interface CustomColumnMapper extends BaseCrudMapper<CustomColumnEntity> {
}
