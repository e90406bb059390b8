package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.PlanProjectDetailEntity;
import com.lorlalio.foundation.plan.mapper.PlanProjectDetailMapper;
import com.lorlalio.foundation.plan.service.IPlanProjectDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 项目策划-策划明细服务实现类
 *
 */
@Service("planProjectDetailService")
public class PlanProjectDetailServiceImpl extends BaseServiceImpl<PlanProjectDetailMapper, PlanProjectDetailEntity> implements IPlanProjectDetailService {

}
