/*
 * Counts and lists rows of the negotiation-planning value report, one row per contract clause of a
 * record, from a map of conditions.
 */
package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.vo.PlanEfficiencyVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同谈判策划创效：创效记录的每条合同条款一行
 */
@Mapper
public interface PlanEfficiencyMapper {

    Long queryNumber(Map<String, Object> map);

    List<PlanEfficiencyVO> queryList(Map<String, Object> map);
}
