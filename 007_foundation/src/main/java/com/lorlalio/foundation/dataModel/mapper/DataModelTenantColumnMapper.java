/*
 * MyBatis mapper for tenant-specific column rows, offering only the CRUD statements that
 * BaseCrudMapper supplies.
 */
package com.lorlalio.foundation.dataModel.mapper;

import com.lorlalio.foundation.dataModel.bean.DataModelTenantColumnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DataModelTenantColumnMapper extends BaseCrudMapper<DataModelTenantColumnEntity> {
}
