/*
 * MyBatis mapper for task statistics that stands alone without a base mapper, and every method
 * takes a map of named query parameters. Counts pair with lists by bill type, by user and for task
 * detail, so a caller can feed one map to both a total and its rows.
 */
package com.lorlalio.foundation.mapper.taskAnalysis;

import com.lorlalio.foundation.vo.BpmTaskAnalysisVO;
import com.lorlalio.foundation.vo.BpmTaskDetailVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 待办任务统计
 *
 */
@Mapper
public interface BpmTaskAnalysisMapper {
    Long countByBillType(Map<String, Object> params);

    List<BpmTaskAnalysisVO> queryListByBillType(Map<String, Object> params);

    Long countByUser(Map<String, Object> params);

    List<BpmTaskAnalysisVO> queryListByUser(Map<String, Object> params);

    Long countTaskList(Map<String, Object> params);

    List<BpmTaskDetailVO> queryTaskList(Map<String, Object> params);

    BpmTaskAnalysisVO countTaskAnalysis(Map<String, Object> params);

    BpmTaskAnalysisVO countAllRunOverdue(Map<String, Object> params);
}
