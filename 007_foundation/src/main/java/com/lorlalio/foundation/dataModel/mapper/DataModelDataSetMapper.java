/*
 * MyBatis mapper for data set rows: inherited CRUD plus a delete that takes all its ids as a
 * single string.
 */
package com.lorlalio.foundation.dataModel.mapper;

import com.lorlalio.foundation.dataModel.bean.DataModelDataSetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataModelDataSetMapper extends BaseCrudMapper<DataModelDataSetEntity> {

    void deleteByIds(@Param("ids") String ids);
}
