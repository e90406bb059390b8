/*
 * MyBatis mapper reading ActReProcdef rows by key, or by key plus deployment id, and a single
 * String value by id through getBpmBytes.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.ActReProcdef;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ActReProcdefMapper {

    List<ActReProcdef> getProcdefByProcKeys(@Param("prockey") String procKeys);

    String getBpmBytes(@Param("id") String id);

    ActReProcdef getProcdefByKeyAndDeployId(@Param("key") String procKey, @Param("deploymentId") String deployId);
}
