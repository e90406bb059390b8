package com.lorlalio.foundation.report.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.report.vo.HonouragreementRiskMonitorStatementVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

/**
 * 履约风险监控统计：快照存于ES索引，按报表id区分
 */
public interface HonouragreementRiskMonitorStatementService {

    /**
     * 生成快照
     */
    CommonResponse<String> saveESData(String reportName);

    /**
     * range 为 es 时读快照 reportId，否则实时查询
     */
    IPage<HonouragreementRiskMonitorStatementVO> queryRiskMonitorList(QueryParam param);

    /**
     * 在施合同数：type 为 allruning、alldelay、owner、self、other
     */
    Long queryNumber(QueryParam param, String type);
}
