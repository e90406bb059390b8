/*
 * MyBatis mapper for ActHiTaskinst rows plus the richer BpmTaskVo, BPMHisTaskInfoVO and
 * ActHiTaskinstExtend results, selected by process instance, task or execution id. Several
 * statements share the triple procInitId, taskKey and userId, so a row found by
 * queryHistorTaskInstancesByAgencyid or queryHistorTaskByUser can be updated through the same
 * three values; int results are affected row counts.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bpm.vo.BPMHisTaskInfoVO;
import com.lorlalio.foundation.vo.ActHiTaskinst;
import com.lorlalio.foundation.vo.ActHiTaskinstExtend;
import com.lorlalio.foundation.vo.BpmTaskVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ActHiTaskinstMapper {

    int insert(ActHiTaskinst actHiTaskinst);

    int updateDeleteReason(@Param("taskId") String taskId, @Param("reason") String deleteReason);
    /**
     * The process instance id is passed to the SQL as procInitId.
     */
    int updateStartTime(@Param("procInitId") String procInitId);

    /**
     * Single-row result: MyBatis returns null when nothing matches and throws if more than one row
     * matches.
     */
    ActHiTaskinst queryDetail(@Param("taskId") String taskId);

    List<BpmTaskVo> queryHistorTaskInstances(@Param("processInstId") String procInstId);

    List<String> queryAssignByTaskIdAndInstId(@Param("processInstId") String procInstId, @Param("taskId") String taskId);

    List<String> queryApprovedUser(@Param("processInstId") String procInstId);
    
    /**
     * The execution id reaches the SQL under the literal name EXECUTION_ID_, so placeholders must
     * use that exact spelling, as in ActRuTaskMapper.updateTaskParams.
     */
    void updateHisTaskParams(@Param("pcurl") String pcurl, @Param("maurl") String maurl, @Param("EXECUTION_ID_") String executionId);

    BPMHisTaskInfoVO queryHisTaskByExecutionId(@Param("executionId") String executionId);

    int deleteHiTask(@Param("executionId") String executionId);

    List<ActHiTaskinst> queryHistorTaskInstancesByAssign(@Param("processInstId") String processInstId,@Param("assign") String assign,@Param("type") String type);
    
    /**
     * Returns one row, so the process instance, task key and user triple must match at most one
     * history task or MyBatis throws.
     */
    ActHiTaskinst queryHistorTaskInstancesByAgencyid(@Param("procInitId") String procInitId, @Param("taskKey") String taskKey,@Param("userId") String userId);

    int updateHiTaskInstType(@Param("type") String type,@Param("userOrgName") String userOrgName, @Param("procInitId") String procInitId, @Param("taskKey") String taskKey,@Param("userId") String userId);

    int updateHiTaskInstAgencyid(@Param("agencyid") String agencyid, @Param("procInitId") String procInitId, @Param("taskKey") String taskKey,@Param("userId") String userId);

    int updateHiTaskInstWebsocketid(@Param("websocketid") String websocketId, @Param("procInitId") String procInitId, @Param("taskKey") String taskKey,@Param("userId") String userId);

	List<ActHiTaskinst> queryHistorTaskInstancesByState(@Param("processInstId") String procInstId, @Param("state") String taskState);

    /**
     * Same triple as queryHistorTaskInstancesByAgencyid but returns every match, so duplicates do
     * not fail; the user id is bound as userId.
     */
    List<ActHiTaskinst> queryHistorTaskByUser(@Param("procInitId") String procInitId, @Param("taskKey") String taskKey,@Param("userId") String id);

    List<ActHiTaskinst> queryAllAgencyidNotNull(@Param("time") String current);

    List<ActHiTaskinst> queryAllTask(@Param("processInstId") String procInstanceId);

    List<ActHiTaskinst> queryLastTask(@Param("procInstIds") List<String> procInstanceIds);

    int updateViewDate(@Param("taskId") String taskId);

    List<ActHiTaskinst> queryList(@Param("taskIds") List<String> taskIds);

    List<ActHiTaskinstExtend> queryTaskDdAgencyidIsNull(String userId);

    int updateStartTimeByTaskId(@Param("taskId") String taskId);

    int updateBpmVersion(@Param("bpmId") String bpmId, @Param("defId") String proceDefId);

}
