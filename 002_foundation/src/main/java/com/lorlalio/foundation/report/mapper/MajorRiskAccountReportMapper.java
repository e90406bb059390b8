/*
 * Counts and lists rows of the major-risk ledger, one row per risk, from a map of conditions.
 */
package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.vo.MajorRiskAccountReportVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 重大风险台账报表：每条风险一行
 */
@Mapper
public interface MajorRiskAccountReportMapper {

    Long countAll(Map<String, Object> map);

    List<MajorRiskAccountReportVO> queryList(Map<String, Object> map);
}
