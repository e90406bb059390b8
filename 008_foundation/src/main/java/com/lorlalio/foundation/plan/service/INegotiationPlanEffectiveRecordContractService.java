package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划创效记录-合同条款创效明细服务类
 *
 */
public interface INegotiationPlanEffectiveRecordContractService extends IBaseService<NegotiationPlanEffectiveRecordContractEntity> {

}
