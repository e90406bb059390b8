/*
 * Declares the service contract for EstimateEntity records, taking all operations from
 * IBaseService and adding none.
 */
package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.EstimateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEstimateService extends IBaseService<EstimateEntity> {
}
