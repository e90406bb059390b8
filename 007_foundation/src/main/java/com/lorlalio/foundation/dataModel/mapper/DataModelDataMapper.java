/*
 * MyBatis mapper for data model data rows, exposing only the generic CRUD statements of
 * BaseCrudMapper.
 */
package com.lorlalio.foundation.dataModel.mapper;

import com.lorlalio.foundation.dataModel.bean.DataModelDataEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DataModelDataMapper extends BaseCrudMapper<DataModelDataEntity> {
}
