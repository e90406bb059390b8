/*
 * MyBatis mapper listing FlowTaskVO rows through two Map-driven count and list pairs, one for
 * tasks and one for monitoring, and setting a priority on a list of task ids.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.vo.FlowTaskVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface FlowTaskMapper {

    Long count(Map<String, Object> params);

    List<FlowTaskVO> queryByParams(Map<String, Object> params);

    void updatePriority(@Param("taskIds") List<String> id, @Param("priority") int priority);

    void updateTPriority(@Param("taskIds") List<String> ids, @Param("priority") int priority);

    Long countMonitor(Map<String, Object> params);

    List<FlowTaskVO> pageMonitorList(Map<String, Object> params);
}
