package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend7Entity;
import com.lorlalio.foundation.plan.mapper.ChangeNegotiationPlanExtend7Mapper;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend7Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 策划立项变更表-策划立项-扩展表7服务实现类
 *
 */
@Service("changeNegotiationPlanExtend7Service")
public class ChangeNegotiationPlanExtend7ServiceImpl extends BaseServiceImpl<ChangeNegotiationPlanExtend7Mapper, ChangeNegotiationPlanExtend7Entity> implements IChangeNegotiationPlanExtend7Service {

}
