package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend2Entity;
import com.lorlalio.foundation.plan.mapper.ChangeNegotiationPlanExtend2Mapper;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend2Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 策划立项变更表-策划立项-扩展表2服务实现类
 *
 */
@Service("changeNegotiationPlanExtend2Service")
public class ChangeNegotiationPlanExtend2ServiceImpl extends BaseServiceImpl<ChangeNegotiationPlanExtend2Mapper, ChangeNegotiationPlanExtend2Entity> implements IChangeNegotiationPlanExtend2Service {

}
