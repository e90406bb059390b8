package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.foundation.plan.mapper.NegotiationPlanEffectiveRecordContractMapper;
import com.lorlalio.foundation.plan.service.INegotiationPlanEffectiveRecordContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划创效记录-合同条款创效明细服务实现类
 *
 */
@Service("negotiationPlanEffectiveRecordContractService")
public class NegotiationPlanEffectiveRecordContractServiceImpl extends BaseServiceImpl<NegotiationPlanEffectiveRecordContractMapper, NegotiationPlanEffectiveRecordContractEntity> implements INegotiationPlanEffectiveRecordContractService {

}
