package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend8Entity;
import com.lorlalio.foundation.plan.mapper.ChangeNegotiationPlanExtend8Mapper;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend8Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 策划立项变更表-策划立项-扩展表8服务实现类
 *
 */
@Service("changeNegotiationPlanExtend8Service")
public class ChangeNegotiationPlanExtend8ServiceImpl extends BaseServiceImpl<ChangeNegotiationPlanExtend8Mapper, ChangeNegotiationPlanExtend8Entity> implements IChangeNegotiationPlanExtend8Service {

}
