/*
 * MyBatis mapper that executes a whole SQL statement supplied by the caller.
 */
package com.lorlalio.foundation.support.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataTransferMapper {
	public void executeSql(@Param("sql") String sql);
}
