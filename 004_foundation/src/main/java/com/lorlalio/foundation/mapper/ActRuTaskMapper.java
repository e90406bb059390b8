/*
 * MyBatis mapper over runtime task data: paged BPMTaskInfoVO lists for wait, done and submit
 * views, lookups by bill id or key, and updates and deletes of tasks, executions and variables.
 * Each count and query pair takes a parameter Map whose keys the SQL reads; passing the same map
 * to both keeps the total consistent with the listed rows.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;
import com.lorlalio.foundation.vo.ActRuTaskVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ActRuTaskMapper {
    Long countWait(Map<String, Object> params);
    void  updateStartTime(@Param("procInitId") String procInitId);
    List<BPMTaskInfoVO> queryWaitByParams(Map<String, Object> params);

    Long countDone(Map<String, Object> params);

    List<BPMTaskInfoVO> queryDoneByParams(Map<String, Object> params);

    Long countSubmit(Map<String, Object> params);

    List<BPMTaskInfoVO> querySubmitByParams(Map<String, Object> params);

    List<ActRuTaskVO> queryTaskByBillId(String billId);

    /**
     * The SQL sees keySign as key.
     */
    Long countTaskByKey(@Param("key") String keySign);

    void updateTaskParams(@Param("pcurl") String pcurl, @Param("maurl") String maurl, @Param("EXECUTION_ID_") String executionId);

    /**
     * Here and in deleteExecution the process instance id is bound as id; the int is rows removed.
     */
    int deleteTask(@Param("id") String proceInstId);

    int deleteExecution(@Param("id") String proceInstId);

    int deleteVarByExectionId(@Param("executionId") String executionId);

    List<ActRuTaskVO> queryUrgeTask(Map<String, Object> params);

    /**
     * A single unannotated String parameter can be referenced by any placeholder name in the SQL.
     */
    void deleteTaskByBpmId(String taskId);

    void deleteExecutionByBpmId(String taskId);

    void deleteVariableByBpmId(String procInstId);

    void updateTaskReason(@Param("reason") String reason, @Param("taskId") String taskId);

    void updateTaskCancelRegularUrge(@Param("cancelRegularUrge") String regularUrge, @Param("taskId") String taskId);

    int updateStartTimeByTaskId(@Param("taskId") String taskId);

    int updateTaskBpmVersion(@Param("bpmId") String bpmId, @Param("defId") String proceDefId);

    int updateExecutionBpmVersion(@Param("bpmId") String bpmId, @Param("defId") String proceDefId);

    List<BPMTaskInfoVO> getOverdueApproveData();
}
