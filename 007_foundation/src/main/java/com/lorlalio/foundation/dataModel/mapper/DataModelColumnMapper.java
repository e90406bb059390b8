/*
 * MyBatis mapper for data model column rows: inherited CRUD plus a delete of every column
 * belonging to one model id.
 */
package com.lorlalio.foundation.dataModel.mapper;

import com.lorlalio.foundation.dataModel.bean.DataModelColumnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataModelColumnMapper extends BaseCrudMapper<DataModelColumnEntity> {
    void deleteByModelId(@Param("modelId") Long modelId);
}
