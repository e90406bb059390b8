package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend1Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划-扩展表1服务类
 *
 */
public interface INegotiationPlanExtend1Service extends IBaseService<NegotiationPlanExtend1Entity> {

}
