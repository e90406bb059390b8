package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划创效记录服务类
 *
 */
public interface INegotiationPlanEffectiveRecordService extends IBaseService<NegotiationPlanEffectiveRecordEntity> {

}
