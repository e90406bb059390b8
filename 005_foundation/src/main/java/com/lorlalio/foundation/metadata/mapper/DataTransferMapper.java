/*
 * MyBatis mapper passing one SQL string, bound under the name sql, to a mapped statement.
 */
package com.lorlalio.foundation.metadata.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataTransferMapper{

    void executeSql(@Param("sql") String sql);
}
