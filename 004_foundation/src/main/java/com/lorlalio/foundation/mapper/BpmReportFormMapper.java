/*
 * MyBatis mapper for report queries, each driven by a parameter Map whose keys the SQL reads.
 * Counts pair with lists for report form, sign model, user analysis and user task so a caller can
 * page; queryTaskReportForm has no count partner.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.vo.BpmReportFormVO;
import com.lorlalio.foundation.vo.BpmUserReportFormVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BpmReportFormMapper {

    Long countReportForm(Map<String, Object> params);

    List<BpmReportFormVO> queryReportForm(Map<String, Object> params);

    Long countSignModelReportForm(Map<String, Object> params);

    List<BpmReportFormVO> querySignModelReportForm(Map<String, Object> params);

    List<BpmReportFormVO> queryTaskReportForm(Map<String, Object> params);

    Long countUserAnaList(Map<String, Object> params);

    List<BpmUserReportFormVO> queryUserAnaList(Map<String, Object> params);

    Long countUserTaskList(Map<String, Object> params);

    List<BpmUserReportFormVO> queryUserTaskList(Map<String, Object> params);
}
