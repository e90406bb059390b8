/*
 * Declares the service contract for EstimateLogEntity records; every operation comes from the
 * generic IBaseService and it adds none of its own.
 */
package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.EstimateLogEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEstimateLogService extends IBaseService<EstimateLogEntity> {
}
