package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend8Entity;
import com.lorlalio.foundation.plan.mapper.NegotiationPlanExtend8Mapper;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend8Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划-扩展表8服务实现类
 *
 */
@Service("negotiationPlanExtend8Service")
public class NegotiationPlanExtend8ServiceImpl extends BaseServiceImpl<NegotiationPlanExtend8Mapper, NegotiationPlanExtend8Entity> implements INegotiationPlanExtend8Service {

}
