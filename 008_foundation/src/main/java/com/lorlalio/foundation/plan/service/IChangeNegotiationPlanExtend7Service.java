package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend7Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划变更单-扩展表7服务类
 *
 */
public interface IChangeNegotiationPlanExtend7Service extends IBaseService<ChangeNegotiationPlanExtend7Entity> {

}
