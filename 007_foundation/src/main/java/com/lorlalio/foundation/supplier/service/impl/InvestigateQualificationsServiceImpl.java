/*
 * Registers the bean "investigateQualificationsService", giving IInvestigateQualificationsService
 * all of its data access by extending BaseServiceImpl bound to InvestigateQualificationsMapper. It
 * declares no members.
 */
package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.InvestigateQualificationsEntity;
import com.lorlalio.foundation.supplier.mapper.InvestigateQualificationsMapper;
import com.lorlalio.foundation.supplier.service.IInvestigateQualificationsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("investigateQualificationsService")
public class InvestigateQualificationsServiceImpl extends BaseServiceImpl<InvestigateQualificationsMapper, InvestigateQualificationsEntity> implements IInvestigateQualificationsService {

}
