/*
 * MyBatis mapper for data model bill rows: it inherits the shared CRUD statements from
 * BaseCrudMapper and adds one delete keyed by model id.
 */
package com.lorlalio.foundation.dataModel.mapper;

import com.lorlalio.foundation.dataModel.bean.DataModelBillEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataModelBillMapper extends BaseCrudMapper<DataModelBillEntity> {
    void deleteByModelId(@Param("modelId") Long modelId);
}
