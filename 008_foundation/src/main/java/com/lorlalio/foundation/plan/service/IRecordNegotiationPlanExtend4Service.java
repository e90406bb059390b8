package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend4Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划历史版本-扩展表4服务类
 *
 */
public interface IRecordNegotiationPlanExtend4Service extends IBaseService<RecordNegotiationPlanExtend4Entity> {

}
