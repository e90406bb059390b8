package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend5Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划历史版本-扩展表5服务类
 *
 */
public interface IRecordNegotiationPlanExtend5Service extends IBaseService<RecordNegotiationPlanExtend5Entity> {

}
