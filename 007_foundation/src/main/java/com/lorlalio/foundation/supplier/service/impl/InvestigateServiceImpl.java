/*
 * Registers the bean "investigateService", implementing IInvestigateService through
 * BaseServiceImpl over InvestigateMapper. It adds no members of its own.
 */
package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.InvestigateEntity;
import com.lorlalio.foundation.supplier.mapper.InvestigateMapper;
import com.lorlalio.foundation.supplier.service.IInvestigateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("investigateService")
public class InvestigateServiceImpl extends BaseServiceImpl<InvestigateMapper, InvestigateEntity> implements IInvestigateService {


}
