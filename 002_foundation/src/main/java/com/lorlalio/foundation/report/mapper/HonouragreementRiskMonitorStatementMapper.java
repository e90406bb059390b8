/*
 * Reads risk-monitoring statistics: a list of rows, a count, contract amount and output sums, and
 * a count of contracts under construction, each driven by a map of conditions.
 */
package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.vo.HonouragreementRiskMonitorStatementVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 履约风险监控统计：各合同最新的风险监控单与工期管理单
 */
@Mapper
public interface HonouragreementRiskMonitorStatementMapper extends BaseCrudMapper<HonouragreementRiskMonitorStatementVO> {

    /**
     * Map keys must match the names the mapped SQL reads; a misspelt key is simply absent rather
     * than an error.
     */
    List<HonouragreementRiskMonitorStatementVO> queryList(Map<String, Object> map);

    Integer queryNumber(Map<String, Object> map);

    /**
     * 合同金额与产值的合计
     */
    HonouragreementRiskMonitorStatementVO querySum(Map<String, Object> map);

    /**
     * 在施项目的合同数；delay 时只数工期延误的，workDelayPrincipal 为延误责任方
     */
    Long queryDurationNumber(Map<String, Object> map);
}
