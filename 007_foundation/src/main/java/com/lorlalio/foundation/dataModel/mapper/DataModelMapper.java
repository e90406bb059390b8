/*
 * MyBatis mapper for data model header rows, adding to the inherited CRUD a delete whose ids
 * arrive as one string.
 */
package com.lorlalio.foundation.dataModel.mapper;

import com.lorlalio.foundation.dataModel.bean.DataModelEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataModelMapper extends BaseCrudMapper<DataModelEntity> {

    void deleteByIds(@Param("ids") String ids);

}
