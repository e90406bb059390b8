package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend5Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划变更单-扩展表5服务类
 *
 */
public interface IChangeNegotiationPlanExtend5Service extends IBaseService<ChangeNegotiationPlanExtend5Entity> {

}
