/*
 * MyBatis mapper with one operation that runs a whole statement passed as parameter sql.
 */
package com.lorlalio.foundation.print.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataTransferMapper {

    /**
     * 执行一条完整的SQL语句
     */
    void executeSql(@Param("sql") String sql);
}
