package com.lorlalio.foundation.report.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.report.vo.PlanEfficiencyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

/**
 * 合同谈判策划创效：快照存于ES索引，按报表id区分
 */
public interface IPlanEfficiencyService {

    /**
     * 生成快照
     */
    CommonResponse<String> saveESData(String reportName);

    /**
     * range 为 es 时读快照 reportId，否则实时查询
     */
    IPage<PlanEfficiencyVO> queryPage(QueryParam param);
}
