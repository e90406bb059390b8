package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend3Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划历史版本-扩展表3服务类
 *
 */
public interface IRecordNegotiationPlanExtend3Service extends IBaseService<RecordNegotiationPlanExtend3Entity> {

}
