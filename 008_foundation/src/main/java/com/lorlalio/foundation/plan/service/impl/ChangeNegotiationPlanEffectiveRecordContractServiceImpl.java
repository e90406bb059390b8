package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.foundation.plan.mapper.ChangeNegotiationPlanEffectiveRecordContractMapper;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanEffectiveRecordContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 策划立项变更-合约规划服务实现类
 *
 */
@Service("changeNegotiationPlanEffectiveRecordContractService")
public class ChangeNegotiationPlanEffectiveRecordContractServiceImpl extends BaseServiceImpl<ChangeNegotiationPlanEffectiveRecordContractMapper, ChangeNegotiationPlanEffectiveRecordContractEntity> implements IChangeNegotiationPlanEffectiveRecordContractService {

}
