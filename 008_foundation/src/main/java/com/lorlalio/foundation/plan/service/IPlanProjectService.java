package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.PlanProjectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 项目策划服务类
 *
 */
public interface IPlanProjectService extends IBaseService<PlanProjectEntity> {

}
