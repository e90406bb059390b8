package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangePlanProjectDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 项目策划变更单-策划明细服务类
 *
 */
public interface IChangePlanProjectDetailService extends IBaseService<ChangePlanProjectDetailEntity> {

}
