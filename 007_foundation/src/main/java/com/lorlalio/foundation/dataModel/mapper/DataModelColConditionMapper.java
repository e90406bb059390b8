/*
 * MyBatis mapper for column-condition rows, adding a bulk delete by id to the inherited CRUD
 * statements.
 */
package com.lorlalio.foundation.dataModel.mapper;

import com.lorlalio.foundation.dataModel.bean.DataModelColConditionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataModelColConditionMapper extends BaseCrudMapper<DataModelColConditionEntity> {

    /**
     * MyBatis ${} inserts ids into the SQL text as written instead of binding it, so the caller
     * must pass the finished list, e.g. '3','7' as built by DataModelColConditionServiceImpl.
     */
    @Delete("delete from ejc_support_data_model_column_condition where id in (${ids}) ")
    void deleteByIds(@Param("ids") String ids);
}
