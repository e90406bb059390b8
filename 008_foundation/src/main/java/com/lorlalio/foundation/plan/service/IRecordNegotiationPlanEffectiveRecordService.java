package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEffectiveRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划创效记录历史版本服务类
 *
 */
public interface IRecordNegotiationPlanEffectiveRecordService extends IBaseService<RecordNegotiationPlanEffectiveRecordEntity> {

}
