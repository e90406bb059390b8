package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend8Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划变更单-扩展表8服务类
 *
 */
public interface IChangeNegotiationPlanExtend8Service extends IBaseService<ChangeNegotiationPlanExtend8Entity> {

}
