/*
 * MyBatis mapper for business table metadata that also accepts whole SQL text as a String
 * parameter for existence checks, create, drop, general statements and selects, plus delete by
 * primary key.
 */
package com.lorlalio.foundation.cust.mapper;

import com.lorlalio.foundation.cust.bean.BusinessTableEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BusinessTableMapper extends BaseCrudMapper<BusinessTableEntity> {

    List<String> queryTableExist(@Param("tableExistSql") String tableExistSql);

    void createBusiTable(@Param("createTableSql") String createTableSql);

    void dropBusiTable(@Param("dropTableSql") String dropTableSql);

    void executeSql(@Param("sqlContent") String sqlContent);

    /**
     * Each result row comes back as a map from column name to value, so callers need no entity
     * type to read it.
     */
    List<Map<String, Object>> executeSelectSql(@Param("sqlContent") String sqlContent);

    void removeTableByPkId(@Param("tableId") String tableId);
}
