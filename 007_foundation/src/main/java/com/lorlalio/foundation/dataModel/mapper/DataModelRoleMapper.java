/*
 * MyBatis mapper for data model role rows, with only the generic CRUD inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.foundation.dataModel.mapper;

import com.lorlalio.foundation.dataModel.bean.DataModelRoleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DataModelRoleMapper extends BaseCrudMapper<DataModelRoleEntity> {
}
