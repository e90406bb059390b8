package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.foundation.plan.mapper.RecordNegotiationPlanEffectiveRecordContractMapper;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanEffectiveRecordContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 创效记录历史版本-合同条款创效明细服务实现类
 *
 */
@Service("recordNegotiationPlanEffectiveRecordContractService")
public class RecordNegotiationPlanEffectiveRecordContractServiceImpl extends BaseServiceImpl<RecordNegotiationPlanEffectiveRecordContractMapper, RecordNegotiationPlanEffectiveRecordContractEntity> implements IRecordNegotiationPlanEffectiveRecordContractService {

}
