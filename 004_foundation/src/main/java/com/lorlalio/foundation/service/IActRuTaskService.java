/*
 * Service contract for running tasks: paged done, waiting and submitted lists, each with a
 * matching count, lookups by bill or task key, and operations that update, stop, pass or remove
 * tasks.
 */
package com.lorlalio.foundation.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;
import com.lorlalio.foundation.vo.ActRuTaskVO;

import java.util.List;
import java.util.Map;

public interface IActRuTaskService {

    /**
     * Takes the same map type as queryDoneByParams; countWait and countSubmit pair the same way
     * with their page queries.
     */
    Long countDone(Map<String, Object> params);

    IPage<BPMTaskInfoVO> queryDoneByParams(Map<String, Object> params);

    void updateStartTime(String procInstId);

    Long countWait(Map<String, Object> params);

    IPage<BPMTaskInfoVO> queryWaitByParams(Map<String, Object> params);

    Long countSubmit(Map<String, Object> params);

    IPage<BPMTaskInfoVO> querySubmitByParams(Map<String, Object> params);

    List<ActRuTaskVO> queryTaskByBillId(String businessKey);

    Long countTaskByKey(String taskDefKey);

    JSONObject queryNumber(Map<String, Object> params);

    void updateTaskAndHisTask(String taskId, String infoVO, String revertUser);

    void deleteRepeatTask(String taskId, String assignee);

    List<ActRuTaskVO> queryUrgeTask(Map<String, Object> param);

    /**
     * Takes the task ids as one String, not a list.
     */
    void stopProcess(String taskIds);

    void passProcess(String taskId);

    void updateTaskReason(String programInstanceId, String reason);

    void updateTaskCancelRegularUrge(String procInstId, String procInstId1);
}
