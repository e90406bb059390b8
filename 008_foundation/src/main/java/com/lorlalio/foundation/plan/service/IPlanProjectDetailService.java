package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.PlanProjectDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 项目策划-策划明细服务类
 *
 */
public interface IPlanProjectDetailService extends IBaseService<PlanProjectDetailEntity> {

}
