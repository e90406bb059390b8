/*
 * Declares the service contract for InvestigateEntity records; every operation comes from
 * IBaseService and it adds none.
 */
package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.InvestigateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInvestigateService extends IBaseService<InvestigateEntity> {
}
