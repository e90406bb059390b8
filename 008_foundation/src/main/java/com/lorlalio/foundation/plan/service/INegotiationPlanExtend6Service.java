package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend6Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划-扩展表6服务类
 *
 */
public interface INegotiationPlanExtend6Service extends IBaseService<NegotiationPlanExtend6Entity> {

}
