/*
 * Declares flow-task operations: a paged task query and a paged monitor listing, both driven by a
 * parameter map, and a priority update over a list of strings.
 */
package com.lorlalio.foundation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.vo.FlowTaskVO;

import java.util.List;
import java.util.Map;

public interface IFlowTaskService {

    /**
	 * 根据查询参数分页查询流程任务
	 */
    IPage<FlowTaskVO> queryByParams(Map<String, Object> queryParam);
    void updatePriority(int priority, List<String> list);
    IPage<FlowTaskVO> pageMonitorList(Map<String, Object> queryParam);


}
