package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend1Entity;
import com.lorlalio.foundation.plan.mapper.ChangeNegotiationPlanExtend1Mapper;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend1Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 策划立项变更表-策划立项-扩展表1服务实现类
 *
 */
@Service("changeNegotiationPlanExtend1Service")
public class ChangeNegotiationPlanExtend1ServiceImpl extends BaseServiceImpl<ChangeNegotiationPlanExtend1Mapper, ChangeNegotiationPlanExtend1Entity> implements IChangeNegotiationPlanExtend1Service {

}
