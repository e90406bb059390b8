/*
 * Declares the service contract for InvestigateQualificationsEntity records; all of its operations
 * are inherited from the generic IBaseService, with none added.
 */
package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.InvestigateQualificationsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInvestigateQualificationsService extends IBaseService<InvestigateQualificationsEntity> {
}
