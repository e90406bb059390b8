package com.lorlalio.foundation.report.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.report.vo.HonouragreementCompletionVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

/**
 * 高品质履约完成情况：快照存于ES索引，按报表id区分
 */
public interface HonouragreementCompletionService {

    /**
     * 按上月的单据生成快照
     */
    CommonResponse<String> saveESData(String name);

    /**
     * 按月份 curDate（yyyy-MM）生成快照
     */
    CommonResponse<String> addESData(String curDate);

    /**
     * range 为 es 时读快照 reportId，否则实时查询
     */
    IPage<HonouragreementCompletionVO> queryPage(QueryParam param);
}
