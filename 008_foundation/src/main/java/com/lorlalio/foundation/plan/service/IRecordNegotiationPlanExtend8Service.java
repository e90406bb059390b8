package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend8Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划历史版本-扩展表8服务类
 *
 */
public interface IRecordNegotiationPlanExtend8Service extends IBaseService<RecordNegotiationPlanExtend8Entity> {

}
