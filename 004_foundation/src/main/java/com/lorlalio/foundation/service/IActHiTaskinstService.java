/*
 * Service contract for ActHiTaskinst task history: inserting rows, updating single fields such as
 * start time, type, agency id and view date, and querying tasks by instance, task key, assignee or
 * state. Read methods return ActHiTaskinst, BpmTaskVo, BPMHisTaskInfoVO, ActHiTaskinstExtend or
 * plain String lists, depending on the query.
 */
package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bpm.vo.BPMHisTaskInfoVO;
import com.lorlalio.foundation.vo.ActHiTaskinst;
import com.lorlalio.foundation.vo.ActHiTaskinstExtend;
import com.lorlalio.foundation.vo.BpmTaskVo;

import java.util.List;

public interface IActHiTaskinstService {

    ActHiTaskinst updateHiTaskInstDelReason(String programInstanceId, String reason);

    void insert(ActHiTaskinst actHiTaskinst);

    ActHiTaskinst updateHiTaskInstStartTime(String programInstanceId);

    List<BpmTaskVo> queryHistorTaskInstances(String id);

    List<String> queryAssignByTaskIdAndInstId(String programInstanceId, String businessKey);

    BPMHisTaskInfoVO queryHisTaskByExecutionId(String executeId);

    List<ActHiTaskinst> queryHistorTaskInstancesByAssign(String taskKey, String businessKey, String assign);

    List<String> queryApprovedUser(String id);

    void updateHiTaskInstType(String taskId, String taskKey, String type, String procInstId, String assignee);

    /**
     * Shares its parameter shape with updateHiTaskInstWebsocketid; only the third argument, the
     * value written, differs by name.
     */
    void updateHiTaskInstAgencyid(String id, String programInstanceId, String agencyId, String revertUser);

    void updateHiTaskInstWebsocketid(String id, String programInstanceId, String websocketid, String revertUser);

    /**
     * Takes the same three arguments as queryHistorTaskInstancesByAssign but returns a single task
     * rather than a list.
     */
    ActHiTaskinst queryHistorTaskInstancesByAgencyid(String taskKey, String businessKey, String assign);

    List<ActHiTaskinst> queryHistorTaskInstancesByState(String taskInstanceId, String s);

    List<ActHiTaskinst> queryHistorTaskByUser(String procInstId, String taskKey, String assignee);

    List<ActHiTaskinst> queryAllAgencyidNotNull();

    List<ActHiTaskinstExtend> queryTaskDdAgencyidIsNull(String processInstanceId);

    List<ActHiTaskinst> queryAllTask(String processInstanceId);

    void updateViewDate(String taskId);

    ActHiTaskinst queryDetail(String taskId);

    /**
     * Batch counterpart of queryDetail, taking a list of task ids.
     */
    List<ActHiTaskinst> queryList(List<String> taskIds);

    void updateStartTimeByTaskId(String id);
}
