package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend2Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划-扩展表2服务类
 *
 */
public interface INegotiationPlanExtend2Service extends IBaseService<NegotiationPlanExtend2Entity> {

}
