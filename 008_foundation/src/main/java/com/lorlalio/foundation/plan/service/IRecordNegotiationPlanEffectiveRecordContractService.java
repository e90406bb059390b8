package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 创效记录历史版本-合同条款创效明细服务类
 *
 */
public interface IRecordNegotiationPlanEffectiveRecordContractService extends IBaseService<RecordNegotiationPlanEffectiveRecordContractEntity> {

}
