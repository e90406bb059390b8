package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend1Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划变更单-扩展表1服务类
 *
 */
public interface IChangeNegotiationPlanExtend1Service extends IBaseService<ChangeNegotiationPlanExtend1Entity> {

}
