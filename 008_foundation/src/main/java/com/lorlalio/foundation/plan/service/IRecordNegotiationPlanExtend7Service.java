package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend7Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划历史版本-扩展表7服务类
 *
 */
public interface IRecordNegotiationPlanExtend7Service extends IBaseService<RecordNegotiationPlanExtend7Entity> {

}
