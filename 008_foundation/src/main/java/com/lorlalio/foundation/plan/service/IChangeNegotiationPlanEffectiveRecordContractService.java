package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 创效记录变更单-合同条款创效明细服务类
 *
 */
public interface IChangeNegotiationPlanEffectiveRecordContractService extends IBaseService<ChangeNegotiationPlanEffectiveRecordContractEntity> {

}
