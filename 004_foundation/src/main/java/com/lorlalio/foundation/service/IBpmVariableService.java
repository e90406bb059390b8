/*
 * Service contract for BpmVariableEntity over IBaseService, adding a lookup by process instance id
 * and one by Long bill id.
 */
package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.BpmVariableEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBpmVariableService extends IBaseService<BpmVariableEntity> {

    BpmVariableEntity queryByProcInstId(String programInstanceId);

    BpmVariableEntity querNewyByBillId(Long id);
}
