package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend2Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划历史版本-扩展表2服务类
 *
 */
public interface IRecordNegotiationPlanExtend2Service extends IBaseService<RecordNegotiationPlanExtend2Entity> {

}
