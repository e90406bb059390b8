/*
 * MyBatis mapper for DataModelCusEntity rows, relying entirely on the CRUD statements inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.foundation.dataModel.mapper;

import com.lorlalio.foundation.dataModel.bean.DataModelCusEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DataModelCusMapper extends BaseCrudMapper<DataModelCusEntity> {
}
