/*
 * Declares MyBatis operations that create or drop a set of tables, keyed either by a tenant id or
 * by a parameter map.
 */
package com.lorlalio.foundation.init.mapper;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface InitMapper {
    void createThreeTables(@Param("tenantId") Long tenantId);

    void dropThreeTables(@Param("tenantId") Long tenantId);

    void createThreeTablesByParams(Map<String, Object> params);

    void dropThreeTablesByParams(Map<String, Object> params);
}
