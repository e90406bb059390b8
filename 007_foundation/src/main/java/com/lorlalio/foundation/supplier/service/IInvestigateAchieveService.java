/*
 * Declares the service contract for InvestigateAchieveEntity records; all of its operations are
 * inherited from IBaseService, with no members added.
 */
package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.InvestigateAchieveEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInvestigateAchieveService extends IBaseService<InvestigateAchieveEntity> {
}
