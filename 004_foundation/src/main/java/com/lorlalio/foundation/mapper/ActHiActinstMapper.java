/*
 * MyBatis mapper that writes and reads ActHiActinst rows, picking them by process instance, task,
 * execution or identity id. Each annotated parameter reaches the SQL under its @Param name, which
 * sometimes differs from the Java name.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.vo.ActHiActinst;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ActHiActinstMapper {


    int insert(ActHiActinst actHiActinst);

    void updateAssign(@Param("processInstanceId") String processInstanceId,@Param("userId") String userId);
    
    void updateStartTime(@Param("procInitId") String procInitId);

    ActHiActinst queryByStarter(String identityId);

    List<ActHiActinst> queryApproveActHistoryActinst(String processInstId);

    List<ActHiActinst> queryActHistoryActinst(String processInstId);

    int deleteActHiTask(@Param("executionId") String executionId);

    int updateStartTimeByTaskId(@Param("taskId") String taskId);

    /**
     * The SQL sees the definition id as defId, not proceDefId, and the int is the number of rows
     * updated.
     */
    int updateBpmVersion(@Param("bpmId") String bpmId, @Param("defId") String proceDefId);
}
