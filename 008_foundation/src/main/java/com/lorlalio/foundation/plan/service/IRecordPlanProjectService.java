package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.RecordPlanProjectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 项目策划历史版本服务类
 *
 */
public interface IRecordPlanProjectService extends IBaseService<RecordPlanProjectEntity> {

}
