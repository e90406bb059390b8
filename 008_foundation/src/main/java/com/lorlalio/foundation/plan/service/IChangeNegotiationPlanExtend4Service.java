package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend4Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划变更单-扩展表4服务类
 *
 */
public interface IChangeNegotiationPlanExtend4Service extends IBaseService<ChangeNegotiationPlanExtend4Entity> {

}
