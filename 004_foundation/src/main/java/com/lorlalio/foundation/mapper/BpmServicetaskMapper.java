/*
 * MyBatis mapper that inserts BpmServicetaskEntity rows, updates one from an entity, and finds one
 * by deployment id plus service task id.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.BpmServicetaskEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BpmServicetaskMapper {

    void updateStartprocess(BpmServicetaskEntity bpmServicetaskEntity);

    void insert(BpmServicetaskEntity vo);

    BpmServicetaskEntity selectByDeployIdAndServiceTaskId(@Param("deployId") String deployId, @Param("serviceTaskId") String serviceTaskId);
}
