/*
 * Registers the bean "investigateAchieveService", which implements IInvestigateAchieveService
 * entirely by extending BaseServiceImpl bound to InvestigateAchieveMapper. It adds nothing on top.
 */
package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.InvestigateAchieveEntity;
import com.lorlalio.foundation.supplier.mapper.InvestigateAchieveMapper;
import com.lorlalio.foundation.supplier.service.IInvestigateAchieveService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("investigateAchieveService")
public class InvestigateAchieveServiceImpl extends BaseServiceImpl<InvestigateAchieveMapper, InvestigateAchieveEntity> implements IInvestigateAchieveService {

}
