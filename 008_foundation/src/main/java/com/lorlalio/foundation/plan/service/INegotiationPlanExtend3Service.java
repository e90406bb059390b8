package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend3Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划-扩展表3服务类
 *
 */
public interface INegotiationPlanExtend3Service extends IBaseService<NegotiationPlanExtend3Entity> {

}
