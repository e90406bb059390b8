package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend6Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划历史版本-扩展表6服务类
 *
 */
public interface IRecordNegotiationPlanExtend6Service extends IBaseService<RecordNegotiationPlanExtend6Entity> {

}
