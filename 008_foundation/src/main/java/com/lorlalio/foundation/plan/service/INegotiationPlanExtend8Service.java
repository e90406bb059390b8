package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend8Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划-扩展表8服务类
 *
 */
public interface INegotiationPlanExtend8Service extends IBaseService<NegotiationPlanExtend8Entity> {

}
