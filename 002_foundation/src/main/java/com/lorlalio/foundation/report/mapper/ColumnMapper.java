package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ColumnMapper extends BaseCrudMapper<ColumnEntity> {
}
