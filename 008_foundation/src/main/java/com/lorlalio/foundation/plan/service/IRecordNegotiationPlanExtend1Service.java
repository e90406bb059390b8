package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend1Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划历史版本-扩展表1服务类
 *
 */
public interface IRecordNegotiationPlanExtend1Service extends IBaseService<RecordNegotiationPlanExtend1Entity> {

}
