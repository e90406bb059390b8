package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend7Entity;
import com.lorlalio.foundation.plan.mapper.NegotiationPlanExtend7Mapper;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend7Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划-扩展表7服务实现类
 *
 */
@Service("negotiationPlanExtend7Service")
public class NegotiationPlanExtend7ServiceImpl extends BaseServiceImpl<NegotiationPlanExtend7Mapper, NegotiationPlanExtend7Entity> implements INegotiationPlanExtend7Service {

}
