/*
 * Declares the task-analysis queries. There are two paged lookups: one returns totals grouped by
 * bill type or by user, the other returns task details. A third method returns overall counts. All
 * three take a loose parameter map.
 */
package com.lorlalio.foundation.service.taskAnalysis;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.vo.BpmTaskAnalysisVO;
import com.lorlalio.foundation.vo.BpmTaskDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

public interface IBpmTaskAnalysisService {

    IPage<BpmTaskAnalysisVO> queryTaskAnalysisList(Map<String, Object> queryParam);

    IPage<BpmTaskDetailVO> queryTaskList(Map<String, Object> queryParam);

    CommonResponse<JSONObject> countTaskAnalysis(Map<String, Object> queryParam);
}
