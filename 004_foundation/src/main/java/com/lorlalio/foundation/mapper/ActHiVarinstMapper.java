/*
 * Deletes variable rows by process instance id, bound as procInitId, and name, returning rows
 * removed.
 */
package com.lorlalio.foundation.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ActHiVarinstMapper {

    int deleteVarinst(@Param("procInitId") String procInstId, @Param("name") String name);
}
