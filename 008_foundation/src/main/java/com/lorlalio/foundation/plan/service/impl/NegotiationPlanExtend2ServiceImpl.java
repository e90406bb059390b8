package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend2Entity;
import com.lorlalio.foundation.plan.mapper.NegotiationPlanExtend2Mapper;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend2Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 谈判策划-扩展表2服务实现类
 *
 */
@Service("negotiationPlanExtend2Service")
public class NegotiationPlanExtend2ServiceImpl extends BaseServiceImpl<NegotiationPlanExtend2Mapper, NegotiationPlanExtend2Entity> implements INegotiationPlanExtend2Service {

}
