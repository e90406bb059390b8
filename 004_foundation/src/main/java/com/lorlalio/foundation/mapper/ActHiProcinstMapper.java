/*
 * MyBatis mapper over ActHiProcinst rows, read by bill or instance id and updated by instance or
 * bpm id; queryExitTask is the one statement here whose rows map to ActRuExecution instead.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.vo.ActHiProcinst;
import com.lorlalio.foundation.vo.ActRuExecution;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ActHiProcinstMapper {

    int insert(ActHiProcinst actHiProcinst);

    List<ActHiProcinst> getHiProcInstByBillId(String billId);

    /**
     * The SQL sees procInstId as id and deleteReason as reason.
     */
    int updateDeleteReason(@Param("id") String procInstId, @Param("reason") String deleteReason);

    List<ActRuExecution> queryExitTask(@Param("bpmId") String bpmId);

    List<ActHiProcinst> getHiProcInstByInstId(String execution);

    int updateLastUrgeTime(@Param("id") String id);

    int stopProcess(String id);

    int passProcess(String id);

    int updateBpmVersion(@Param("bpmId") String bpmId, @Param("defId") String proceDefId);

    void updateSubmitUser(@Param("userId") Long userId, @Param("bpmId") String bpmId);
}
