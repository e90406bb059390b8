package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend6Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划变更单-扩展表6服务类
 *
 */
public interface IChangeNegotiationPlanExtend6Service extends IBaseService<ChangeNegotiationPlanExtend6Entity> {

}
