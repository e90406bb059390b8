package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend4Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划-扩展表4服务类
 *
 */
public interface INegotiationPlanExtend4Service extends IBaseService<NegotiationPlanExtend4Entity> {

}
