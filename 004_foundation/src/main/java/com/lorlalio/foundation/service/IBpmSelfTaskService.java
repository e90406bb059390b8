/*
 * Service contract for five paged task lists (done, waiting, submitted, rejected, reassigned),
 * each taking a parameter map and returning an IPage of BPMTaskInfoVO, which carries its own
 * total.
 */
package com.lorlalio.foundation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;

import java.util.Map;

public interface IBpmSelfTaskService {

    IPage<BPMTaskInfoVO> queryDoneByParams(Map<String, Object> params);

    IPage<BPMTaskInfoVO> queryWaitByParams(Map<String, Object> params);

    IPage<BPMTaskInfoVO> querySubmitByParams(Map<String, Object> params);

    IPage<BPMTaskInfoVO> queryRejectByParams(Map<String, Object> params);

    IPage<BPMTaskInfoVO> queryReassignmentByParams(Map<String, Object> params);
}
