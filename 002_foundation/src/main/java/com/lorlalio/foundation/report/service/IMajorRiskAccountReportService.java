package com.lorlalio.foundation.report.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.report.vo.MajorRiskAccountReportVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

/**
 * 重大风险台账报表：快照存于ES索引，按报表id区分
 */
public interface IMajorRiskAccountReportService {

    /**
     * 生成快照
     */
    CommonResponse<String> saveESData(String reportName);

    /**
     * range 为 es 时读快照 reportId，否则实时查询
     */
    IPage<MajorRiskAccountReportVO> queryPage(QueryParam param);
}
