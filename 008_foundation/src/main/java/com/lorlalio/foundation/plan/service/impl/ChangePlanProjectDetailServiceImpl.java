package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.ChangePlanProjectDetailEntity;
import com.lorlalio.foundation.plan.mapper.ChangePlanProjectDetailMapper;
import com.lorlalio.foundation.plan.service.IChangePlanProjectDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 项目策划变更单-策划明细服务实现类
 *
 */
@Service("changePlanProjectDetailService")
public class ChangePlanProjectDetailServiceImpl extends BaseServiceImpl<ChangePlanProjectDetailMapper, ChangePlanProjectDetailEntity> implements IChangePlanProjectDetailService {

}
