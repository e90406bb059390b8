package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend7Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划-扩展表7服务类
 *
 */
public interface INegotiationPlanExtend7Service extends IBaseService<NegotiationPlanExtend7Entity> {

}
