/*
 * Standalone MyBatis mapper whose one method passes a whole SQL string under the parameter name
 * sql.
 */
package com.lorlalio.foundation.mapper.dataTransfer;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataTransferMapper {
    void executeSql(@Param("sql") String sql);

}
