package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend3Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 谈判策划变更单-扩展表3服务类
 *
 */
public interface IChangeNegotiationPlanExtend3Service extends IBaseService<ChangeNegotiationPlanExtend3Entity> {

}
