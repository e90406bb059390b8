package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend6Entity;
import com.lorlalio.foundation.plan.mapper.ChangeNegotiationPlanExtend6Mapper;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend6Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 策划立项变更表-策划立项-扩展表6服务实现类
 *
 */
@Service("changeNegotiationPlanExtend6Service")
public class ChangeNegotiationPlanExtend6ServiceImpl extends BaseServiceImpl<ChangeNegotiationPlanExtend6Mapper, ChangeNegotiationPlanExtend6Entity> implements IChangeNegotiationPlanExtend6Service {

}
