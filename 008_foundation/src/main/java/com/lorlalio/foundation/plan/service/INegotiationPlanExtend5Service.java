package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend5Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划-扩展表5服务类
 *
 */
public interface INegotiationPlanExtend5Service extends IBaseService<NegotiationPlanExtend5Entity> {

}
