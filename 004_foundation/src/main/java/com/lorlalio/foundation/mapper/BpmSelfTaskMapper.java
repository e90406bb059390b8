/*
 * MyBatis mapper producing paged BPMTaskInfoVO lists for six task views: wait, done, submit,
 * reject, reassignment and all-reject. Each view is a count and a list query that both take a
 * parameter Map; passing them the same map keeps the total in step with the rows returned.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BpmSelfTaskMapper {

    Long countWait(Map<String, Object> params);

    List<BPMTaskInfoVO> queryWaitByParams(Map<String, Object> params);

    Long countDone(Map<String, Object> params);

    List<BPMTaskInfoVO> queryDoneByParams(Map<String, Object> params);

    Long countSubmit(Map<String, Object> params);

    List<BPMTaskInfoVO> querySubmitByParams(Map<String, Object> params);

    Long countReject(Map<String, Object> params);

    List<BPMTaskInfoVO> queryRejectByParams(Map<String, Object> params);

    Long countReassignment(Map<String, Object> params);

    List<BPMTaskInfoVO> queryReassignmentByParams(Map<String, Object> params);

    Long countAllReject(Map<String, Object> params);

    List<BPMTaskInfoVO> queryAllRejectByParams(Map<String, Object> params);
}
