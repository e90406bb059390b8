package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.RecordPlanProjectEntity;
import com.lorlalio.foundation.plan.mapper.RecordPlanProjectMapper;
import com.lorlalio.foundation.plan.service.IRecordPlanProjectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 项目策划历史版本服务实现类
 *
 */
@Service("recordPlanProjectService")
public class RecordPlanProjectServiceImpl extends BaseServiceImpl<RecordPlanProjectMapper, RecordPlanProjectEntity> implements IRecordPlanProjectService {

}
