package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend2Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划变更单-扩展表2服务类
 *
 */
public interface IChangeNegotiationPlanExtend2Service extends IBaseService<ChangeNegotiationPlanExtend2Entity> {

}
