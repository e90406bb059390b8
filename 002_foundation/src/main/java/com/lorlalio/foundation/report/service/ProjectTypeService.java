package com.lorlalio.foundation.report.service;

import com.lorlalio.foundation.report.vo.ProjectTypeAnalysisVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

/**
 * 项目类型分析统计：快照存于ES索引，按报表id区分
 */
public interface ProjectTypeService {

    /**
     * 按当前年份生成快照
     */
    CommonResponse<String> saveESData(String name);

    /**
     * 按月份 curDate 与签订日期范围 signDate（开始,结束）生成快照
     */
    CommonResponse<String> addESData(String curDate, String signDate);

    /**
     * range 为 es 时读快照 reportId，否则实时查询
     */
    List<ProjectTypeAnalysisVO> queryList(QueryParam param);
}
