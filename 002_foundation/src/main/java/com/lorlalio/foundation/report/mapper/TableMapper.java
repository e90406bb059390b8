/*
 * MyBatis mapper for report tables that adds three methods, each taking one caller-built SQL
 * string bound under the parameter name sql, on top of BaseCrudMapper's inherited CRUD.
 */
package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 报表；其余方法执行调用方拼好的 SQL。
 */
@Mapper
public interface TableMapper extends BaseCrudMapper<TableEntity> {

    void executeSql(@Param("sql") String sql);

    void executeInsertSql(@Param("sql") String sql);

    Long queryCountBySql(@Param("sql") String sql);
}
